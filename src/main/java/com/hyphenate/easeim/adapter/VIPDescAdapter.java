/*
 * Lists membership perks, one item_member_desc row per VIPDescBean, showing the bean's icon
 * resource with its name and description.
 */
package com.hyphenate.easeim.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.VIPDescBean;

import java.util.List;

public class VIPDescAdapter extends BaseQuickAdapter<VIPDescBean, BaseViewHolder> {

    public VIPDescAdapter(List<VIPDescBean> list) {
        super( R.layout.item_member_desc, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, VIPDescBean s) {
        // resource must be a valid drawable id, since it is passed straight to setImageResource.
        holder.setImageResource(R.id.logo, s.resource);
        holder.setText(R.id.type, s.name);
        holder.setText(R.id.give_away, s.desc);
    }
}
