/*
 * Shows notifications in four layouts keyed by item types 1, 2, 3 and 5. Every type first gets the
 * sender name, time and rounded avatar. The switch then sets the action text for types 2, 3 and 5,
 * and type 3 also shows the liked item's image and content. NoticeBean is used without an import,
 * so it belongs to this package.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class NoticeAdapter extends BaseMultiItemQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeBean> data) {
        super(data);
        addItemType(1, R.layout.item_notice_sysytem);
        addItemType(2, R.layout.item_notice_fans);
        addItemType(3, R.layout.item_notice_love);
        addItemType(5, R.layout.item_notice_discuss);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeBean noticeBean) {

        // These shared fields are set before the switch, so every registered layout must contain
        // name, time and avatar views.
        baseViewHolder.setText(R.id.name, noticeBean.getUName());
        baseViewHolder.setText(R.id.time, noticeBean.getCtime());
        ImageView img = baseViewHolder.getView(R.id.avatar);
        ImageLoader.loadImageRound(noticeBean.getUPhoto(), img, 100);
        switch (baseViewHolder.getItemViewType()) {
            // Type 1 rows show only the shared fields set above.
            case 1:
                break;
            case 2:
                baseViewHolder.setText(R.id.operate, "关注了你");
                break;
            case 3:
                baseViewHolder.setText(R.id.operate, "点赞了");
                // img_inside and content are looked up only in this case, so only the type-3
                // layout needs those views.
                ImageView imgInsider = baseViewHolder.getView(R.id.img_inside);
                ImageLoader.loadImageRound(noticeBean.getSImage(), imgInsider, 100);
                ImageLoader.loadImageError(noticeBean.getSImage(), imgInsider, R.drawable.icon_audio_play);
                baseViewHolder.setText(R.id.content, noticeBean.getSContent());
                break;
            case 5:
                baseViewHolder.setText(R.id.operate, "回复了");
                break;
        }
    }
}
