package com.hyphenate.easeim.databean;

/**
 * Body of an upload: the stored file's url, or desc when url is empty.
 */
public class MediaUrlBean {
    private String url;
    private String desc;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
