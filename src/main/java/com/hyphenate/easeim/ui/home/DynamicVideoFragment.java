/*
 * Shows a vertical list of video entries held in memory, with nothing fetched from the network.
 * initView must run before initData, because initData adds to the list the adapter was built on
 * and then notifies that adapter. Pull-to-refresh and load-more only close their indicators.
 */
package com.hyphenate.easeim.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.adapter.DynamicVideoAdapter;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.DynamicVideoBean;
import com.hyphenate.easeim.databinding.FragmentMovementPhotoBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicVideoFragment extends BaseMiFragment<FragmentMovementPhotoBinding> {

    private DynamicVideoAdapter adapter;
    private List<DynamicVideoBean> list = new ArrayList<>();


    @Override
    public void initView() {
        adapter = new DynamicVideoAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after a 2000 ms delay and leaves the list
                // unchanged.
                binding.refreshLayout.finishRefresh(2000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Three fixed entries are appended each time initData runs, and nothing is cleared first.
        list.add(new DynamicVideoBean("张三"));
        list.add(new DynamicVideoBean("张三"));
        list.add(new DynamicVideoBean("张三"));

        adapter.notifyDataSetChanged();
    }
}
