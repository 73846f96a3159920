/*
 * Shows image URL strings in item_gallery rows whose root view is itself the ImageView, loaded
 * with corner radius 10.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public GalleryAdapter(@Nullable List<String> data) {
        super(R.layout.item_gallery, data);
    }

    public GalleryAdapter() {
        super(R.layout.item_gallery);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cast requires the layout root to be an ImageView; any other root throws
        // ClassCastException on bind.
        ImageView img = (ImageView) helper.itemView;
        ImageLoader.loadImageRound(item, img, 10);
    }
}
