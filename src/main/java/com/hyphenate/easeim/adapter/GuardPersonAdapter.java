/*
 * Binds guard list entries to rows with nickname, intro, a round avatar and a VIP badge.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.GuardListResultBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class GuardPersonAdapter extends BaseQuickAdapter<GuardListResultBean.ListBean, BaseViewHolder> {

    public GuardPersonAdapter(@Nullable List<GuardListResultBean.ListBean> data) {
        super(R.layout.item_guard_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardListResultBean.ListBean item) {
        helper.setText(R.id.name, item.getNick());
        helper.setText(R.id.desc, item.getTextIntro());

        ImageView imgAvatar = helper.getView(R.id.avatar);
        // The avatar gets corner radius 1000, the same value HomeGirlAdapter uses for its avatars.
        ImageLoader.loadImageRound(item.getAvatar(), imgAvatar, 1000);
        // Statuses are strings here, so they are compared against "0" with equals. The badge is
        // hidden only when neither status is set.
        helper.setGone(R.id.img_vip, item.getMemberStatus().equals("0")
                && item.getGuardStatus().equals("0"));

    }
}
