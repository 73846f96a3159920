/*
 * Full-screen pager over a list of image strings that opens at a given index and returns with the
 * back button.
 */
package com.hyphenate.easeim.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.adapter.ImagePageAdapter;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityGalleryBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseMiActivity<ActivityGalleryBinding> {
    private static final String IMG_LIST = "IMG_LIST";
    private static final String POSITION_DATA = "POSITION_DATA";
    private List<String>imgList=new ArrayList<>();
    /**
     * The list goes into the intent as Serializable, so the caller must pass a serializable List
     * such as ArrayList. The position is the page shown first.
     */
    public static void actionStart(Context context, List<String>imgList,int position) {
        Intent intent=new Intent(context, GalleryActivity.class);
        intent.putExtra(IMG_LIST, (Serializable) imgList);
        intent.putExtra(POSITION_DATA,position);
        context.startActivity(intent);
    }
    ImagePageAdapter imageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class already sees false while it creates the
        // screen; ImmersionBar then handles the status bar in initView.
        useLocalSystemFit = false;
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);



        ImmersionBar.with(mContext).init();
        imgList= (List<String>) getIntent().getSerializableExtra(IMG_LIST);
        int position=getIntent().getIntExtra(POSITION_DATA,0);
        binding.banner.setAutoPlay(false);
        imageAdapter = new ImagePageAdapter();
        binding.banner.setAdapter(imageAdapter);
        // Items are set before setCurrentItem so the requested page exists; a missing position
        // extra opens the first page.
        imageAdapter.setList(imgList);
        binding.banner.setCurrentItem(position);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
