package com.hyphenate.easeim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.hyphenate.easeim.util.img.ImageLoader;

/**
 * A video player with a cover image, used for a picked video before publishing and for the rows of
 * the video list. The cover shows in the poster until playback starts.
 */
public class SampleCoverVideo extends JzvdStd {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the video to play in the normal (not fullscreen) screen. With looping the video starts
     * over when it reaches its end.
     */
    public void setUp(String url, boolean looping, String title) {
        JZDataSource dataSource = new JZDataSource(url, title);
        dataSource.looping = looping;
        setUp(dataSource, SCREEN_NORMAL);
    }

    /**
     * Loads the cover from a local path or a url into the poster; the colour fills it while it
     * loads, or when the path is empty or cannot be read.
     */
    public void loadCoverImage(String path, int colorRes) {
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImagePlaceholder(path, posterImageView, colorRes);
    }

    public ImageView getBackButton() {
        return backButton;
    }
}
