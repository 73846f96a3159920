/*
 * Shows recharge history entries, one item_recharge_history row per
 * RechargeCoinResultBean.ListBean. The amount and remaining balance get a coin unit suffix, the
 * balance and date get a label prefix, and the content is shown unchanged.
 */
package com.hyphenate.easeim.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.RechargeCoinResultBean;

import java.util.List;

public class RechargeHistoryAdapter extends BaseQuickAdapter<RechargeCoinResultBean.ListBean, BaseViewHolder> {

    public RechargeHistoryAdapter(List<RechargeCoinResultBean.ListBean> list) {
        super(R.layout.item_recharge_history, list);
    }

    public RechargeHistoryAdapter() {
        super(R.layout.item_recharge_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeCoinResultBean.ListBean s) {
        // getNum() and getCurNum() are joined by string concatenation, so a null value would
        // appear as the text null.
        holder.setText(R.id.value, s.getNum() + "币");
        holder.setText(R.id.last, "余额：" + s.getCurNum() + "币");
        holder.setText(R.id.content, s.getContent());
        holder.setText(R.id.date, "时间：" + s.getDate());
    }
}
