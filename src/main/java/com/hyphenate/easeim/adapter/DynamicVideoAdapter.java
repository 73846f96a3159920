/*
 * Binds DynamicVideoBean rows: the name view comes from the item, while the cover ImageView and
 * the SampleCoverVideo player are filled from fixed address strings inside convert.
 */
package com.hyphenate.easeim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.DynamicVideoBean;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeim.widget.SampleCoverVideo;

import java.util.List;

public class DynamicVideoAdapter extends BaseQuickAdapter<DynamicVideoBean, BaseViewHolder> {

    public DynamicVideoAdapter(@Nullable List<DynamicVideoBean> data) {
        super(R.layout.item_dynamic_video, data);
    }

    public DynamicVideoAdapter() {
        super(R.layout.item_dynamic_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicVideoBean item) {
        helper.setText(R.id.name, item.name);
        ImageView imgCover = helper.getView(R.id.avatar);
        String testImg = "https://c-ssl.duitang.com/uploads/item/201604/09/20160409140216_NxkWF.jpeg";
        // The cover is loaded with corner radius 10.
        ImageLoader.loadImageRound(testImg, imgCover, 10);
        SampleCoverVideo cover = helper.getView(R.id.video_player);
        String testVideo = "http://203.0.113.10:9011/203.0.113.11/c3pr90ntc0td/v/%E9%A5%BA%E5%AD%90%E4%B8%BB%E5%8A%A8.mp4";
        // setUp is given the address, true and an empty title. It runs on every bind, so a
        // recycled player is set up again each time.
        cover.setUp(testVideo, true, "");
    }

}
