/*
 * Binds TestListBean.SourceListBean entries into item_test rows, showing the published title,
 * abstract, publish time and a rounded image taken from the item's media URL. It follows the same
 * name/desc/content/avatar pattern as PostAdapter's type 4.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.TestListBean;
import com.hyphenate.easeim.util.img.ImageLoader;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<TestListBean.SourceListBean, BaseViewHolder> {

    public TestAdapter(List<TestListBean.SourceListBean> list) {
        super(R.layout.item_test, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TestListBean.SourceListBean item) {
        holder.setText(R.id.name, item.getTitle_pub());
        holder.setText(R.id.desc, item.getAbstractX());
        holder.setText(R.id.content, item.getPublish_time());
        ImageView avatar = holder.getView(R.id.avatar);
        // Corner value 40 matches the rounding used for test and group images in PostAdapter.
        ImageLoader.loadImageRound(item.getMedia_url_pub(), avatar, 40);
    }
}
