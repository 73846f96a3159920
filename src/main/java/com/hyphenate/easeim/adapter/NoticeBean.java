/*
 * Read-only model of one notice row in a multi-type list. The list adapter calls getItemType,
 * which returns type, to pick the row layout. etype tells which of uid or eid names the target.
 */
package com.hyphenate.easeim.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A notice: type 1 system, 2 fans, 3 like, 5 reply; etype 1 opens user uid, 2 post eid.
 */
public class NoticeBean implements MultiItemEntity {
    /**
     * The server's number is used directly as the view type, with no mapping, so a new notice kind
     * needs a matching layout registered in the adapter.
     */
    private int type;
    private int etype;
    private String uid;
    private String eid;
    private String uName;
    private String ctime;
    private String uPhoto;
    private String sImage;
    private String sContent;

    public int getEtype() {
        return etype;
    }

    public String getUid() {
        return uid;
    }

    public String getEid() {
        return eid;
    }

    public String getUName() {
        return uName;
    }

    public String getCtime() {
        return ctime;
    }

    public String getUPhoto() {
        return uPhoto;
    }

    public String getSImage() {
        return sImage;
    }

    public String getSContent() {
        return sContent;
    }

    @Override
    public int getItemType() {
        // Returns the raw type field itself, so the MultiItemEntity contract is met without a
        // lookup table.
        return type;
    }
}
