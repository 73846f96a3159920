package com.hyphenate.easeim.event;

import java.util.List;

/**
 * The urls of the uploaded photos, posted on the "photo_select" key.
 */
public class SelectPhotoEvent {
    private List<String> photoData;

    public void setPhotoData(List<String> photoData) {
        this.photoData = photoData;
    }
}
