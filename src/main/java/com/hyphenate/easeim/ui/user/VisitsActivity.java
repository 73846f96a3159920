/*
 * Shows a paged list of users who visited the current user's page. Pull-to-refresh reloads from
 * page 1, and load-more fetches the next page and appends it. pageIndex and list are shared by
 * both gestures and the request callbacks. Tapping a row opens that user's page.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.MineUserAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.MineUserBean;
import com.hyphenate.easeim.databinding.ActivityVisitsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisitsActivity extends BaseMiActivity<ActivityVisitsBinding> {

    /**
     * Shared with adapter; the click handler reads rows from it by adapter position.
     */
    private List<MineUserBean> list = new ArrayList<>();
    /**
     * One-based number of the page last requested.
     */
    private int pageIndex = 1;
    private MineUserAdapter adapter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(v -> onBackPressed());

        adapter = new MineUserAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        // Shown by the adapter while list is empty, e.g. before the first page arrives or when
        // there are no visitors.
        adapter.setEmptyView(R.layout.layput_empty);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes list directly, since the adapter shows list as is.
                UserPageActivity.actionStart(mContext, list.get(position).getId() );
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        getData(true);
    }

    /**
     * A refresh resets to page 1 and clears the rows at once so stale entries vanish; load-more
     * advances the page first. Example: after pages 1 and 2, load-more requests pageNum 3; if that
     * fails, pageIndex goes back to 2, so the next attempt asks for 3 again.
     */
    private void getData(boolean isRefresh){
        if( isRefresh ){
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        }else{
            pageIndex++;
        }
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        // The page number is sent as a string because the parameter map holds only strings.
        map.put("pageNum", "" + pageIndex);
        Map encryptMap = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().getVisitors(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    list.addAll(result.getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();

                    // Both finish calls run on every reply, so whichever gesture started the
                    // request stops its indicator.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    if (!isRefresh) pageIndex--;
                    showToast(throwable.getMessage());
                    dismissLoading();

                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }

}
