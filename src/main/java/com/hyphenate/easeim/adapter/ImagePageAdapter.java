/*
 * Shows a list of image address strings as pages, one per string, each loaded by ImageLoader
 * straight into the row's root view.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

public class ImagePageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImagePageAdapter() {
        super(R.layout.item_image_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cast holds only while the root view of item_image_page is an ImageView.
        ImageLoader.loadImage(item,(ImageView)helper.itemView);
    }
}
