/*
 * Fills the three-column image grid inside a multi-image post, one rounded thumbnail with corner
 * 10 per URL string. Both PostAdapter and PostInPageAdapter create it with the empty constructor
 * and then replace its list on each bind.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class PostImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PostImgAdapter(List<String> list) {
        super( R.layout.item_post_img, list);
    }

    public PostImgAdapter() {
        super(R.layout.item_post_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // The whole item view is cast to ImageView, so item_post_img's root must be an ImageView
        // or binding throws ClassCastException.
        ImageView avatar = (ImageView) holder.itemView;
        ImageLoader.loadImageRound(s, avatar, 10);
    }
}
