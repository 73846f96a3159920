/*
 * Shows the followed users in pages of five with pull-to-refresh and load-more, and opens a user's
 * page when a row is tapped. All loading goes through getData, which sets pageIndex and builds the
 * request map. Its success and error handlers then update the list, the adapter, the loading
 * dialog and the refresh layout. The adapter is set up before the refresh listeners, so any
 * refresh they trigger has an adapter to notify.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.MineUserAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.MineUserBean;
import com.hyphenate.easeim.databinding.ActivityFollowBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowActivity extends BaseMiActivity<ActivityFollowBinding> {

    private MineUserAdapter adapter;
    private List<MineUserBean> list = new ArrayList<>();
    /**
     * One-based index of the last requested page, shared by refresh, load-more and the error
     * rollback.
     */
    private int pageIndex = 1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapter = new MineUserAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        // The empty layout covers the time between clearing the list on refresh and the first page
        // arriving, and also an empty result.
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
                UserPageActivity.actionStart(mContext,list.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The initial load is a refresh, so paging starts from 1.
        getData(true);
    }

    private void getData(boolean isRefresh){
        if(isRefresh){
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        }else {
            pageIndex += 1;
        }
        showLoading();
        Map<String,String> map = ParamUtil.getEmptyParam();
        // With pageSize 5, a list built from three full pages holds 15 rows.
        map.put("pageSize","5");
        map.put("pageNum",pageIndex+"");
        Map submitMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().getFollows(submitMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineUserListBean -> {
                    // New rows go to the end of the list, and notifying the whole data set redraws
                    // every row, not only the appended range.
                    list.addAll(mineUserListBean.getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    // Both the refresh and load-more indicators are closed because this handler
                    // cannot tell which gesture started the load.
                    binding.refreshLayout.finishLoadMore();
                },throwable -> {
                    // Only load-more is rolled back: moving from 2 to 3 and failing returns the
                    // counter to 2, while a refresh failure leaves it at 1.
                    if (!isRefresh) pageIndex -= 1;
                    showToast(throwable.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });

    }
}
