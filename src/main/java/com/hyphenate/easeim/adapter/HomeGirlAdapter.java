/*
 * Shows profile cards from GirlsShowItemBean. A custom HomeGirlViewHolder gives each card one
 * horizontal AvaterAdapter strip for the album. convert fills the text, badges and avatar. It then
 * shows the album strip, or the text intro when there are no photos.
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
import com.hyphenate.easeim.databean.GirlsShowItemBean;
import com.hyphenate.easeim.util.HorizontalMarginItemDecoration;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class HomeGirlAdapter extends BaseQuickAdapter<GirlsShowItemBean, HomeGirlAdapter.HomeGirlViewHolder> {

    public HomeGirlAdapter(List<GirlsShowItemBean> girlsShowItems) {
        super(R.layout.item_girls_show, girlsShowItems);
    }

    public HomeGirlAdapter() {
        super(R.layout.item_girls_show);
    }

    @Override
    protected void convert(HomeGirlViewHolder helper, GirlsShowItemBean item) {
        helper.setText(R.id.name, item.getNick());
        // Age 22, constellation "A", city "B" and an empty distance give "22岁 | A | B". A distance
        // is appended after " | " only when it is present.
        helper.setText(R.id.desc, item.getAge() + "岁 | " + item.getConstellation() + " | " + item.getCityName() + (TextUtils.isEmpty(item.getDistance()) ? "" : " | " + item.getDistance()));
        helper.setText(R.id.content, TextUtils.isEmpty(item.getTextIntro()) ? "Ta没有留下任何东西" : item.getTextIntro());
        // Label 2 shows the real badge and label 1 the god badge. Any other value hides both.
        helper.setGone(R.id.real, item.getLabel() != 2);
        helper.setGone(R.id.god, item.getLabel() != 1);
        // Sex 1 picks icon_femail, and every other value shows icon_male.
        helper.setImageResource(R.id.sex, item.getSex() == 1 ? R.drawable.icon_femail : R.drawable.icon_male);

        ImageView imgAvatar = helper.getView(R.id.avatar);
        ImageLoader.loadImageRound(item.getAvatar(), imgAvatar, 1000);
        helper.setGone(R.id.img_vip, item.getMemberStatus() != 1);

        helper.adapter.setList(item.getAlbum());

        List<String> list = item.getAlbum();
        // A null or empty album hides the strip and shows the content text, including its
        // fallback. Any photo does the opposite.
        boolean isList = list != null && list.size() > 0;
        helper.setGone(R.id.item_list_view, !isList);
        helper.setGone(R.id.content, isList);

    }


    /**
     * The nested RecyclerView is configured once, when the holder is created. Binds only call
     * setList on this holder's adapter.
     */
    static class HomeGirlViewHolder extends BaseViewHolder {

        AvaterAdapter adapter = new AvaterAdapter();

        public HomeGirlViewHolder(View view) {
            super(view);

            RecyclerView recyclerView = findView(R.id.item_list_view);
            HorizontalMarginItemDecoration itemDecoration = new HorizontalMarginItemDecoration(view.getContext(), 0, 0, 0, 0, 2);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

        }
    }
}
