/*
 * Binds PrivateLetterBean entries into item_private_letter rows; only the name text is taken from
 * the item, while the avatar and badge are set the same way for every row.
 */
package com.hyphenate.easeim.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.PrivateLetterBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class PrivateLetterAdapter extends BaseQuickAdapter<PrivateLetterBean, BaseViewHolder> {

    public PrivateLetterAdapter(List<PrivateLetterBean> list) {
        super( R.layout.item_private_letter, list);
    }

    public PrivateLetterAdapter() {
        super(R.layout.item_private_letter);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrivateLetterBean s) {
        holder.setText(R.id.name, s.name);
        ImageLoader.loadImageRound("https://c-ssl.duitang.com/uploads/item/201604/09/20160409140216_NxkWF.jpeg", holder.getView(R.id.avatar), 10);
        holder.setText(R.id.badge, "99+");
    }
}
