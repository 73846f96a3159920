/*
 * Lists the tests of one category in pages of ten and opens the tapped item's full_link in
 * WebActivity. getInstance puts the category bean into the arguments, and initData reads it back
 * and loads page 1. getTestList serves both pull-to-refresh and load-more. Refresh resets to page
 * 1 and clears currentTest. Load-more appends the next page until the list holds as many items as
 * the last response's total. currentTest is the list given to the adapter, so it is changed in
 * place and followed by notifyDataSetChanged.
 */
package com.hyphenate.easeim.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.TestAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.TestListBean;
import com.hyphenate.easeim.databean.TypeListBean;
import com.hyphenate.easeim.databinding.FragmentTestDetailBinding;
import com.hyphenate.easeim.ui.WebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class TestDetailFragment extends BaseMiFragment<FragmentTestDetailBinding> {

    private final static String CURRENT_DATA = "CURRENT_DATA";
    private TypeListBean.SourceListBean data = null;
    private TestAdapter adapter;
    private int pageIndex =1;
    /**
     * Item count reported by the latest response; it is 0 until the first one arrives.
     */
    private int total;
    private ArrayList<TestListBean.SourceListBean> currentTest = new ArrayList<>();

    /**
     * The category bean travels in the arguments Bundle, so initData can read it from there.
     */
    public static BaseMiFragment getInstance(TypeListBean.SourceListBean data) {
        TestDetailFragment myFragment = new TestDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENT_DATA, data);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void initView() {
        // getTestList calls this adapter, so it must be created before the first load.
        adapter = new TestAdapter(currentTest);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layput_empty);
        // The position indexes currentTest directly, so the click reads the same item the adapter
        // shows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WebActivity.actionStart(mContext,currentTest.get(position).getFull_link());
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTestList(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getTestList(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // If the argument is null, every getTestList call only stops the refresh indicators and
        // sends nothing.
        data = (TypeListBean.SourceListBean) getArguments().getSerializable(CURRENT_DATA);
        getTestList(true);
    }


    private void getTestList(boolean isRefresh) {
        if (data == null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
            // The list is cleared before the request, so it stays empty until the response arrives
            // or the request fails; the adapter is told at once.
            currentTest.clear();
            adapter.notifyDataSetChanged();
        } else {
            // Example: with total 23 and pages of 10, size is 20 after pages 1 and 2, so page 3 is
            // requested. After it, size is 23 and the next load-more only shows the toast. Before
            // any response total is 0, so load-more stops at once.
            if (currentTest.size() >= total) {
                ToastUtils.showFailToast("没有更多了");
                binding.refreshLayout.finishLoadMore();
                return;
            }
            // The page number is raised before the request and rolled back on error, so the next
            // load-more asks for the same page again.
            pageIndex++;
        }

        showLoading();
        Map<String, String> emptyMap = ParamUtil.getEmptyParam();
        emptyMap.put("col_id", data.getCol_id());
        // pageNum starts at 1; the page size of 10 is sent as a string like every other parameter.
        emptyMap.put("pageNum", pageIndex + "");
        emptyMap.put("pageSize", 10 + "");
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(emptyMap);
        RetrofitManager.getInstance().getTestList(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // total is overwritten by every response, so the load-more limit follows the
                    // server's latest count.
                    total = bean.getTotal();
                    currentTest.addAll(bean.getSource_list());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }, e -> {
                    if (!isRefresh) pageIndex--;
                    showToast(e.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }
}
