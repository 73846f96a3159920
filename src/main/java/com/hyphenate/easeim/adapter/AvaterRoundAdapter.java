/*
 * Shows image URL strings as avatars. Each row's root is the ImageView, loaded at corner radius
 * 100. GroupAdapter and GroupMineAdapter nest it in their member strips.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class AvaterRoundAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public AvaterRoundAdapter(@Nullable List<String> data) {
        super(R.layout.item_round_avater, data);
    }

    public AvaterRoundAdapter() {
        super(R.layout.item_round_avater);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgAvater = (ImageView) helper.itemView;
        // The layout and the radius of 100 are all that set this apart from AvaterAdapter, which
        // passes 4.
        ImageLoader.loadImageRound(item, imgAvater, 100);

    }
}
