/*
 * Lists groups under section headers, where each GroupEntity wraps a GroupBean. Header entries
 * show only the group name as a title. Normal entries show name, intro, avatar, male and female
 * counts, a join or enter button, and a horizontal strip of member avatars. Taps on enter_group
 * are delivered as child clicks.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.GroupBean;
import com.hyphenate.easeim.databean.GroupEntity;
import com.hyphenate.easeim.util.HorizontalMarginItemDecoration;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class GroupAdapter extends BaseSectionQuickAdapter<GroupEntity, BaseViewHolder> {

    public GroupAdapter(int layoutResId, int sectionHeadResId, List<GroupEntity> data) {
        // The header layout goes to the super constructor, and item rows use layoutResId under
        // SectionEntity.NORMAL_TYPE.
        super(sectionHeadResId, data);
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId);
        addChildClickViewIds(R.id.enter_group);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, GroupEntity item) {
        helper.setText(R.id.title, item.getObject().getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEntity item) {
        GroupBean groupBean = item.getObject();

        helper.setText(R.id.name, groupBean.getName());
        helper.setText(R.id.desc, groupBean.getIntro());

        ImageView imgAvatar = helper.getView(R.id.img_head);
        ImageLoader.loadImageRound(groupBean.getAvatar(), imgAvatar, 40);
        // male_num and female_num are format strings, and each count fills its argument.
        helper.setText(R.id.male_num, imgAvatar.getContext().getString(R.string.male_num, groupBean.getMaleNum()));
        helper.setText(R.id.female_num, imgAvatar.getContext().getString(R.string.female_num, groupBean.getFemaleNum()));
        // A getIsJoin of "0" shows 加入群聊 and any other value shows 进入群聊. It must not be null, since
        // equals is called on it.
        helper.setText(R.id.enter_group, groupBean.getIsJoin().equals("0") ? "加入群聊" : "进入群聊");

        RecyclerView recyView = helper.findView(R.id.item_list_view);
        // Rows are recycled, so the nested list is set up only when it lacks an
        // AvaterRoundAdapter, and later binds reuse it. Adding the decoration on every bind would
        // stack its offsets.
        if (recyView.getAdapter() == null || !(recyView.getAdapter() instanceof AvaterRoundAdapter)) {
            AvaterRoundAdapter avaterAdapter = new AvaterRoundAdapter();
            HorizontalMarginItemDecoration itemDecoration = new HorizontalMarginItemDecoration(recyView.getContext(), 0, 0, 0, 0, -10);
            recyView.addItemDecoration(itemDecoration);
            recyView.setLayoutManager(new LinearLayoutManager(recyView.getContext(), RecyclerView.HORIZONTAL, false));
            recyView.setAdapter(avaterAdapter);
        }
        ((AvaterRoundAdapter)recyView.getAdapter()).setList(groupBean.getUsers());
    }


}
