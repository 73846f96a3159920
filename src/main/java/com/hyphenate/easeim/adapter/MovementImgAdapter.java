/*
 * Shows chosen photo address strings in a list, loading each into the row's img view. A tap on a
 * row's del view reaches the child-click listener the caller sets, along with that row's position.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class MovementImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MovementImgAdapter(List<String> data) {
        super(R.layout.item_movement_select_photo, data);
        addChildClickViewIds(R.id.del);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView img = holder.getView(R.id.img);
        ImageLoader.loadImage(url, img);
    }
}
