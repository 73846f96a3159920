/*
 * Exercises the chat screen, the private-letter list and the group list through the Hyphenate chat
 * client and a StubServer made for each test. Chats are opened with ChatMictivity intents carrying
 * a conversation id and chat type, and list fragments are hosted in blank FragmentActivity
 * instances; every controller is kept in hosts and destroyed in tearDown. Signing in with
 * TestSession.signIn in the middle of a test switches the current user, so one test can send as
 * one account and read as another. text forces layout before reading a row, because list rows have
 * no views until laid out.
 */
package com.hyphenate.easeim.ui.chat;

import static com.hyphenate.easeim.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.databean.ConversationUseInfoBean;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.notice.GroupInfoActivity;
import com.hyphenate.easeim.ui.notice.MyGroupListFragment;
import com.hyphenate.easeim.ui.notice.PrivateLetterFragment;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.widget.EaseTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The chat screen, private letters and my groups, driven as a user against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private StubServer server;
    /**
     * Chats and hosts of the fragments under test, destroyed after each test so the bus no longer
     * reaches them and no window of theirs lays out again while the next test starts.
     */
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
    }

    @After
    public void tearDown() {
        // Hosts are destroyed before the server stops.
        hosts.forEach(ActivityController::destroy);
        server.stop();
    }

    /**
     * Tests pass type 1 with user ids and type 2 with group ids.
     */
    private ChatMictivity openChat(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMictivity.class)
                .putExtra("conversationId", id).putExtra("chatType", type);
        ActivityController<ChatMictivity> chat = Robolectric.buildActivity(ChatMictivity.class, intent).setup();
        hosts.add(chat);
        return chat.get();
    }

    private static void send(ChatMictivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    private static RecyclerView rows(ChatMictivity chat) {
        return ((EaseChatMessageListLayout) chat.findViewById(R.id.layout_chat_message)).getListView();
    }

    private <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(host);
        // commitNow makes the fragment's view exist on return, so callers can requireView at once.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(RecyclerView list, int position, int id) {
        // A list with no size makes no view holders; measuring to an exact 1080x1920 and laying
        // out creates holders for the rows that fit, and a position off screen would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private int messagesWith(String id) {
        // Counts the messages stored locally for whichever account is signed in now.
        return EMClient.getInstance().chatManager().getConversation(id).getAllMessages().size();
    }

    @Test
    public void sentMessageShowsInChatAndAsLastMessageInPrivateLetters() throws Exception {
        TestSession.signIn(server, "13800000001");
        ChatMictivity chat = openChat("10002", 1);
        send(chat, "周末一起爬山吗");
        await(() -> rows(chat).getAdapter().getItemCount() == 1);
        assertEquals("周末一起爬山吗", text(rows(chat), 0, R.id.tv_chatcontent));
        // Sending also clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        PrivateLetterFragment letters = host(new PrivateLetterFragment());
        RecyclerView list = letters.requireView().findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("周末一起爬山吗", text(list, 0, R.id.content));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        TestSession.signIn(server, "13800000001");
        ChatMictivity chat = openChat("10002", 1);
        // A whitespace-only text stores nothing locally and adds no row.
        send(chat, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, messagesWith("10002"));
        assertEquals(0, rows(chat).getAdapter().getItemCount());
    }

    @Test
    public void messageToUserWithChatPriceIsPaidAndNotSentWithoutCoins() throws Exception {
        TestSession.signIn(server, "13800000001");
        // As 10001's account, sets a chat price through the real API client; blockingFirst waits
        // for the server's answer before the test switches user.
        Map<String, String> price = ParamUtil.getEmptyParam();
        price.put("type", "1");
        price.put("price", "30金币/条");
        RetrofitManager.getInstance().setPrice(ParamUtil.getCommonEncryptMap(price)).blockingFirst();

        String me = TestSession.signIn(server, "13800000002");
        ChatMictivity chat = openChat("10001", 1);
        send(chat, "你好");
        // With no coins the message is refused with the asserted toast and nothing is stored.
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, messagesWith("10001"));

        // With 40 coins one 30-coin message goes through: the sender drops from 40 to 10, and the
        // recipient's balance is asserted at 530.
        server.setCoins(me, 40);
        send(chat, "你好");
        await(() -> messagesWith("10001") == 1);
        assertEquals(10, ((Number) server.user(me).get("coins")).intValue());
        assertEquals(530, ((Number) server.user("10001").get("coins")).intValue());
    }

    @Test
    public void privateLettersPutTheNewestFirstAndOneWithoutMessagesLast() throws Exception {
        TestSession.signIn(server, "13800000001");
        // 10002 gets a message first, 10003 is created empty and 10004 gets the newest, so the
        // expected order is 10004, 10002, then 10003.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("早", "10002"));
        EMClient.getInstance().chatManager().getConversation("10003", EMConversation.EMConversationType.Chat, true);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("晚", "10004"));
        RecyclerView list = host(new PrivateLetterFragment()).requireView().findViewById(R.id.list_view);
        List<String> ids = new ArrayList<>();
        // Reads the adapter data directly, so no layout is needed.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((ConversationUseInfoBean) row).conversation.conversationId());
        }
        assertEquals(List.of("10004", "10002", "10003"), ids);
    }

    @Test
    public void aPrivateLetterShowsTheSendersNickname() throws Exception {
        TestSession.signIn(server, "13800000002");
        send(openChat("10001", 1), "你好");
        await(() -> messagesWith("10001") == 1);
        TestSession.signIn(server, "13800000001");
        RecyclerView list = host(new PrivateLetterFragment()).requireView().findViewById(R.id.list_view);
        // The row's name must become the nickname the server holds for the sender; it may load
        // after the row appears, so both are polled.
        await(() -> list.getAdapter().getItemCount() == 1 && "阿杰".equals(text(list, 0, R.id.name)));
    }

    @Test
    public void aMemberWhoLeftAGroupGetsNoMoreOfItsMessages() throws Exception {
        // The group owner sends first, so the member later sees exactly one message in 20001.
        TestSession.signIn(server, "13800000002");
        ChatMictivity owner = openChat("20001", 2);
        send(owner, "大家好");
        await(() -> messagesWith("20001") == 1);
        String me = TestSession.signIn(server, "13800000001");
        assertEquals(1, messagesWith("20001"));
        MyGroupListFragment groups = host(new MyGroupListFragment());
        RecyclerView list = groups.requireView().findViewById(R.id.list_view);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        text(list, 0, R.id.name); // laid out
        // A pull to refresh, then a click on the first row while it is still drawn; the list must
        // keep both groups and start no screen.
        TestSession.pull(groups.requireView(), 60, 400); // refresh
        list.getChildAt(0).performClick(); // the row still drawn
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ChatMictivity chat = openChat("20001", 2);
        await(() -> rows(chat).getAdapter().getItemCount() == 1);
        assertEquals("阿杰", text(rows(chat), 0, R.id.tv_userid));
        EaseTitleBar titleBar = chat.findViewById(R.id.title_bar_message);
        // The title bar's last child is what opens group info.
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), started.getComponent().getClassName());
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, started).setup().get();
        assertFalse(info.isFinishing());
        info.findViewById(R.id.rl_logout_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The leave-group confirm dialog is in the info screen's decor view.
        ViewGroup dialog = (ViewGroup) info.getWindow().getDecorView();
        assertEquals("确定退出该群组吗？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ensure).performClick();

        // Leaving must remove the member on the server and drop the group from the list, closing
        // the info screen.
        await(() -> !server.groupMembers("20001").contains(me) && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertTrue(info.isFinishing());
        assertEquals("会员俱乐部", text(list, 0, R.id.name));
        // After the owner sends again the owner holds two messages, while the member who left
        // still holds one.
        TestSession.signIn(server, "13800000002");
        send(owner, "还有人吗");
        await(() -> messagesWith("20001") == 2);
        TestSession.signIn(server, "13800000001");
        assertEquals(1, messagesWith("20001"));
    }
}
