/*
 * Shows the user's notices in pages with pull-to-refresh and load-more, and opens a user page or a
 * post from a tapped notice. getData owns the paging state and the list, which is the same
 * instance the adapter displays, so it notifies the adapter after each change. Each request runs
 * on the io scheduler and its results are applied on the main thread.
 */
package com.hyphenate.easeim.ui.notice;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.NoticeAdapter;
import com.hyphenate.easeim.adapter.NoticeBean;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.FragmentNoticeListBinding;
import com.hyphenate.easeim.ui.post.PostDetailActivity;
import com.hyphenate.easeim.ui.user.UserPageActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeListFragment extends BaseMiFragment<FragmentNoticeListBinding> {
    private NoticeAdapter adapter;
    /**
     * Shared with the adapter; only getData adds or removes entries.
     */
    private List<NoticeBean> list = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    public void initView() {
        adapter = new NoticeAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layput_empty);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData(false);
            }
        });

        // An etype of 1 opens the notice's user by uid and an etype of 2 opens its post by eid;
        // any other etype leaves the tap without effect.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            NoticeBean bean = list.get(i);
            if(bean.getEtype() == 1){
                UserPageActivity.actionStart(mContext, bean.getUid());
            } else if(bean.getEtype() == 2){
                PostDetailActivity.actionStart(mContext, bean.getEid());
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        getData(true);
    }


    /**
     * A refresh resets to page 1 and empties the list; a load-more moves to the next page. For
     * example, after one refresh and two load-mores the request is for page 3. A failed load-more
     * steps back, so the next one asks for the same page.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            list.clear();
            // The old rows are removed before the request, so if a refresh fails the list stays
            // empty.
            adapter.notifyDataSetChanged();
        } else {
            pageIndex++;
        }
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("pageNum", "" + pageIndex);
        params.put("type", "");
        Map mapEncry = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().getQueryList(mapEncry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole page is appended after the rows already loaded, keeping the order
                    // the server returned.
                    list.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    // Both finish calls are made because one callback serves either gesture.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }, e -> {
                    // Refresh failures need no step-back, since the index is already 1.
                    if (!isRefresh) pageIndex--;
                    showToast(e.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }


}
