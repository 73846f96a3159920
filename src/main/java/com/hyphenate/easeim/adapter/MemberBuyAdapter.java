/*
 * Lists membership offers, one row per MemberListBean. The bean's active flag drives the selected
 * state of the row and the enabled state of its four text views, and the remaining setters fill
 * name, gift coins, price and discount.
 */
package com.hyphenate.easeim.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.ProductResultBean;

import java.util.List;

/**
 * impr: 会员vip
 */
public class MemberBuyAdapter extends BaseQuickAdapter<ProductResultBean.MemberListBean, BaseViewHolder> {
    public MemberBuyAdapter(List<ProductResultBean.MemberListBean> data) {
        super(R.layout.item_member_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductResultBean.MemberListBean bean) {
        // setSelected and setEnabled only change view state, so how an active offer looks depends
        // on the layout's resources.
        holder.itemView.setSelected(bean.active);
        holder.setEnabled(R.id.type, bean.active);
        holder.setEnabled(R.id.give_away, bean.active);
        holder.setEnabled(R.id.price, bean.active);
        holder.setEnabled(R.id.desc, bean.active);
        holder.setText(R.id.type, bean.getName());
        holder.setText(R.id.give_away, "赠送" + bean.getCoinNum() + "金币");
        // A coin count of 0 hides the gift line set just above; any other count, for example 30,
        // leaves the built label visible.
        holder.setGone(R.id.give_away, bean.getCoinNum() == 0);
        holder.setText(R.id.price, "￥" + bean.getPrice());
        holder.setText(R.id.desc, bean.getDiscount());
    }
}
