/*
 * Drives the group list screen against a local stub server, signed in as an account with no
 * membership. It taps three groups in turn: a members-only one, one the account is already in, and
 * a free one. For each it checks which activity starts and whether the server's member list for
 * that group now holds the account. The static helpers rows, relayout and tapRow read a
 * RecyclerView's adapter data and tap a row by adapter position, and HomeTest imports them too.
 * The test starts the server itself, and tearDown stops it afterwards.
 */
package com.hyphenate.easeim.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.databean.GroupEntity;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeim.ui.user.VIPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The groups screen of the home tab: hot and same-city groups, the join checks, the group chat. */
@RunWith(RobolectricTestRunner.class)
public class HomeGroupTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server object.
     */
    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the server is stopped either way.
        server.stop();
    }

    /**
     * T is picked by the caller and not checked here, so a wrong T fails with a ClassCastException
     * only when an element is read as T.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root) {
        // Needs a view with id list_view in root that is a RecyclerView backed by a
        // BaseQuickAdapter; anything else throws a ClassCastException or a NullPointerException.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(R.id.list_view)).getAdapter()).getData();
    }

    /** Lays the list out again at its size, as the next frame would. */
    static void relayout(View list) {
        // EXACTLY specs at the current width and height keep the list's size unchanged, and layout
        // at the same bounds makes the RecyclerView bind the rows for its new scroll position.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Scrolls the list to row i and taps it. */
    static void tapRow(View root, int i) {
        RecyclerView list = root.findViewById(R.id.list_view);
        // scrollToPosition only requests the scroll, and the holder is bound during layout, so
        // relayout must run before findViewHolderForAdapterPosition or that returns null.
        list.scrollToPosition(i);
        relayout(list);
        // A negative i, such as groupRow's -1 for a missing name, has no holder, so this throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /**
     * Returns the index of the first non-header row whose group has this name, or -1 when there is
     * none.
     */
    private static int groupRow(View root, String name) {
        List<GroupEntity> rows = rows(root);
        for (int i = 0; i < rows.size(); i++) {
            // Header rows are skipped before getObject is read, and name.equals tolerates a row
            // whose name is null.
            if (!rows.get(i).isHeader() && name.equals(rows.get(i).getObject().getName())) return i;
        }
        return -1;
    }

    @Test
    public void joiningAVipGroupAsksForMembershipAndAFreeGroupOpensItsChat() throws Exception {
        // This test starts the server in its own body rather than in a @Before.
        server.start();
        String me = TestSession.signIn(server, "13800000004"); // 广州, no membership
        HomeGroupActivity groups = Robolectric.buildActivity(HomeGroupActivity.class).setup().get();
        View root = groups.getWindow().getDecorView();
        // Rows arrive asynchronously, so the test waits until both named groups are listed before
        // it reads any positions.
        TestSession.await(() -> groupRow(root, "会员俱乐部") >= 0 && groupRow(root, "读书会") >= 0);
        // The first row's object must carry the name 同城群聊.
        assertEquals("同城群聊", ((GroupEntity) rows(root).get(0)).getObject().getName());

        tapRow(root, groupRow(root, "会员俱乐部"));
        // findViewById on the decor view returns null until the confirm view with id ensure is
        // shown.
        TestSession.await(() -> root.findViewById(R.id.ensure) != null);
        root.findViewById(R.id.ensure).performClick();
        // getNextStartedActivity removes the intent it returns, so the later checks see only
        // activities started after this one.
        assertEquals(VIPActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Confirming the members-only group leads to VIPActivity and must not add the account to
        // group 20003.
        assertFalse(server.groupMembers("20003").contains(me));

        tapRow(root, groupRow(root, "读书会")); // his city's group, which he is in
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity on the
        // next line still finds it.
        TestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ChatMictivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tapRow(root, groupRow(root, "上海交友群")); // free to join
        // Both the server-side join of group 20001 and the start of the chat must happen before
        // the intent is read.
        TestSession.await(() -> server.groupMembers("20001").contains(me) && shadowOf(app).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatMictivity.class.getName(), chat.getComponent().getClassName());
    }

}
