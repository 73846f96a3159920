/*
 * Runs the square screens against the stub server, which @Before starts and @After stops for every
 * test. It covers the post feed mounted in a plain FragmentActivity, a post's detail page with its
 * comment popup, and the signed-in account's own posts. Each test acts through the views, waits
 * for the adapter data or the popup to change, and then checks the same change in the server's
 * records through server.posts. The row helper scrolls a position into view, idles the main looper
 * so the holder is bound, and returns a child view of that row.
 */
package com.hyphenate.easeim.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.adapter.DiscussAdapter;
import com.hyphenate.easeim.adapter.MinePostAdapter;
import com.hyphenate.easeim.adapter.PostAdapter;
import com.hyphenate.easeim.databean.PostBean;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.user.MovementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The square: the feed, a post's comments, and my posts, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * position must be within the adapter's range; otherwise no holder is found and this throws a
     * NullPointerException.
     */
    private static <T extends View> T row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void feedShowsServerPostsAndPraiseCountsThere() throws Exception {
        TestSession.signIn(server, "13800000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PostListFragment.getInstance(0)).commitNow();
        RecyclerView list = host.findViewById(R.id.list_view);
        List<PostBean> posts = ((PostAdapter) list.getAdapter()).getData();
        TestSession.await(() -> !posts.isEmpty());
        // The last post with id "3" wins. If none matches, position stays -1 and posts.get throws.
        int position = -1;
        for (int i = 0; i < posts.size(); i++) {
            if ("3".equals(posts.get(i).getId())) position = i;
        }
        assertEquals("新学的红烧肉，大家觉得怎么样？", posts.get(position).getContent());

        PostBean post = posts.get(position);
        row(list, position, R.id.img_love).performClick();
        TestSession.await(() -> "1".equals(post.getIsLike()));
        // Post "3" is the first post of user 10003 on the server, and one like brings its count to
        // "1".
        assertEquals("1", server.posts("10003").get(0).get("likeNum"));

        // A like redraws every row, so the grid of an image post is bound again.
        int grid = 0;
        while (posts.get(grid).getItemType() != 1) grid++;
        PostBean gridPost = posts.get(grid);
        row(list, grid, R.id.img_love).performClick();
        TestSession.await(() -> "1".equals(gridPost.getIsLike()));
        // The grid still has exactly one decoration after being bound again, so a rebind does not
        // stack decorations.
        assertEquals(1, ((RecyclerView) row(list, grid, R.id.img_list)).getItemDecorationCount());
    }

    @Test
    public void commentAddedShowsInDetailAndEmptyOneRefused() throws Exception {
        TestSession.signIn(server, "13800000002");
        // The ID extra picks post "3", which has one comment to begin with.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("ID", "3")).setup().get();
        RecyclerView list = detail.findViewById(R.id.list_view);
        TestSession.await(() -> list.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.tv_discuss).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Sending with the field empty must keep the popup open and only show a toast.
        popup.findViewById(R.id.tv_send).performClick();
        // Idling runs the posted work, so the toast and the popup's state can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((EditText) popup.findViewById(R.id.et_content)).setText("真香");
        popup.findViewById(R.id.tv_send).performClick();
        TestSession.await(() -> list.getAdapter().getItemCount() == 2);
        // The new comment shows as row 0, and the server's comment count goes from 1 to 2.
        assertEquals("真香", ((DiscussAdapter) list.getAdapter()).getData().get(0).getContent());
        assertEquals("2", server.posts("10003").get(0).get("commentNum"));

        // A comment that ends in the quote mark shows its quote and an empty reply, and can be answered.
        detail.findViewById(R.id.tv_discuss).performClick();
        popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_content)).setText("好吃//:");
        popup.findViewById(R.id.tv_send).performClick();
        TestSession.await(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 shows only the quoted part 好吃 in follow_content.
        assertEquals("好吃", ((TextView) row(list, 0, R.id.follow_content)).getText().toString());
        // repeate on that row opens a popup to answer it, and the answer makes four comments.
        row(list, 0, R.id.repeate).performClick();
        popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_content)).setText("是的");
        popup.findViewById(R.id.tv_send).performClick();
        TestSession.await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void myPostDeletedIsGoneFromServer() throws Exception {
        TestSession.signIn(server, "13800000001");
        // Lists the signed-in account's posts, two to begin with.
        MovementActivity mine = Robolectric.buildActivity(MovementActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.list_view);
        List<PostBean> posts = ((MinePostAdapter) list.getAdapter()).getData();
        TestSession.await(() -> posts.size() == 2);
        // The id is kept before the delete, to check that the remaining server post is a different
        // one.
        String gone = posts.get(0).getId();

        row(list, 0, R.id.img_del).performClick();
        // Idling lets the confirm view appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is found through the activity's own window.
        mine.getWindow().getDecorView().findViewById(R.id.ensure).performClick();
        TestSession.await(() -> posts.size() == 1);
        assertEquals(1, server.posts("10001").size());
        // One post is left on the server, and it is not the one deleted.
        assertFalse(gone.equals(server.posts("10001").get(0).get("id")));
    }
}
