/*
 * Runs the mine-tab account screens against the stub server, started before and stopped after
 * every test, and reads the server's user, order or setup records to see what each action stored.
 * The VIP test buys a plan and expects an unpaid order and no membership. The price test taps
 * until the price list has come back. The sign-out test checks the local session and the start of
 * LoginActivity. The two video tests deliver a small file through RecordedVideo.deliver: with the
 * profile loaded, the upload marks the video check as done; with the profile load failed, nothing
 * is uploaded.
 */
package com.hyphenate.easeim.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.util.Env;
import com.otaliastudios.cameraview.RecordedVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Mine-tab account screens: VIP purchase, chat price, sign-out, real-person and real-name checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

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

    @Test
    public void choosingAVipPlanStartsAnOrderThatStaysUnpaid() throws Exception {
        String uid = TestSession.signIn(server, "13800000002");
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.list_view);
        // The plan list must show three rows before one is picked.
        TestSession.await(() -> plans.getChildCount() == 3);

        // Picks the payment channel that the order then records.
        vip.findViewById(R.id.rl_ali).performClick();
        // Child 1 is the second plan, whose product id is m3.
        plans.getChildAt(1).performClick();
        vip.findViewById(R.id.ensure).performClick();

        // Any toast is taken as the sign that the order reply was handled.
        TestSession.await(() -> ShadowToast.getLatestToast() != null);
        // The server is fresh for each test, so order 0 is the one just placed.
        Map<String, Object> order = server.orders().get(0);
        assertEquals("m3", order.get("productId"));
        assertEquals("alipay", order.get("channel"));
        assertEquals("unpaid", order.get("status"));
        // The order is unpaid, so memberStatus stays "0".
        assertEquals("0", server.user(uid).get("memberStatus"));
    }

    @Test
    public void aChosenChatPriceIsSaved() throws Exception {
        String uid = TestSession.signIn(server, "13800000002");
        PriceActivity price = Robolectric.buildActivity(PriceActivity.class).setup().get();
        TextView label = price.findViewById(R.id.old_price);
        // The account starts at a price of 0 coins per message.
        TestSession.await(() -> "0金币/条".equals(label.getText().toString()));

        // A tap before the price list has arrived does nothing: tap until the list shows.
        TestSession.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && findByText(shown.getWindow().getDecorView(), "5金币/条") != null) return true;
            price.findViewById(R.id.rl_price).performClick();
            return false;
        });
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5金币/条").performClick();

        // The chosen price is stored as "5" in the account's setup record.
        TestSession.await(() -> "5".equals(((Map<?, ?>) server.user(uid).get("setup")).get("chatPrice")));
        assertEquals("5金币/条", label.getText().toString());
    }

    @Test
    public void signOutReturnsToLoginWithEnvCleared() throws Exception {
        TestSession.signIn(server, "13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.rl_sign_out).performClick();
        // The confirm view shows up only after the tap, so the test waits for it.
        TestSession.await(() -> setting.getWindow().getDecorView().findViewById(R.id.ensure) != null);
        setting.getWindow().getDecorView().findViewById(R.id.ensure).performClick();

        // Confirming clears the stored uId, logs the chat client out, finishes the screen and
        // starts LoginActivity.
        assertEquals("", Env.getEnv().uId);
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void realNameIsRecordedAfterTheRealPersonVideoAndAnEmptyOneRefused() throws Exception {
        String uid = TestSession.signIn(server, "13800000002");
        // Granting the camera, storage and audio permissions lets the screens pass their
        // permission checks without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        AuthPersonActivity person = Robolectric.buildActivity(AuthPersonActivity.class).setup().get();
        person.findViewById(R.id.ensure).performClick();
        // The ensure tap starts the video screen, and passing its intent along keeps any extras.
        Intent take = shadowOf(app).getNextStartedActivity();
        TakeVideoActivity video = Robolectric.buildActivity(TakeVideoActivity.class, take).setup().get();
        // Robolectric has no camera, so the screen reports that none was found.
        TestSession.await(() -> "未检测到摄像头".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog closing marks the profile as loaded.
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // No camera records here: a video file stands for the finished recording.
        File file = new File(video.getFilesDir(), "video.mp4");
        // These bytes are the whole content of the delivered file.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        RecordedVideo.deliver(video.findViewById(R.id.camera), file);
        TestSession.await(() -> video.findViewById(R.id.ensure).getVisibility() == View.VISIBLE);
        video.findViewById(R.id.ensure).performClick();
        // The upload finishes both screens and sets videoAuthenStatus to 2 on the server.
        TestSession.await(() -> person.isFinishing());
        assertTrue(video.isFinishing());
        assertEquals(2, server.user(uid).get("videoAuthenStatus"));

        AuthNameActivity name = Robolectric.buildActivity(AuthNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.edit_name)).setText("张三");
        name.findViewById(R.id.ensure).performClick();
        TestSession.await(() -> "请填入完整数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(name.isFinishing());

        ((EditText) name.findViewById(R.id.edit_id_num)).setText("11010519900101123X");
        name.findViewById(R.id.ensure).performClick();
        TestSession.await(name::isFinishing);
        Map<String, Object> user = server.user(uid);
        assertEquals("张三", user.get("realname"));
        assertEquals("11010519900101123X", user.get("idcard"));
        assertEquals(2, user.get("realStatus"));
    }

    @Test
    public void aVideoTakenWhileTheProfileFailedToLoadIsNotUploadedAndNothingHangs() throws Exception {
        String uid = TestSession.signIn(server, "13800000002");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // The profile request fails: nothing listens at that address.
        TestSession.unreachable();
        TakeVideoActivity video = Robolectric.buildActivity(TakeVideoActivity.class).setup().get();
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The server is reachable again before the upload, yet videoAuthenStatus stays 0, so no
        // upload was made.
        TestSession.reachable(server);

        File file = new File(video.getFilesDir(), "video.mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        RecordedVideo.deliver(video.findViewById(R.id.camera), file);
        TestSession.await(() -> video.findViewById(R.id.ensure).getVisibility() == View.VISIBLE);
        video.findViewById(R.id.ensure).performClick();
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The screen stays open rather than finishing.
        assertFalse(video.isFinishing());
        assertEquals(0, server.user(uid).get("videoAuthenStatus"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or null
     * if there is none. contentEquals compares the characters, so styled text matches as well.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
