/*
 * Lists the groups the user belongs to in pages, with pull-to-refresh and load-more both driving
 * getData, and opens a group chat when a row or its enter button is tapped. The adapter wraps the
 * same list that getData clears and appends to, so each change is followed by
 * notifyDataSetChanged. Entering a group first calls intoGroupInit on the server and only opens
 * ChatMictivity when that call succeeds. A GROUP_SIGNOUT post on MimiLiveDataBus, sent when
 * GroupInfoActivity leaves a group, reloads the list from page 1.
 */
package com.hyphenate.easeim.ui.notice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GroupMineAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.GroupItemBean;
import com.hyphenate.easeim.databinding.FragmentMyGroupListBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeui.EaseConstant;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyGroupListFragment extends BaseMiFragment<FragmentMyGroupListBinding> {
    private GroupMineAdapter adapter;
    /**
     * Shared with the adapter; getData is the only code that adds or removes entries.
     */
    private List<GroupItemBean> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        adapter = new GroupMineAdapter(list);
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

        // Only the enter_group child view is handled; clicks on other child views do nothing.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.enter_group){
                    GroupItemBean bean = list.get(position);
                    intoGroupInit(bean);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            intoGroupInit(list.get(i));
        });
        // Tied to this fragment as lifecycle owner; every sign-out event triggers a full refresh.
        MimiLiveDataBus.get().with("GROUP_SIGNOUT", String.class).observe(this, v -> {
            getData(true);
        });

    }


    /**
     * The server call is made before navigation; the tapped bean's hxId and name go to
     * ChatMictivity together with the group chat type.
     */
    private void intoGroupInit(GroupItemBean bean){
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("hxId", bean.getHxId());
        Map mapEncry = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().intoGroupInit(mapEncry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // Only result code 1 opens the chat; other codes show the server's description
                    // and the user stays on the list.
                    if(result.getResult() == 1){
                        ChatMictivity.actionStart(getLifecycleActivity(), bean.getHxId(), bean.getName(), EaseConstant.CHATTYPE_GROUP);
                    } else {
                        showToast(result.getDesc());
                    }
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    @Override
    protected void initData() {
        super.initData();
        getData(true);
    }


    /**
     * A refresh starts again at page 1 and empties the list; a load-more asks for the next page.
     * Pages start at 1, so after two load-mores the request is for page 3; a failed one is asked
     * for again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            list.clear();
            // Clearing and notifying before the request removes the old rows at once, so a failed
            // refresh leaves the list empty.
            adapter.notifyDataSetChanged();
        } else {
            pageIndex++;
        }
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        // pageNum is sent as a decimal string, for example "2" on the first load-more after a
        // refresh.
        params.put("pageNum", "" + pageIndex);
        Map mapEncry = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().mgGroupList(mapEncry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    list.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    // Both finish calls run on every result because one callback serves both
                    // refresh and load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }, e -> {
                    // A refresh is not stepped back, since it already set page 1.
                    if (!isRefresh) pageIndex--;
                    showToast(e.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }


}
