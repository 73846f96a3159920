/*
 * Drives a photo picker grid whose items are a camera tile, a gallery tile or a chosen photo, each
 * with its own layout keyed by SelectPhotoBean's type constants. Only photo rows need binding, and
 * their delete button is wired through the child-click listener.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.SelectPhotoBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<SelectPhotoBean, BaseViewHolder> {

    public SelectPhotoAdapter(List<SelectPhotoBean> data) {
        super(data);
        addItemType(SelectPhotoBean.SELECT_CAMERA, R.layout.item_select_camera);
        addItemType(SelectPhotoBean.SELECT_GALLERY, R.layout.item_select_gallery);
        addItemType(SelectPhotoBean.SELECT_PHOTO, R.layout.item_select_photo);
        // Only photo layouts appear to carry a del view, so deletion clicks come from those rows.
        addChildClickViewIds(R.id.del);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectPhotoBean photoBean) {
        // Camera and gallery tiles have no case because their layouts are static and need no
        // per-item data.
        switch (baseViewHolder.getItemViewType()) {
            case SelectPhotoBean.SELECT_PHOTO:
                ImageView img = baseViewHolder.getView(R.id.img);
                // Loads from the bean's local path, so photos picked on the device show before any
                // upload.
                ImageLoader.loadImage(photoBean.getLocalUrl(), img);
                break;
        }
    }
}
