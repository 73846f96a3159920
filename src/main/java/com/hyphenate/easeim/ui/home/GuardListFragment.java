/*
 * Shows a paged list of guard members with pull-to-refresh and load-more, and opens a user page
 * when a row is tapped. The int given to getInstance is carried in the arguments bundle and read
 * back in initView, where it picks which server list getData requests. Refresh and load-more both
 * go through getData, which shares pageIndex and list with the adapter. initView must run before
 * initData, since getData uses the adapter.
 */
package com.hyphenate.easeim.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GuardPersonAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.GuardListResultBean;
import com.hyphenate.easeim.databinding.FragmentGuardListBinding;
import com.hyphenate.easeim.ui.user.UserPageActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 守护列表
 */
public class GuardListFragment extends BaseMiFragment<FragmentGuardListBinding> {

    /**
     * Bundle key under which getInstance stores the list kind and initView reads it back.
     */
    private static String TYPE = "TYPE";
    /**
     * Stays -1 until initView reads the argument. A value of 1 requests the given list; 0 and any
     * other value request the received list.
     */
    private int type = -1;
    public static BaseMiFragment getInstance(int type){
        GuardListFragment fragment = new GuardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }
    private GuardPersonAdapter adapter;
    /**
     * The adapter draws this list directly, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<GuardListResultBean.ListBean> list = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    public void initView() {
        type = getArguments().getInt(TYPE,-1);
        adapter = new GuardPersonAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layput_empty);

        //刷新监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        //加载监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        //跳转详情
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position indexes list, the same list the adapter draws, and that
                // row's id opens the user page.
                UserPageActivity.actionStart(mContext,list.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getData(true);
    }

    /**
     * pageIndex always holds the page being requested. A refresh resets it to 1 and empties the
     * list; a load-more bumps it before the request goes out and steps it back if that fails.
     */
    private void getData(boolean isRefresh){
        if(isRefresh){
            pageIndex = 1;
            list.clear();
            // Clearing before the request makes the old rows vanish at once, and the empty view
            // shows until the first page arrives.
            adapter.notifyDataSetChanged();
        }else {
            pageIndex ++;
        }
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        // Sent as a decimal string; for example, the first load-more after a refresh sends "2".
        paramMap.put("pageNum",""+pageIndex);
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        String path = "";
        switch (type){
            case 0:
                path = "getReceiveMemberList";

                break;
            case 1:
                path = "getGiveMemberList";
                break;
            default:
                path = "getReceiveMemberList";
                break;
        }
        RetrofitManager.getInstance().getGuardList(path,map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean->{

            // Rows are appended only while the server's total exceeds what is held. For example,
            // with total 25 and 25 rows already shown, a further page adds nothing.
            if(bean.getTotal() > list.size()){
                list.addAll(bean.getList());
            }
            adapter.notifyDataSetChanged();
            dismissLoading();
            // Both finish calls run whichever gesture started the request, so the header or the
            // footer stops spinning either way.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        },e->{
            // Undoes the earlier increment so the next load-more asks for the same page again; a
            // failed refresh keeps page 1.
            if(!isRefresh) pageIndex --;
            showToast(e.getMessage());
            dismissLoading();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
    }
}
