/*
 * Binds guard membership types to selectable rows. Each row shows "守护" followed by the name, and
 * the amount followed by "金币".
 */
package com.hyphenate.easeim.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.GuradTypeResultBean;

import java.util.List;

public class GuardTypeAdapter extends BaseQuickAdapter<GuradTypeResultBean.MemberTypeListBean, BaseViewHolder> {

    public GuardTypeAdapter(@Nullable List<GuradTypeResultBean.MemberTypeListBean> data) {
        super(R.layout.item_guard_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuradTypeResultBean.MemberTypeListBean item) {
        // The row's selected state mirrors the item's active flag. convert only reads the flag, so
        // the caller must change active and refresh for the highlight to move.
        helper.itemView.setSelected(item.active);
        helper.setText(R.id.name,   "守护" +item.getName());
        helper.setText(R.id.price, item.getAmount() + "金币");
    }
}
