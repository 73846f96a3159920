/*
 * Checks the notice tab against the stub server. A follow made by one account must show as a
 * notice for the followed account, and its row opens the follower's user page; a failed load-more
 * must be retried for the same page. Notices are made through the real API client while signed in
 * as the acting account, and the test then signs in as the receiver before building HomeActivity.
 * notices taps the bottom navigation, waits for NoticeFragment to resume, selects its second tab
 * and returns that page's list. find returns only resumed fragments.
 */
package com.hyphenate.easeim.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.HomeActivity;
import com.hyphenate.easeim.ui.user.UserPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The notice tab lists what others did, and a row opens the user it is about. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFollowIsListedAndOpensTheFollower() throws Exception {
        // The follower acts first, and signIn returns its uid for the checks below.
        String follower = TestSession.signIn(server, "13800000003");
        Map<String, String> follow = ParamUtil.getEmptyParam();
        follow.put("fuid", server.uidOf("13800000002"));
        // blockingFirst waits for the reply, so the notice exists before the receiver signs in.
        RetrofitManager.getInstance().addFollow(ParamUtil.getCommonEncryptMap(follow)).blockingFirst();
        TestSession.signIn(server, "13800000002");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = notices(home);
        // Matching the adapter to the server's notice count is not enough: a laid-out child must
        // also exist, or getChildAt(0) returns null.
        TestSession.await(() -> list.getAdapter().getItemCount() == server.notices(server.uidOf("13800000002")).size()
                && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals(server.user(follower).get("nick"), ((TextView) first.findViewById(R.id.name)).getText().toString());
        first.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), started.getComponent().getClassName());
        // The USER_ID extra carries the follower's uid.
        assertEquals(follower, started.getStringExtra("USER_ID"));

        TestSession.pull(find(home, NoticeListFragment.class).requireView(), 60, 400); // refresh
        // first is the view captured before the refresh, clicked while the refresh is still
        // running.
        first.performClick(); // the row still drawn, before the reply
        TestSession.await(() -> list.getAdapter().getItemCount() == server.notices(server.uidOf("13800000002")).size());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        TestSession.signIn(server, "13800000001");
        // Eleven comments make eleven notices for the receiver: ten on page one and one left for
        // page two.
        for (int i = 0; i < 11; i++) { // a notice each for the post's author
            Map<String, String> comment = ParamUtil.getEmptyParam();
            comment.put("postsId", (String) server.posts("10002").get(0).get("id"));
            comment.put("content", "赞" + i);
            RetrofitManager.getInstance().addComment(ParamUtil.getCommonEncryptMap(comment)).blockingFirst();
        }
        String me = TestSession.signIn(server, "13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = notices(home);
        // Page one holds ten notices.
        TestSession.await(() -> list.getAdapter().getItemCount() == 10);

        TestSession.unreachable();
        loadMore(home, list);
        TestSession.await(() -> ShadowToast.shownToastCount() > 0); // the failure
        TestSession.reachable(server);
        loadMore(home, list); // asks for page 2 again
        // After the retry the list holds every notice the server has for the account, eleven here.
        TestSession.await(() -> list.getAdapter().getItemCount() == server.notices(me).size());
    }

    private static void loadMore(HomeActivity home, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling lets the scroll's layout run before the drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        TestSession.pull(find(home, NoticeListFragment.class).requireView(), 400, 60);
    }

    /** Opens the notice tab's notice list. */
    private static RecyclerView notices(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.navigation_notice).performClick();
        // isResumed makes sure the fragment's view exists before requireView is called on the next
        // line.
        TestSession.await(() -> tab(home) != null && tab(home).isResumed());
        ((TabLayout) tab(home).requireView().findViewById(R.id.tl_tablayout)).getTabAt(1).select();
        // The page for the selected tab is created later, so the test waits for it.
        TestSession.await(() -> find(home, NoticeListFragment.class) != null);
        return find(home, NoticeListFragment.class).requireView().findViewById(R.id.list_view);
    }

    /**
     * Returns the first NoticeFragment in the activity's manager, or null while the tab is not yet
     * added.
     */
    private static NoticeFragment tab(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NoticeFragment) return (NoticeFragment) tab;
        }
        return null;
    }

    /** The pagers' adapters put their pages in the activity's fragment manager. */
    private static <F extends Fragment> F find(HomeActivity home, Class<F> type) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.isResumed()) return type.cast(page);
        }
        return null;
    }
}
