/*
 * Shows a list of image URL strings. Each row's root view is the ImageView itself, and ImageLoader
 * fills it from the URL with corner radius 4.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class AvaterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public AvaterAdapter(@Nullable List<String> data) {
        super(R.layout.item_avater, data);
    }

    public AvaterAdapter() {
        super(R.layout.item_avater);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cast requires the root of item_avater to be an ImageView, because no child view is
        // looked up.
        ImageView imgAvater = (ImageView) helper.itemView;
        ImageLoader.loadImageRound(item, imgAvater, 4);

    }
}
