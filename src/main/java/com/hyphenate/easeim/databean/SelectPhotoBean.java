/*
 * Describes one item of a multi-type photo-picking list: getItemType returns the type given to the
 * constructor, normally one of the three constants, so the adapter can choose the view, and the
 * item can also carry a local path and an origin URL as strings.
 */
package com.hyphenate.easeim.databean;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectPhotoBean implements MultiItemEntity {

    public static final int SELECT_CAMERA = 0;

    public static final int SELECT_GALLERY = 1;

    public static final int SELECT_PHOTO = 2;//选择照片或拍摄

    private String localUrl;
    private String originUrl;

    private Integer type;  //列表项类型

    public SelectPhotoBean(Integer type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Unboxes type, so a null passed to the constructor throws NullPointerException here.
        return type;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setLocalUri(Uri selectedUri) {
    }
}
