package com.hyphenate.easeim.databean;

/**
 * The url of a paid video post.
 */
public class VideoUrlBean {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
