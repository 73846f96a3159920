/*
 * Tests the home tab's user lists, filter sheet, follow toggle and guard purchase against the stub
 * server, which @Before starts and @After stops around every test. Each test signs in a seeded
 * account, builds HomeActivity, picks a list page by its TYPE argument, and waits on the adapter's
 * rows as replies come in. The row helpers are shared with HomeGroupTest. pullUp and
 * TestSession.pull drag the list to load more or refresh, and TestSession.unreachable and
 * reachable cut off and restore the server to test the failure path.
 */
package com.hyphenate.easeim.ui.home;

import static com.hyphenate.easeim.ui.home.HomeGroupTest.relayout;
import static com.hyphenate.easeim.ui.home.HomeGroupTest.rows;
import static com.hyphenate.easeim.ui.home.HomeGroupTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.databean.GirlsShowItemBean;
import com.hyphenate.easeim.databean.GuardListResultBean;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.HomeActivity;
import com.hyphenate.easeim.ui.user.GuardListActivity;
import com.hyphenate.easeim.ui.user.UserPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab: user lists, filter, follow, guards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and fragments
     * exist when it is returned.
     */
    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The page of type tab (the TYPE argument) among the activity's fragments. */
    private static <F extends Fragment> F page(FragmentActivity activity, Class<F> type, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.requireArguments().getInt("TYPE") == tab) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + tab);
    }

    /**
     * Keeps the row order, so an index into the result is also an adapter position.
     */
    private static List<String> nicks(List<GirlsShowItemBean> rows) {
        List<String> nicks = new ArrayList<>();
        for (GirlsShowItemBean row : rows) nicks.add(row.getNick());
        return nicks;
    }

    /** Scrolls the list to its end and drags it further up, past the footer. */
    private static void pullUp(View root) {
        RecyclerView list = root.findViewById(R.id.list_view);
        // This is the last adapter position; on an empty adapter it is -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        relayout(list);
        // The drag runs from 400 to 60, the opposite direction of the 60-to-400 refresh pulls in
        // these tests.
        TestSession.pull(root, 400, 60);
    }

    /**
     * Signs in as the new phone, which switches the session, so callers must sign in their own
     * account afterwards.
     */
    private void addUser(String phone, String nick) throws Exception {
        TestSession.signIn(server, phone);
        Map<String, String> info = ParamUtil.getEmptyParam();
        info.put("nick", nick);
        info.put("sex", "1");
        info.put("birthday", "2001-01-01");
        // blockingFirst waits for the reply, so the profile exists on the server before the next
        // user is added.
        RetrofitManager.getInstance().submitInfo(ParamUtil.getCommonEncryptMap(info)).blockingFirst();
    }

    @Test
    public void newUsersListShowsTheServersUsersAndPages() throws Exception {
        // Six new users join the seeded ones. The list then shows 10 rows on page one and 11 after
        // page two, whose only row is 小雨.
        for (int i = 1; i <= 6; i++) addUser("1390000000" + i, "新人" + i);
        TestSession.signIn(server, "13800000002");
        HomeActivity home = home();
        // TYPE 2 is the new-users page of the home tab.
        View list = page(home, GirlsShowFragment.class, 2).requireView();
        TestSession.await(() -> rows(list).size() == 10);
        assertTrue(nicks(rows(list)).get(0).startsWith("新人")); // newest first
        assertFalse(nicks(rows(list)).contains("阿杰"));

        // The toast count is taken before the failing pull, so toasts shown earlier cannot satisfy
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        TestSession.unreachable();
        pullUp(list);
        TestSession.await(() -> ShadowToast.shownToastCount() > toasts); // the failure
        TestSession.reachable(server);
        // Page two failed, so the next pull must fetch page two again: the count goes from 10 to
        // 11, not further.
        pullUp(list); // asks for page 2 again
        TestSession.await(() -> rows(list).size() == 11);
        assertEquals("小雨", nicks(rows(list)).get(10));
        pullUp(list);
        // A third pull finds no more rows, so the list stays at 11.
        TestSession.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows(list).size());
    }

    @Test
    public void filterSheetChangesWhatIsListed() throws Exception {
        TestSession.signIn(server, "13800000002");
        HomeActivity home = home();
        // TYPE 0 is the page that lists all five seeded users here.
        View list = page(home, GirlsShowFragment.class, 0).requireView();
        TestSession.await(() -> rows(list).size() == 5);
        assertTrue(nicks(rows(list)).contains("大卫"));

        // Opens the filter sheet, whose sex and city choices are tapped by child index.
        home.findViewById(R.id.img_kinds).performClick();
        View sheet = home.findViewById(R.id.layout_home_filter);
        ((ViewGroup) sheet.findViewById(R.id.sex_list)).getChildAt(0).performClick(); // 女
        ((ViewGroup) sheet.findViewById(R.id.city_list)).getChildAt(0).performClick(); // 同城
        sheet.findViewById(R.id.ensure).performClick();
        // The sheet's choices narrow the five rows to two.
        TestSession.await(() -> rows(list).size() == 2);
        assertEquals(List.of("小雨", "糖糖"), nicks(rows(list))); // the women of his city, most active first
    }

    @Test
    public void followFromTheUsersPageShowsInTheServersFollows() throws Exception {
        String me = TestSession.signIn(server, "13800000002");
        HomeActivity home = home();
        View list = page(home, GirlsShowFragment.class, 0).requireView();
        TestSession.await(() -> rows(list).size() == 5);
        // indexOf returns -1 if Lily is missing, and tapRow then throws.
        int lily = nicks(rows(list)).indexOf("Lily");
        tapRow(list, lily);
        // The tap starts the page within the click, so no wait is needed before reading the
        // intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), started.getComponent().getClassName());

        // Building the page from the captured intent hands it the intent's extras.
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class, started).setup().get();
        TestSession.await(() -> "Lily".contentEquals(((TextView) page.findViewById(R.id.name)).getText()));
        page.findViewById(R.id.love).performClick();
        // After the first tap, the signed-in account's follows list on the server holds 10003.
        TestSession.await(() -> ((List<?>) server.user(me).get("follows")).contains("10003"));
        // The second tap goes out only after this, so the toggle starts from the followed state.
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the page has the reply
        page.findViewById(R.id.love).performClick();
        TestSession.await(() -> !((List<?>) server.user(me).get("follows")).contains("10003"));
    }

    @Test
    public void guardGivenIsRecordedAndListed() throws Exception {
        // Giving the guard costs 70 coins: 500 - 70 = 430, as checked below.
        String me = TestSession.signIn(server, "13800000001"); // 500 coins
        HomeActivity home = home();
        // postValue delivers on the main looper, so the guard types load asynchronously.
        MimiLiveDataBus.get().with("guard").postValue("10004"); // as a post's guard button does
        RecyclerView types = home.findViewById(R.id.guard_list_view);
        // Three guard types must be listed before the guard button is tapped.
        TestSession.await(() -> types.getAdapter().getItemCount() == 3);
        home.findViewById(R.id.guard_she).performClick();
        TestSession.await(() -> (int) server.user(me).get("coins") == 430);
        assertEquals("1", server.user("10004").get("memberStatus")); // a week of membership given

        // The guard list is opened fresh, and tab 0 lists the guards received.
        GuardListActivity guards = Robolectric.buildActivity(GuardListActivity.class).setup().get();
        View received = page(guards, GuardListFragment.class, 0).requireView();
        TestSession.await(() -> rows(received).size() == 1);
        assertEquals("大卫", ((GuardListResultBean.ListBean) rows(received).get(0)).getNick());
        ((TabLayout) guards.findViewById(R.id.tl_tablayout)).getTabAt(1).select();
        // Idling the main looper lets the pager create and resume the page for tab 1 before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View given = page(guards, GuardListFragment.class, 1).requireView();
        TestSession.await(() -> rows(given).size() == 1);
        assertEquals("晴天", ((GuardListResultBean.ListBean) rows(given).get(0)).getNick());

        // The list is laid out at its size before the drag, so the pull starts from a placed list.
        relayout(given.findViewById(R.id.list_view));
        TestSession.pull(given, 60, 400); // refresh
        ((RecyclerView) given.findViewById(R.id.list_view)).getChildAt(0).performClick(); // the row still drawn
        TestSession.await(() -> rows(given).size() == 1);
        // A null here means the tap during the refresh started no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
