/*
 * Binds each coin package from ProductResultBean to a row that shows its name and price.
 */
package com.hyphenate.easeim.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.ProductResultBean;

import java.util.List;

public class CoinAdapter extends BaseQuickAdapter<ProductResultBean.CoinListBean, BaseViewHolder> {

    public CoinAdapter(@Nullable List<ProductResultBean.CoinListBean> data) {
        super(R.layout.item_coin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductResultBean.CoinListBean item) {
        // A name of "60" and a price of "6" display as "60枚" and "￥6". A null value is
        // concatenated as the text "null".
        helper.setText(R.id.name, item.getName() + "枚");
        helper.setText(R.id.value, "￥" + item.getPrice());
    }
}
