/*
 * Plays the video whose URL actionStart passes in, starting playback as soon as the data is set
 * up, and releases every Jzvd player whenever the screen is paused.
 */
package com.hyphenate.easeim.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityVideo2Binding;

public class VideoActivity extends BaseMiActivity<ActivityVideo2Binding> {
    /**
     * Intent extra key that carries the video URL from actionStart to initData.
     */
    private final static String VIDEO_URL = "VIDEO_URL";
    private String videoUrl = null;
    public static void actionStart(Context context, String url){
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO_URL, url);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        // The second argument is the player's title, left empty.
        binding.videoPlayer.setUp(videoUrl,"");
        binding.videoPlayer.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
