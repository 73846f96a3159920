/*
 * Lists posts as photo cards. Author name, avatar, content and send time come from the PostBean,
 * while the large photo alternates between two fixed image addresses by row position.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.PostBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class MovementPhotoAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {
    public MovementPhotoAdapter(List<PostBean> data) {
        super(R.layout.item_movement_photo, data);
    }

    public MovementPhotoAdapter() {
        super(R.layout.item_movement_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostBean postBean) {
        // getUserInfo() must be non-null; it is read here for the name and again below for the
        // avatar.
        holder.setText(R.id.name, postBean.getUserInfo().getNick());
        holder.setText(R.id.content, postBean.getContent());
        holder.setText(R.id.send_time, postBean.getCtime());
        ImageView img = holder.getView(R.id.avatar);
        ImageLoader.loadImageRound(postBean.getUserInfo().getAvatar(), img, 10);
        img = holder.getView(R.id.photo);
        // Even layout positions get the first address and odd ones the second, so rows 0 and 2
        // share one image while rows 1 and 3 share the other; the post's own photos are not used.
        ImageLoader.loadImageRoundFit(holder.getLayoutPosition() % 2 == 0 ? "https://c-ssl.duitang.com/uploads/item/201604/09/20160409140216_NxkWF.jpeg" : "https://c-ssl.duitang.com/uploads/blog/202102/20/20210220220506_8dc14.jpeg", img, 40);
    }
}
