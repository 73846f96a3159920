/*
 * Binds MinePersonItemBean rows into item_mine_person. The name text comes from the item, while
 * the avatar is loaded rounded from one fixed image address that is the same for every row.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.MinePersonItemBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class MinePersonAdapter extends BaseQuickAdapter<MinePersonItemBean, BaseViewHolder> {


    public MinePersonAdapter(List<MinePersonItemBean> data) {
        super(R.layout.item_mine_person, data);
    }

    public MinePersonAdapter() {
        super(R.layout.item_mine_person);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MinePersonItemBean minePersonItemBean) {
        baseViewHolder.setText(R.id.name, minePersonItemBean.name);
        ImageView img = baseViewHolder.getView(R.id.avatar);
        // The image does not depend on minePersonItemBean; 10 is the rounding value handed to
        // ImageLoader.
        ImageLoader.loadImageRound("https://c-ssl.duitang.com/uploads/item/201604/09/20160409140216_NxkWF.jpeg",img,10);
    }
}
