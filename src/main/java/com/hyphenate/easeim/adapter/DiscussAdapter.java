package com.hyphenate.easeim.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.DiscussListBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

/**
 * Comment rows. The reply button is registered for child clicks so the host can react to it.
 */
public class DiscussAdapter extends BaseQuickAdapter<DiscussListBean.ListDTO, BaseViewHolder> {

    public DiscussAdapter(@Nullable List<DiscussListBean.ListDTO> data) {
        super(R.layout.item_discuss, data);
        addChildClickViewIds(R.id.repeate);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussListBean.ListDTO item) {
        ImageView imgAvatar = helper.getView(R.id.avatar);
        ImageLoader.loadImageRound(item.getUserInfo().getAvatar(), imgAvatar, 100);
        helper.setText(R.id.name, item.getUserInfo().getNick());
        helper.setText(R.id.date, item.getCtime());
        String content = item.getContent();
        // Content in the form "quoted//:reply" is split in two. For example, "a//:b" shows "a" as
        // follow_content and "b" as content. Only the first two parts are used; an empty part stays
        // as "", so "a//:" shows an empty content.
        if(!TextUtils.isEmpty(content) && content.contains("//:")){
            helper.setGone(R.id.follow_content, false);
            String[] split = content.split("//:", -1);
            helper.setText(R.id.follow_content, split[0]);
            helper.setText(R.id.content, split[1]);
        }else {
            helper.setText(R.id.content, item.getContent());
            helper.setGone(R.id.follow_content, true);
        }

    }
}
