package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

/**
 * Banner pages of a user's photo album, one image per page, cropped to fill the header.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = (ImageView) helper.itemView;
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(item, img);
    }
}
