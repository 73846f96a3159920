/*
 * Shows a paged, filterable user list from the server, with the endpoint chosen by an int type
 * passed in the fragment arguments. getInstance stores the type and initView reads it back.
 * initView also wires the list, pull gestures and item taps, and subscribes to filter updates.
 * initData then loads page 1. Every load goes through getData, which keeps pageIndex, total and
 * the shared list in step: a refresh starts over, and a load-more appends the next page until the
 * list size reaches the server total.
 */
package com.hyphenate.easeim.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.HomeGirlAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.GirlsShowItemBean;
import com.hyphenate.easeim.databean.HomeFilterBean;
import com.hyphenate.easeim.databinding.FragmentGirlsShowBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.user.UserPageActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GirlsShowFragment extends BaseMiFragment<FragmentGirlsShowBinding> {

    /**
     * Argument key under which getInstance stores the type and initView reads it.
     */
    private static String TYPE = "TYPE";

    private int type = -1;
    private HomeGirlAdapter adapter;
    private List<GirlsShowItemBean> list = new ArrayList<>();

    /**
     * One-based number of the last page requested, sent as pageNum.
     */
    private int pageIndex = 1;

    private HomeFilterBean filterBean;
    /**
     * Item count from the last successful response. It is 0 until then, so a load-more before any
     * response stops at once.
     */
    private int total;

    public GirlsShowFragment() {

    }

    public static BaseMiFragment getInstance(int type) {
        GirlsShowFragment girlsShowFragment = new GirlsShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        girlsShowFragment.setArguments(bundle);
        return girlsShowFragment;
    }

    @Override
    public void initView() {

        // Each non-null filter posted on this channel replaces the stored one and reloads from
        // page 1, so later pages keep using it.
        MimiLiveDataBus.get().with("home_filetr", HomeFilterBean.class).observe(this, filterBean -> {
            if (filterBean != null) {
                GirlsShowFragment.this.filterBean = filterBean;
                getData(true);
            }
        });
        // A missing argument gives -1, which keeps the getSuitableList endpoint in getData.
        type = getArguments().getInt(TYPE, -1);

        adapter = new HomeGirlAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layput_empty);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the same list the adapter was built on, so the tapped row's id
                // opens that user's page.
                UserPageActivity.actionStart(mContext, list.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getData(true);
    }

    /**
     * With isRefresh true, it resets to page 1 and clears the list before the request. With false,
     * it asks for the following page unless the list already holds total items. Example with total
     * 23 and page size 10: pages 1 to 3 fill 23 items, so the fourth load-more only shows the
     * notice and ends the load-more state.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (list.size() >= total) {
                ToastUtils.showFailToast("没有更多了");
                binding.refreshLayout.finishLoadMore();
                return;
            }
            pageIndex++;
        }
        showLoading();

        Map<String, String> mapParams = ParamUtil.getEmptyParam();
        mapParams.put("pageNum", pageIndex + "");
        mapParams.put("pageSize", "10"); //每页显示条数

        // Filter fields are sent only after a filter has been posted; before that the request
        // carries paging alone.
        if (filterBean != null) {
            mapParams.put("sex", filterBean.sex); //性别
            mapParams.put("sameCity", filterBean.city); //同城
            mapParams.put("isReal", filterBean.real); //有没真人
            mapParams.put("isWechatNo", filterBean.wechat); //是否微信
        }

        Map<String, String> params = ParamUtil.getCommonEncryptMap(mapParams);
        String tag = "getSuitableList";
        // Types 0, 1 and 2 each pick their own list; any other value, including the -1 default,
        // keeps getSuitableList.
        switch (type) {
            case 0:
                tag = "getActiveList";
                break;
            case 1:
                tag = "getRecommendList";
                break;
            case 2:
                tag = "getNewList";
                break;
        }
        // Results are appended on the main thread. Both refresh and load-more are finished because
        // either gesture may have started this call.
        RetrofitManager.getInstance().getUserList(params, tag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            total = result.getTotal();
            list.addAll(result.getList());
            adapter.notifyDataSetChanged();
            dismissLoading();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }, throwable -> {
            // A failed load-more steps back, so the next one asks for the same page again.
            if (!isRefresh) pageIndex--;
            showToast(throwable.getMessage());
            dismissLoading();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
    }
}
