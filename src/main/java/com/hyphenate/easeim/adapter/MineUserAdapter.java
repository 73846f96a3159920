/*
 * Binds user profiles into item_mine_person rows through a custom holder that carries its own
 * horizontal photo strip. convert fills the texts, badges and avatar from the MineUserBean, then
 * hands the album to the holder's inner adapter. When the album has photos, the strip shows and
 * the intro text hides; with none, it is the other way round.
 */
package com.hyphenate.easeim.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.MineUserBean;
import com.hyphenate.easeim.util.HorizontalMarginItemDecoration;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;
import java.util.Objects;

/**
 * impr: 我的女生
 */
public class MineUserAdapter extends BaseQuickAdapter<MineUserBean, MineUserAdapter.MineGirlViewHolder> {

    public MineUserAdapter(List<MineUserBean> data) {
        super(R.layout.item_mine_person, data);
    }

    public MineUserAdapter() {
        super(R.layout.item_mine_person);
    }

    @Override
    protected void convert(MineGirlViewHolder baseViewHolder, MineUserBean mineUserBean) {
        baseViewHolder.setText(R.id.name, mineUserBean.getNick());
        // Joins age, constellation and city with " | ", and appends distance only when it is
        // non-empty; with age 22 and no distance, the line ends at the city name.
        baseViewHolder.setText(R.id.desc, mineUserBean.getAge() + "岁" + " | " + mineUserBean.getConstellation()
                + " | " + mineUserBean.getCityName() + (TextUtils.isEmpty(mineUserBean.getDistance()) ? "" : " | " + mineUserBean.getDistance()));
        // A null or empty intro falls back to a fixed placeholder text.
        baseViewHolder.setText(R.id.content, TextUtils.isEmpty(mineUserBean.getTextIntro()) ? "Ta没有留下任何东西" : mineUserBean.getTextIntro());
        // label shows at most one badge: 2 shows real, 1 shows god, and any other value hides
        // both.
        baseViewHolder.setGone(R.id.real, !(mineUserBean.getLabel() == 2));
        baseViewHolder.setGone(R.id.god, !(mineUserBean.getLabel() == 1));
        // sex 1 picks the female icon; every other value, including 0, picks the male one.
        baseViewHolder.setImageResource(R.id.sex, mineUserBean.getSex() == 1 ? R.drawable.icon_femail : R.drawable.icon_male);
        ImageView img = baseViewHolder.getView(R.id.avatar);
        ImageLoader.loadImageRound(mineUserBean.getAvatar(), img, 1000);
        // The VIP badge shows only for a memberStatus of 1 or more.
        baseViewHolder.setGone(R.id.img_vip, mineUserBean.getMemberStatus() < 1);
        // The album is replaced on every bind, so a recycled row does not keep the previous user's
        // strip contents.
        baseViewHolder.adapter.setList(mineUserBean.getAlbum());
        List<String> list = mineUserBean.getAlbum();
        // A null album and an empty one both count as no photos.
        boolean noPhoto = list == null || list.size() <= 0;
        baseViewHolder.setGone(R.id.item_list_view, noPhoto);
        baseViewHolder.setGone(R.id.content, !noPhoto);
    }

    /**
     * Strip setup happens in the constructor, once per created holder, and each holder owns its
     * own AvaterAdapter. Rows therefore never share photo data, and rebinding only changes the
     * list.
     */
    static class MineGirlViewHolder extends BaseViewHolder {
        AvaterAdapter adapter = new AvaterAdapter();

        public MineGirlViewHolder(View itemView) {
            super(itemView);
            RecyclerView listView = findView(R.id.item_list_view);
            HorizontalMarginItemDecoration decoration = new HorizontalMarginItemDecoration(itemView.getContext(), 0, 0, 0, 0, 2);
            // requireNonNull throws at holder creation if the layout lacks item_list_view.
            Objects.requireNonNull(listView).addItemDecoration(decoration);

            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(adapter);
        }
    }
}
