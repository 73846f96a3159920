/*
 * Binds the user's own groups from GroupItemBean rows: name, intro, rounded avatar, and male and
 * female counts through the male_num and female_num format strings. Each row also gets a
 * horizontal strip of member avatars, and taps on enter_group arrive as child clicks.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.GroupItemBean;
import com.hyphenate.easeim.util.HorizontalMarginItemDecoration;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class GroupMineAdapter extends BaseQuickAdapter<GroupItemBean, BaseViewHolder> {

    public GroupMineAdapter(@Nullable List<GroupItemBean> data) {
        super(R.layout.item_group_mine, data);
        addChildClickViewIds(R.id.enter_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupItemBean item) {
        helper.setText(R.id.name, item.getName());

        ImageView imgAvatar = helper.getView(R.id.img_head);
        ImageLoader.loadImageRound(item.getAvatar(), imgAvatar, 40);
        helper.setText(R.id.desc, item.getIntro());
        helper.setText(R.id.male_num, imgAvatar.getContext().getString(R.string.male_num, item.getMaleNum()));
        helper.setText(R.id.female_num, imgAvatar.getContext().getString(R.string.female_num, item.getFemaleNum()));

        RecyclerView recyView = helper.findView(R.id.item_list_view);
        // The nested list is built once per row view. Only when its adapter is missing or of
        // another type are the decoration, horizontal layout manager and AvaterRoundAdapter added,
        // which keeps recycled rows from collecting extra decorations.
        if (recyView.getAdapter() == null || !(recyView.getAdapter() instanceof AvaterRoundAdapter)) {
            AvaterRoundAdapter avaterAdapter = new AvaterRoundAdapter();
            HorizontalMarginItemDecoration itemDecoration = new HorizontalMarginItemDecoration(recyView.getContext(), 0, 0, 0, 0, -10);
            recyView.addItemDecoration(itemDecoration);
            recyView.setLayoutManager(new LinearLayoutManager(recyView.getContext(), RecyclerView.HORIZONTAL, false));
            recyView.setAdapter(avaterAdapter);
        }
        ((AvaterRoundAdapter) recyView.getAdapter()).setList(item.getUsers());
    }
}
