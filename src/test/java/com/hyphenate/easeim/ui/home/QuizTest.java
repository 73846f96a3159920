/*
 * Mounts the quiz list fragment in a plain FragmentActivity. It checks that the tabs come from the
 * server's categories, that each category page lists its quizzes, and that tapping a quiz opens
 * WebActivity at the server's quiz address. Pages are told apart by the category id in their
 * CURRENT_DATA argument. rows returns an empty list until a page has a view, so the waits can poll
 * before that page exists. The test ends by tapping a row during a refresh and checking that
 * nothing starts.
 */
package com.hyphenate.easeim.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.TestSession;
import com.hyphenate.easeim.databean.TestListBean;
import com.hyphenate.easeim.databean.TypeListBean;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The quizzes tab: categories as tabs, a list per category, a quiz opening its page. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private final StubServer server = new StubServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list of the page showing category colId ("" for all). */
    private static RecyclerView list(FragmentActivity host, String colId) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof TestDetailFragment && f.getView() != null
                    && colId.equals(((TypeListBean.SourceListBean) f.requireArguments().getSerializable("CURRENT_DATA")).getCol_id())) {
                return f.requireView().findViewById(R.id.list_view);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<TestListBean.SourceListBean> rows(FragmentActivity host, String colId) {
        RecyclerView list = list(host, colId);
        return list == null ? List.of() : ((BaseQuickAdapter<TestListBean.SourceListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void categoriesListTheirQuizzesAndAQuizOpensItsPage() throws Exception {
        server.start();
        TestSession.signIn(server, "13800000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so the tab layout can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestListFragment()).commitNow();
        TabLayout tabs = host.findViewById(R.id.tl_tablayout);
        // Three tabs, and the all-categories page (id "") showing five quizzes.
        TestSession.await(() -> tabs.getTabCount() == 3 && rows(host, "").size() == 5);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("情感测试", tabs.getTabAt(2).getText());

        tabs.getTabAt(2).select();
        // Category "2" lists two quizzes.
        TestSession.await(() -> rows(host, "2").size() == 2);
        assertEquals("你的恋爱观是什么？", rows(host, "2").get(0).getTitle_pub());

        list(host, "2").findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The first quiz of category "2" opens at the server's base URL plus quiz/4.
        assertEquals(server.baseUrl() + "quiz/4", started.getStringExtra("URL"));

        // The pull goes to the list's parent, the view that handles the refresh drag.
        TestSession.pull((View) list(host, "2").getParent(), 60, 400); // refresh
        list(host, "2").getChildAt(0).performClick(); // the row still drawn, before the reply
        TestSession.await(() -> rows(host, "2").size() == 2);
        // The WebActivity intent was already taken above, so null means the tap during the refresh
        // started nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
