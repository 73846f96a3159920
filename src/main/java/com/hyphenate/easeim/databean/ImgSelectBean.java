/*
 * Describes one item of a multi-type image list: getItemType hands back the constructor's type,
 * such as SELECT_PHOTO or SHOW_PHOTO, so the adapter can choose the view, and the item can carry
 * an image URL.
 */
package com.hyphenate.easeim.databean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImgSelectBean implements MultiItemEntity {

    public static final int SELECT_PHOTO = 0;//选择照片或拍摄

    public static final int SHOW_PHOTO = 1;//展示图片

    private String originUrl;

    private Integer type;  //列表项类型

    public ImgSelectBean(Integer type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Unboxes type, so a null passed to the constructor throws here.
        return type;
    }


    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
