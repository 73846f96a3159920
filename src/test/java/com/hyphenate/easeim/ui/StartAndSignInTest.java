/*
 * Drives the app's start-up path under Robolectric against a StubServer that each test starts and
 * stops: the splash consent dialog, SMS-code sign-in, the profile-completion screens, relaunch
 * with a stored account and the home tabs. Navigation is checked rather than followed: a test
 * launches a screen, acts on it, then pops the next started intent from the application shadow
 * and, when the flow goes on, launches that intent by hand. Background work is waited for with
 * TestSession.await, and the main looper is idled or advanced so posted UI work runs before
 * assertions. Env is read to check what consent and sign-in stored.
 */
package com.hyphenate.easeim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.home.HomeFragment;
import com.hyphenate.easeim.ui.notice.NoticeFragment;
import com.hyphenate.easeim.ui.post.PostHomeFragment;
import com.hyphenate.easeim.ui.user.LoginActivity;
import com.hyphenate.easeim.ui.user.MineFragment;
import com.hyphenate.easeim.ui.user.PerfectInfoBaseActivity;
import com.hyphenate.easeim.ui.user.PerfectInfoHistoryActivity;
import com.hyphenate.easeim.ui.user.PerfectInfoMoreActivity;
import com.hyphenate.easeim.util.Env;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: splash and consent, sign-in by SMS code, profile completion, relaunch. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server.
     */
    private final StubServer server = new StubServer();
    private Env env;

    @Before
    public void setUp() throws Exception {
        server.start();
        env = Env.getEnv();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call consumes one recorded start, oldest first, and gives null once none are left, so a
     * test must not call it twice for the same navigation.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() runs the whole lifecycle up to a visible, resumed activity before returning it.
     */
    private static <T extends Activity> T launch(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view of a DialogX dialog, which sits in the activity's decor view. */
    private static void clickInDialog(Activity activity, int id) throws InterruptedException {
        // The dialog can appear only after posted work has run, so this polls until the view
        // exists in the decor view, clicks it, then idles so the click's posted effects happen
        // before the caller asserts.
        TestSession.await(() -> activity.getWindow().getDecorView().findViewById(id) != null);
        activity.getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() throws Exception {
        SplashActivity splash = launch(new Intent(), SplashActivity.class);
        // Advancing the looper clock by one second lets delayed splash work run, which is what
        // brings the consent dialog up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickInDialog(splash, R.id.ensure);
        // Accepting consent is stored as "1" in env.openSwitch, and login is the next screen.
        assertEquals("1", env.openSwitch);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancellingConsentClosesTheAppAndStoresNothing() throws Exception {
        SplashActivity splash = launch(new Intent(), SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickInDialog(splash, R.id.cancel);
        assertTrue(splash.isFinishing());
        // Cancelling leaves openSwitch empty and starts no screen.
        assertEquals("", env.openSwitch);
        assertNull(nextStarted());
    }

    /** Types the phone, asks for a code and signs in with the given code (the issued one when null). */
    private LoginActivity signIn(String phone, String code) throws Exception {
        // The phone must be typed before the code is asked for, since the server issues and
        // records a code per phone; the agreement box is ticked before login is clicked.
        LoginActivity login = launch(new Intent(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        // Waits for the server to record the issued code, because the request runs in the
        // background.
        TestSession.await(() -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(code == null ? server.lastSmsCode(phone) : code);
        login.findViewById(R.id.cb_select).performClick();
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void signInWithTheIssuedCodeReachesHome() throws Exception {
        signIn("13800000002", null);
        // A one-slot array lets the lambda keep the intent from its successful poll; calling
        // nextStarted again after the wait would pop a further start instead.
        Intent[] started = new Intent[1];
        TestSession.await(() -> (started[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        // The uid the server holds for the phone must be the one stored in Env and the one the
        // chat client is signed in as.
        assertEquals(server.uidOf("13800000002"), env.uId);
        assertEquals(env.uId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void wrongOrEmptyCodeIsRefused() throws Exception {
        // A wrong code passes the local checks and is refused with the asserted toast.
        LoginActivity login = signIn("13800000002", "000000");
        TestSession.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("");
        // With the code field empty the click is refused locally with the incomplete-info string,
        // so no sign-in happens and uId stays empty.
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.em_login_btn_info_incomplete), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals("", env.uId);
    }

    @Test
    public void newAccountCompletesItsProfileAndReachesHome() throws Exception {
        // The test expects this phone's account to be sent to profile completion instead of home.
        signIn("13900000009", null);
        Intent[] started = new Intent[1];
        TestSession.await(() -> (started[0] = nextStarted()) != null);
        assertEquals(PerfectInfoBaseActivity.class.getName(), started[0].getComponent().getClassName());

        PerfectInfoBaseActivity base = launch(started[0], PerfectInfoBaseActivity.class);
        // Waits for the loading dialog to close before typing, so the loaded values do not
        // overwrite the nickname.
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) base.findViewById(R.id.nick)).setText("新朋友");
        // Opening the birth picker and confirming with date_enter keeps its default date.
        base.findViewById(R.id.birth).performClick();
        base.findViewById(R.id.date_enter).performClick();
        base.findViewById(R.id.img_next).performClick();
        clickInDialog(base, R.id.ensure);
        TestSession.await(() -> (started[0] = nextStarted()) != null);
        assertEquals(PerfectInfoHistoryActivity.class.getName(), started[0].getComponent().getClassName());
        String uid = server.uidOf("13900000009");
        // The nickname reaches the server once the confirm dialog is accepted.
        assertEquals("新朋友", server.user(uid).get("nick"));

        PerfectInfoHistoryActivity history = launch(started[0], PerfectInfoHistoryActivity.class);
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        history.findViewById(R.id.height).performClick();
        // Confirming the height picker without scrolling stores its default, asserted as "140cm".
        history.findViewById(R.id.date_enter).performClick();
        history.findViewById(R.id.img_next).performClick();
        TestSession.await(() -> (started[0] = nextStarted()) != null);
        assertEquals(PerfectInfoMoreActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("140cm", server.user(uid).get("height"));

        PerfectInfoMoreActivity more = launch(started[0], PerfectInfoMoreActivity.class);
        more.findViewById(R.id.skip).performClick();
        // Skip starts home at once, so no await is needed.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void relaunchWithAStoredAccountGoesStraightHome() throws Exception {
        // The account is stored and consent set to "1", then only the chat client is logged out,
        // so the splash must restore the session itself.
        String uid = TestSession.signIn(server, "13800000002");
        env.updateOpenSwitch("1");
        EMClient.getInstance().logout(false, null);
        launch(new Intent(), SplashActivity.class);
        Intent[] started = new Intent[1];
        // Each poll advances the looper clock by 100 ms, so the splash delay elapses across polls.
        TestSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = nextStarted()) != null;
        });
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void homeSwitchesBetweenItsFourTabs() throws Exception {
        TestSession.signIn(server, "13800000002");
        HomeActivity home = launch(new Intent(), HomeActivity.class);
        // Items and fragment classes are paired by index; starting away from home makes every
        // click change tab and ends back on home.
        int[] items = {R.id.navigation_square, R.id.navigation_notice, R.id.navigation_mine, R.id.navigation_home};
        Class<?>[] tabs = {PostHomeFragment.class, NoticeFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Exactly one fragment in the main container may be visible; if none is, shown
                // stays null and getClass below fails the test.
                if (f.getId() == R.id.fl_main_fragment && f.isVisible()) {
                    assertNull("one tab at a time", shown);
                    shown = f;
                }
            }
            assertEquals(tabs[i], shown.getClass());
        }
    }
}
