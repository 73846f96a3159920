/*
 * Backs a photo grid with two row kinds, keyed by the bean's item type. SELECT_PHOTO rows use
 * item_select_img and bind no item data. SHOW_PHOTO rows load the bean's original URL into their
 * img view. Taps on a row's del view reach the caller through the library's child-click listener.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.ImgSelectBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class ImgSelectAdapter extends BaseMultiItemQuickAdapter<ImgSelectBean, BaseViewHolder> {
    public ImgSelectAdapter(List<ImgSelectBean> data) {
        super(data);
        addItemType(ImgSelectBean.SELECT_PHOTO, R.layout.item_select_img);
        addItemType(ImgSelectBean.SHOW_PHOTO, R.layout.item_show_img);
        addChildClickViewIds(R.id.del);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImgSelectBean imgSelectBean) {
        switch (baseViewHolder.getItemViewType()) {
            case ImgSelectBean.SELECT_PHOTO:
                // Rows of this type show only their layout; nothing from imgSelectBean is read.
                break;
            case ImgSelectBean.SHOW_PHOTO:
                ImageView imageView = baseViewHolder.getView(R.id.img);
                ImageLoader.loadImage(imgSelectBean.getOriginUrl(), imageView);
                break;
        }
    }
}
