/*
 * Drives the "mine" screens under Robolectric against a StubServer that is started, and signed in
 * to as the first test number, before each test and stopped after it. Screens are opened either by
 * hosting MineFragment in a bare FragmentActivity or by building each activity from the intent
 * that the app itself started, which is read back from the application shadow. Server state is
 * then read through server.user and server.posts to check what a tap changed. Conditions that
 * depend on network replies are handed to TestSession.await rather than asserted at once.
 */
package com.hyphenate.easeim.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.databean.MineUserBean;
import com.hyphenate.easeim.databean.PostBean;
import com.hyphenate.easeim.databean.UserPageBean;
import com.hyphenate.easeim.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** Mine: my page, my profile, follows, blacklist, another user's page. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and stopped in tearDown.
     */
    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uid returned for the first signed-in number, and the key used with server.user and
     * server.posts.
     */
    private String me;
    /**
     * Hosts MineFragment and is the context passed to UserPageActivity.actionStart, so the intents
     * it starts are recorded by the application shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server.start();
        me = TestSession.signIn(server, "13800000001");
        // setup() takes the activity through create, start and resume, so the commitNow in
        // showMine can attach a fragment to it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * commitNow attaches the fragment synchronously, so requireView works as soon as this returns.
     */
    private MineFragment showMine() {
        MineFragment mine = new MineFragment();
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity activity) {
        // Assumes R.id.list_view holds a BaseQuickAdapter and returns its backing data list; T is
        // unchecked, so a wrong type fails only when an element is used as that type.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter()).getData();
    }

    /**
     * Each call takes the oldest recorded intent off the queue and gives null once it is empty,
     * which the assertNull checks rely on.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Drags across the decor view from y 800 to 800 + dy; the follow test passes 400 for a
     * downward pull and -400 for an upward one.
     */
    private static void pull(Activity activity, int dy) {
        TestSession.pull(activity.getWindow().getDecorView(), 800, 800 + dy);
    }

    /**
     * Starts the page through the app's own actionStart so the intent carries its real extras,
     * then treats a non-empty name as a sign that the profile has loaded.
     */
    private Activity page(String uid, boolean fromBlack) throws Exception {
        UserPageActivity.actionStart(host, uid, fromBlack);
        Activity page = Robolectric.buildActivity(UserPageActivity.class, nextStarted()).setup().get();
        TestSession.await(() -> !text(page, R.id.name).isEmpty());
        return page;
    }

    @Test
    public void myPageShowsTheServersDataAndItsRowsOpenTheirScreens() throws Exception {
        View view = showMine().requireView();
        TestSession.await(() -> "小雨".equals(((TextView) view.findViewById(R.id.name)).getText().toString()));
        assertEquals("囡囡币*500", ((TextView) view.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("已开通", ((TextView) view.findViewById(R.id.vip_status)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_vip).getVisibility());
        // Parallel to screens: each click is expected to start exactly the class at the same
        // index, and a click that starts nothing makes nextStarted null and fails at getComponent.
        int[] rows = {R.id.rl_avatar, R.id.img_setting, R.id.rl_recharge, R.id.rl_real, R.id.rl_vip, R.id.rl_movement, R.id.rl_fans,
                R.id.rl_follow, R.id.rl_visits, R.id.rl_black_list, R.id.rl_guard, R.id.rl_video};
        Class<?>[] screens = {UserInfoActivity.class, SettingActivity.class, RechargeActivity.class, RealAuthActivity.class,
                VIPActivity.class, MovementActivity.class, FansActivity.class, FollowActivity.class, VisitsActivity.class,
                BlackListActivity.class, GuardListActivity.class, VideoListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aNicknameSavedShowsOnMyPageAndInTheServer() throws Exception {
        View mine = showMine().requireView();
        // A separately built UserInfoActivity, so the final wait checks that the new nickname
        // reaches both this screen and MineFragment.
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_nick).performClick();
        Activity nick = Robolectric.buildActivity(NickSetActivity.class, nextStarted()).setup().get();
        EditText edit = nick.findViewById(R.id.edit);
        TestSession.await(() -> "小雨".equals(edit.getText().toString()));
        edit.setText("雨天");
        nick.findViewById(R.id.nick_set_btn).performClick();
        TestSession.await(nick::isFinishing);
        assertEquals("雨天", server.user(me).get("nick"));
        // The intro must still match after the save, so saving a nickname must leave the other
        // profile fields as they were.
        assertEquals("喜欢旅行和摄影", server.user(me).get("textIntro"));
        TestSession.await(() -> "雨天".equals(((TextView) mine.findViewById(R.id.name)).getText().toString())
                && "雨天".equals(text(info, R.id.name)));
    }

    @Test
    public void aFollowThenUnfollow() throws Exception {
        String other = server.uidOf("13800000002");
        Activity page = page(other, false);
        page.findViewById(R.id.love).performClick();
        TestSession.await(() -> ((List<?>) server.user(me).get("follows")).contains(other));
        Activity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        TestSession.await(() -> rows(follows).stream().anyMatch(u -> ((MineUserBean) u).getId().equals(other)));
        // A second tap on the same button has to remove the follow again.
        page.findViewById(R.id.love).performClick();
        TestSession.await(() -> !((List<?>) server.user(me).get("follows")).contains(other));
    }

    @Test
    public void aBlockedUserListedThenUnblocked() throws Exception {
        String other = server.uidOf("13800000003");
        page(other, false).findViewById(R.id.pull_black).performClick();
        TestSession.await(() -> ((List<?>) server.user(me).get("blacklist")).contains(other));
        Activity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        TestSession.await(() -> rows(list).size() == 1);
        RecyclerView listView = list.findViewById(R.id.list_view);
        // Without a measure and layout, no view holders exist and findViewHolderForAdapterPosition
        // would give null.
        listView.measure(0, 0);
        listView.layout(0, 0, 1080, 1920);
        listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity page = Robolectric.buildActivity(UserPageActivity.class, nextStarted()).setup().get();
        // Opened from the blacklist row, the page must label the button as unblock, and tapping it
        // has to empty the list on the server.
        assertEquals("解除黑名单", text(page, R.id.pull_black));
        page.findViewById(R.id.pull_black).performClick();
        TestSession.await(() -> ((List<?>) server.user(me).get("blacklist")).isEmpty());
    }

    @Test
    public void aUsersPageShowsTheirPosts() throws Exception {
        Activity page = page(server.uidOf("13800000005"), false);
        assertEquals("大卫", text(page, R.id.name));
        List<UserPageBean.PostsListDTO> posts = rows(page);
        assertEquals(1, posts.size());
        assertEquals("推荐一首最近单曲循环的歌", posts.get(0).getContent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withTheProfileNotLoadedItsEditorsAndAUsersPageIgnoreTaps() throws Exception {
        // The intent is captured before TestSession.unreachable, so the user page built at the end
        // is started without a loaded profile.
        UserPageActivity.actionStart(host, server.uidOf("13800000002"), false);
        Intent pageIntent = nextStarted();
        TestSession.unreachable();
        // Parallel to taps. PerfectInfoBaseActivity appears twice so that both its date_enter and
        // its img_next taps are covered.
        Class<?>[] editors = {NickSetActivity.class, WechatSetActivity.class, PersonalityLabelActivity.class,
                PerfectInfoMoreActivity.class, PerfectInfoBaseActivity.class, PerfectInfoBaseActivity.class};
        int[] taps = {R.id.nick_set_btn, R.id.set_btn, R.id.set_btn, R.id.img_next, R.id.date_enter, R.id.img_next};
        for (int i = 0; i < editors.length; i++) {
            Activity editor = Robolectric.buildActivity((Class<Activity>) editors[i]).setup().get();
            editor.findViewById(taps[i]).performClick();
            // Only img_next on a PerfectInfoBaseActivity shows an ensure button, which has to be
            // confirmed before the check.
            if (taps[i] == R.id.img_next && editor instanceof PerfectInfoBaseActivity) {
                TestSession.await(() -> editor.getWindow().getDecorView().findViewById(R.id.ensure) != null);
                editor.getWindow().getDecorView().findViewById(R.id.ensure).performClick();
            }
            // ShadowDialog.getLatestDialog gives null if no dialog has been shown yet, so this
            // requires a dialog to have appeared; it may be one from an earlier pass.
            TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(editor.isFinishing());
        }
        Activity page = Robolectric.buildActivity(UserPageActivity.class, pageIntent).setup().get();
        for (int id : new int[]{R.id.love, R.id.img_wechat, R.id.img_chat}) page.findViewById(id).performClick();
        // Null here also proves that none of the editor taps above left a started intent in the
        // queue.
        assertNull(nextStarted());
    }

    @Test
    public void aRecordPressReleasedBeforeThePermissionAnswerRecordsNothing() throws Exception {
        PerfectInfoMoreActivity more = Robolectric.buildActivity(PerfectInfoMoreActivity.class).setup().get();
        View record = more.findViewById(R.id.img_record);
        // Down at 0 ms and up at 10 ms are both dispatched before the permission answer, so the
        // press is already over when recording could begin.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowActivity.PermissionsRequest ask = shadowOf(more).getLastRequestedPermission();
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        more.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(more.voiceRecorder.getVoiceFilePath());
    }

    @Test
    public void aRowTappedInAFailingRefreshOpensNothingAndAFailedLoadMoreIsAskedAgain() throws Exception {
        // Signing in a second number creates the extra user; signing back in as the first number
        // makes the five follows below belong to me.
        String extra = TestSession.signIn(server, "13900000010");
        TestSession.signIn(server, "13800000001");
        for (String uid : new String[]{extra, server.uidOf("13800000002"), server.uidOf("13800000004"),
                server.uidOf("13800000005"), server.uidOf("13800000006")}) {
            Map<String, String> follow = ParamUtil.getEmptyParam();
            follow.put("fuid", uid);
            // blockingFirst waits for each reply, so all five follows exist before FollowActivity
            // loads.
            RetrofitManager.getInstance().addFollow(ParamUtil.getCommonEncryptMap(follow)).blockingFirst();
        }
        Activity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        TestSession.await(() -> rows(follows).size() == 5);
        RecyclerView listView = follows.findViewById(R.id.list_view);
        listView.measure(0, 0);
        listView.layout(0, 0, 1080, 1920);
        // Kept from before the refresh so it can be tapped while the refresh fails.
        View row = listView.getChildAt(0);

        TestSession.unreachable();
        pull(follows, 400);
        row.performClick();
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());

        TestSession.reachable(server);
        pull(follows, 400);
        TestSession.await(() -> rows(follows).size() == 5);
        // Scrolling to the last row and idling the main looper brings the list end into view
        // before the upward pulls.
        listView.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        TestSession.unreachable();
        pull(follows, -400);
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestSession.reachable(server);
        pull(follows, -400);
        // Going from 5 rows to 6 shows that the retried load appended the next page.
        TestSession.await(() -> rows(follows).size() == 6);
    }

    /**
     * The tall h2000dp screen lets all three rows be laid out at once, so row(mine, 2, ...) finds
     * a holder.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void rowsBoundAgainKeepOneGridSpacingAndNoOtherPostsPhoto() throws Exception {
        // A new post with one photo goes above my post without photos and my grid post.
        Map<String, String> post = ParamUtil.getEmptyParam();
        post.put("content", "一张照片");
        // Reuses only the first photo of my second listed post, so the new post has exactly one
        // photo.
        post.put("photos", new Gson().toJson(((List<?>) server.posts(me).get(1).get("photos")).subList(0, 1)));
        RetrofitManager.getInstance().addPost("addPicPosts", ParamUtil.getCommonEncryptMap(post)).blockingFirst();
        Activity mine = Robolectric.buildActivity(MovementActivity.class).setup().get();
        TestSession.await(() -> rows(mine).size() == 3 && image(mine, 0).getDrawable() != null);
        // A like redraws every row, so the grid of the last post is bound again.
        row(mine, 2, R.id.img_love).performClick();
        TestSession.await(() -> "1".equals(((PostBean) rows(mine).get(2)).getIsLike()));
        // One decoration after the rebind means binding the grid again did not add a second
        // spacing decoration.
        assertEquals(1, ((RecyclerView) row(mine, 2, R.id.img_list)).getItemDecorationCount());
        // The photo post deleted, its row is bound to the post without photos.
        row(mine, 0, R.id.img_del).performClick();
        // Idling the main looper lets the confirmation appear before its ensure button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        mine.getWindow().getDecorView().findViewById(R.id.ensure).performClick();
        TestSession.await(() -> rows(mine).size() == 2);
        // Row 0 now shows the post without photos, so a null drawable means the deleted post's
        // photo did not carry over.
        assertNull(image(mine, 0).getDrawable());

        // My own user page lists the same two posts, so the same rebind check is repeated on its
        // adapter.
        Activity page = page(me, false);
        TestSession.await(() -> rows(page).size() == 2);
        row(page, 1, R.id.img_love).performClick();
        TestSession.await(() -> "1".equals(((UserPageBean.PostsListDTO) rows(page).get(1)).getIsLike()));
        assertEquals(1, ((RecyclerView) row(page, 1, R.id.img_list)).getItemDecorationCount());
    }

    /**
     * Gives null pointer failures if the position has no laid-out holder, so it is used only after
     * the list has laid out that row.
     */
    private static View row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static ImageView image(Activity activity, int position) {
        return (ImageView) row(activity, position, R.id.img_post);
    }
}
