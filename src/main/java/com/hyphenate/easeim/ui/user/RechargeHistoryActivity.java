/*
 * Shows the user's coin recharge history in a list. initView wires the back button and binds a
 * RechargeHistoryAdapter to the shared list field, with an empty-state layout. initData then calls
 * getData, which fetches the history on an IO thread, appends the rows to that same list on the
 * main thread and refreshes the adapter. A failed request only shows a toast with the error
 * message.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.RechargeHistoryAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.RechargeCoinResultBean;
import com.hyphenate.easeim.databinding.ActivityRechargeHistoryBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class RechargeHistoryActivity extends BaseMiActivity<ActivityRechargeHistoryBinding> {
    private RechargeHistoryAdapter adapter;
    /**
     * The adapter is built on this list instance, so getData adds rows to it in place and then
     * notifies the adapter.
     */
    private List<RechargeCoinResultBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new RechargeHistoryAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layput_empty);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        showLoading();
        // The request has no parameters of its own, so an empty map is passed through the common
        // encrypt wrapper.
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getCoinHistoryList(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Rows are appended rather than replacing the list, so a second call would
                    // duplicate them; getData runs once, from initData.
                    list.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
}
