/*
 * Covers reporting a user, replying in a post's comments, saving the gallery after it failed to
 * load and picking a photo from the media store, each with 13800000001 signed in by setUp. A blank
 * FragmentActivity is the launcher: each screen is started by its static actionStart, the recorded
 * intent is popped with nextStarted and the screen is built with Robolectric. Picker results are
 * fed back with receiveResult against the intent the screen started. MediaRows answers media
 * queries with one row naming a cache file, so a content Uri can be resolved to a path.
 */
package com.hyphenate.easeim.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.databean.DiscussListBean;
import com.hyphenate.easeim.databean.SelectPhotoBean;
import com.hyphenate.easeim.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reporting a user: type labels, text and photos uploaded, then addComplaint. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    private final StubServer server = new StubServer();
    /**
     * The application is read when the test instance is built.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server.start();
        TestSession.signIn(server, "13800000001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aComplaintIsRecordedAndNothingChosenIsRefused() throws Exception {
        String other = server.uidOf("13800000002");
        ComplaintActivity.actionStart(host, other);
        Activity complaint = Robolectric.buildActivity(ComplaintActivity.class, nextStarted()).setup().get();
        // Sending before choosing a reason is refused with the asserted toast, and no complaint
        // reaches the server.
        complaint.findViewById(R.id.ensure).performClick();
        TestSession.await(() -> "请选择举报理由".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.complaints().isEmpty());

        ((LabelsView) complaint.findViewById(R.id.type_list)).getChildAt(1).performClick();
        ((EditText) complaint.findViewById(R.id.desc)).setText("发广告");
        RecyclerView grid = complaint.findViewById(R.id.list_view);
        // measure(0, 0) gives both dimensions an unspecified spec of size 0; the layout then fixes
        // bounds so the holder at position 0 exists and can be clicked to open the picker.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        File photo = new File(app.getCacheDir(), "proof.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // Here nextStarted pops the picker intent the click started, used as the request the
        // result answers.
        shadowOf(complaint).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        @SuppressWarnings("unchecked")
        List<SelectPhotoBean> photos = ((BaseQuickAdapter<SelectPhotoBean, ?>) grid.getAdapter()).getData();
        // The photo counts as uploaded once its origin url is set.
        TestSession.await(() -> photos.get(0).getOriginUrl() != null);
        complaint.findViewById(R.id.ensure).performClick();
        TestSession.await(complaint::isFinishing);
        Map<String, Object> recorded = server.complaints().get(0);
        assertEquals(other, recorded.get("toUid"));
        // The second label, the one clicked, is recorded as the explanation.
        assertEquals("内容低质", recorded.get("explain"));
        assertEquals("发广告", recorded.get("content"));
        assertEquals(1, ((List<?>) recorded.get("photos")).size());
        assertFalse(((String) ((List<?>) recorded.get("photos")).get(0)).isEmpty());
    }

    @Test
    public void aReplyToACommentEndingInTheQuoteMarkIsSent() throws Exception {
        // Opens the comments of the first post the server lists.
        DiscussActivity.actionStart(host, server.posts(null).get(0).get("id").toString());
        // Not drawn: how the rows show such a comment is not what this case checks.
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class, nextStarted()).create().start().resume().get();
        @SuppressWarnings("unchecked")
        List<DiscussListBean.ListDTO> rows = ((BaseQuickAdapter<DiscussListBean.ListDTO, ?>)
                ((RecyclerView) discuss.findViewById(R.id.list_view)).getAdapter()).getData();
        // Posts a comment ending in "//:" with -1, then replies to row 0 once it shows.
        discuss.addComment("转发//:", -1);
        TestSession.await(() -> rows.size() == 1);
        discuss.addComment("好", 0);
        TestSession.await(() -> rows.size() == 2);
        // The reply shows first in the list, with the quoted prefix before the reply text.
        assertEquals("@小雨://:好", rows.get(0).getContent());
    }

    @Test
    public void savingTheAlbumAfterItFailedToLoadKeepsTheScreen() throws Exception {
        TestSession.unreachable();
        PhotoGalleryActivity.actionStart(host);
        Activity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, nextStarted()).setup().get();
        // The failed load shows a toast, awaited before save is pressed.
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        gallery.findViewById(R.id.img_save).performClick();
        TestSession.await(() -> true);
        // Saving after the failure must leave the gallery open.
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void aPhotoFromTheMediaStoreIsUploaded() throws Exception {
        File photo = new File(app.getCacheDir(), "shot.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The path is static and set before the provider is registered, because Robolectric makes
        // the provider instance and query reads the field.
        MediaRows.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(MediaRows.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectPhotoActivity.actionStart(host, 0);
        Activity select = Robolectric.buildActivity(SelectPhotoActivity.class, nextStarted()).setup().get();
        RecyclerView grid = select.findViewById(R.id.list_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The holder at position 1 is clicked to start the picker.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The result is a content Uri, not a path; the screen must resolve it through MediaRows to
        // the cached file's path, which is why the url ends in shot.png.
        shadowOf(select).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        @SuppressWarnings("unchecked")
        List<SelectPhotoBean> photos = ((BaseQuickAdapter<SelectPhotoBean, ?>) grid.getAdapter()).getData();
        TestSession.await(() -> photos.get(0).getOriginUrl() != null);
        assertTrue(photos.get(0).getOriginUrl(), photos.get(0).getOriginUrl().endsWith("shot.png"));
    }

    /** The media store as a gallery app's answer reaches it: a row whose data column is the file. */
    public static class MediaRows extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its arguments, returns one row whose data column is the static
            // path.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            rows.addRow(new Object[]{path});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
