/*
 * Holds what another user's page shows: the profile in UInfoBean, my follow state and their posts
 * as PostsListDTO rows. The posts implement MultiItemEntity so a multi-type list adapter picks
 * each row's layout from getItemType. Three values can change after the object is filled:
 * followStatus, the album list and each post's isLike, so the screen can update them in place
 * after a follow, an album edit or a like.
 */
package com.hyphenate.easeim.databean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Another user's page: profile, whether I follow them ("1") and their posts.
 */
public class UserPageBean {
    private UInfoBean uInfo;
    /**
     * A string compared as text; setFollowStatus lets a follow or unfollow update it without
     * reloading the page.
     */
    private String followStatus;
    private List<PostsListDTO> postsList;

    public UInfoBean getUInfo() {
        return uInfo;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public List<PostsListDTO> getPostsList() {
        return postsList;
    }

    /**
     * showWechatNo is "0" none, "1" paid, "2" visible.
     */
    public static class UInfoBean {
        private String id;
        private String nick;
        private String avatar;
        private String memberStatus;
        private int label;
        private int sex;
        private String textIntro;
        /**
         * age is a string, so it shows as sent and needs parsing for any comparison.
         */
        private String age;
        private String constellation;
        private String cityName;
        /**
         * Unlike the post authors elsewhere, this profile carries showWechatNo but no wechatNo.
         */
        private String showWechatNo;
        /**
         * Replaceable through setAlbum; getAlbum returns the list itself, so adding to it also
         * changes this object.
         */
        private List<String> album;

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

        public String getTextIntro() {
            return textIntro;
        }

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getCityName() {
            return cityName;
        }

        public String getShowWechatNo() {
            return showWechatNo;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }
    }

    /**
     * itemType is 0 text, 1 pictures, 2 voice, 3 video.
     */
    public static class PostsListDTO implements MultiItemEntity {
        private String id;
        /**
         * A string flag with a setter, so a like tap can update this row in place.
         */
        private String isLike;
        private List<String> photos;
        private String likeNum;
        private String commentNum;
        private String content;
        private String ctime;
        private String audioUrl;
        private String duration;
        private String videoPic;
        private UserInfoDTO userInfo;
        /**
         * An unset value stays 0, the text layout.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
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

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        /**
         * Returns the stored value unchanged, with no check that it is one of the four listed
         * kinds.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * A short author record without id, showWechatNo or wechatNo; the page owner's id is in
         * uInfo.
         */
        public static class UserInfoDTO {
            private String nick;
            private String avatar;
            private String memberStatus;
            private int label;
            private int sex;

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
        }
    }
}
