/*
 * Publishes posts through AddMovementActivity with an account signed in to a fresh StubServer,
 * then reads back what the server recorded. Picking media is simulated: the test clicks a picker
 * button, takes the intent the activity started for a result, writes files into the cache
 * directory and feeds their paths back under the "result" extra, or a file Uri for video. Uploads
 * are waited for through the grid adapter or the loading dialog, release is clicked, and the
 * activity finishing marks the post as sent.
 */
package com.hyphenate.easeim.ui.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.databean.ImgSelectBean;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.common.MyPicEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Publishing a post against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AddMovementActivityTest {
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
    public void picturePostIsPublishedWithItsUploadedUrl() throws Exception {
        String uid = TestSession.signIn(server, "13800000002");
        // Storage permissions are granted before the photo button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddMovementActivity add = Robolectric.buildActivity(AddMovementActivity.class).setup().get();
        add.findViewById(R.id.photo).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;

        File picture = new File(add.getCacheDir(), "picked.png");
        // A real 30x20 PNG, so the editor and upload can decode it.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // One picture goes through the editor, whose saved copy is what gets uploaded.
        Intent edit = shadowOf(add).getNextStartedActivity();
        assertEquals(MyPicEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built with the intent the screen started; its ensure button saves the
        // edited copy that is handed back.
        MyPicEditActivity editor = Robolectric.buildActivity(MyPicEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.ensure).performClick();
        RecyclerView photos = add.findViewById(R.id.list_view);
        // The grid is expected to hold two items once the edited picture has been added.
        TestSession.await(() -> photos.getAdapter().getItemCount() == 2);

        ((EditText) add.findViewById(R.id.content)).setText("新照片");
        add.findViewById(R.id.release).performClick();
        TestSession.await(add::isFinishing);
        Map<String, Object> post = server.posts(uid).get(0);
        assertEquals("新照片", post.get("content"));
        String url = ((List<?>) post.get("photos")).get(0).toString();
        // The url must point at the stub server and name the editor's "_edit.jpg" output with a
        // "w" query, proving the edited copy was uploaded, not picked.png.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("_edit.jpg?w="));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // so that the broken picture does not decode
    public void severalPicturesGoUpOneByOneInOrderAndAnUnreadableOneIsSkipped() throws Exception {
        TestSession.signIn(server, "13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddMovementActivity add = Robolectric.buildActivity(AddMovementActivity.class).setup().get();
        add.findViewById(R.id.photo).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        // Five files are picked; the third holds three bytes that are not an image.
        for (String name : new String[]{"p1.png", "p2.png", "broken.png", "p3.png", "p4.png"}) {
            File picture = new File(add.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                if (name.startsWith("broken")) {
                    out.write(new byte[]{1, 2, 3});
                } else {
                    Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            picked.add(picture.getAbsolutePath());
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // The loading indicator goes away only when the last picture is in: checked one main-thread step at a time.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A ten-second wall-clock limit, since background uploads do not follow the looper clock.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // One task at a time, so the dialog is checked between tasks; when the looper is idle
            // the test sleeps 5 ms to let upload threads post their results.
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
        List<ImgSelectBean> grid = add.imgList;
        // Five entries: four pictures plus one more, with the broken file dropped.
        assertEquals(5, grid.size());
        for (int i = 0; i < 4; i++) {
            // Order is kept around the gap: for i = 2 the entry must be p3.png, because broken.png
            // sat between p2 and p3.
            assertTrue(grid.get(i).getOriginUrl(), grid.get(i).getOriginUrl().contains("p" + (i + 1) + ".png"));
        }
    }

    @Test
    public void aPickedVideoIsPostedWithItsLength() throws Exception {
        String uid = TestSession.signIn(server, "13800000001"); // a member: videos need one
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every source reports a 5400 ms length, so the three-byte file needs no real video
        // content.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5400, 0));
        AddMovementActivity add = Robolectric.buildActivity(AddMovementActivity.class).setup().get();
        add.findViewById(R.id.video).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File video = new File(add.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TestSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        add.findViewById(R.id.release).performClick();
        TestSession.await(add::isFinishing);
        // The 5400 ms length is recorded as duration "5".
        assertEquals("5", server.posts(uid).get(0).get("duration"));
    }

    @Test
    public void postWithoutPicturesVoiceOrVideoIsRefused() throws Exception {
        String uid = TestSession.signIn(server, "13800000002");
        // Counting before the attempt makes the check hold whatever posts the account already has.
        int before = server.posts(uid).size();
        AddMovementActivity add = Robolectric.buildActivity(AddMovementActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.content)).setText("只有文字");
        add.findViewById(R.id.release).performClick();
        // Idling lets the refusal toast show; the screen stays open and no post is added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择图片|视频|语音任一类型并添加数据", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, server.posts(uid).size());
    }
}
