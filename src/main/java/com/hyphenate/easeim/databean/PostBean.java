/*
 * Holds one row of the square feed; a multi-type list adapter calls getItemType to pick the row's
 * layout, and the nested UserInfo carries the author shown on that row. Counts and flags arrive as
 * strings, and only isLike and showMore can change after the row is filled, so the screen can
 * update them in place.
 */
package com.hyphenate.easeim.databean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A square row. itemType: 0 text, 1 pictures, 2 voice, 3 video, 4 quiz, 5 group, 6 ad. showMore is screen state.
 */
public class PostBean implements MultiItemEntity {
    /**
     * Public and starts true for each new row, so screen code toggles it directly without a
     * setter.
     */
    public boolean showMore = true;
    private String id;
    private List<String> photos;
    private String title;
    private String content;
    private String ctime;
    private String likeNum;
    private String commentNum;
    private String address;
    /**
     * A string flag and the one field of the row with a setter, so a tap can update it without
     * reloading.
     */
    private String isLike;
    private String audioUrl;
    private String duration;
    private String videoPic;
    private String linkUrl;
    private int gchatStatus;
    private String hxId;
    private UserInfo userInfo;
    private int itemType;

    public String getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getAddress() {
        return address;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getGchatStatus() {
        return gchatStatus;
    }

    public String getHxId() {
        return hxId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the stored itemType unchanged; an unset value is 0, the text layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * showWechatNo is "0" none, "1" paid, "2" visible.
     */
    public static class UserInfo {
        private String id;
        private String nick;
        private String avatar;
        private String memberStatus;
        private int label;
        private int sex;
        /**
         * A string code, so callers compare it as text before showing wechatNo.
         */
        private String showWechatNo;
        private String wechatNo;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public int getLabel() {
            return label;
        }

        public int getSex() {
            return sex;
        }

        public String getShowWechatNo() {
            return showWechatNo;
        }

        public String getWechatNo() {
            return wechatNo;
        }
    }
}
