/*
 * Holds one post for the detail screen: the post fields in PostsInfoDTO and its author in the
 * nested UserInfoDTO. Unlike the feed row, PostsInfoDTO does not implement MultiItemEntity, so no
 * list adapter reads its itemType through that interface, and only isLike can change after the
 * object is filled.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * One post with its author.
 */
public class PostDetailBean {
    private PostsInfoDTO postsInfo;

    public PostsInfoDTO getPostsInfo() {
        return postsInfo;
    }

    /**
     * itemType: 0 one picture, 1 pictures, 2 voice, 3 video.
     */
    public static class PostsInfoDTO {
        private String id;
        private List<String> photos;
        /**
         * Counts are strings, so any arithmetic on them needs parsing first.
         */
        private String likeNum;
        private String commentNum;
        private String ctime;
        private String content;
        /**
         * A string flag with a setter, so a like tap can update the detail in place without a new
         * request.
         */
        private String isLike;
        /**
         * An unset value stays 0, the single-picture kind.
         */
        private int itemType;
        private String audioUrl;
        private String duration;
        private String videoPic;
        private UserInfoDTO userInfo;

        public String getId() {
            return id;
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

        public String getCtime() {
            return ctime;
        }

        public String getContent() {
            return content;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public int getItemType() {
            return itemType;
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
         * The post's author, with the same eight fields as PostBean.UserInfo but a separate type,
         * so the two cannot be passed for one another.
         */
        public static class UserInfoDTO {
            private String id;
            private String nick;
            private String memberStatus;
            private int label;
            private int sex;
            private String avatar;
            private String showWechatNo;
            private String wechatNo;

            public String getId() {
                return id;
            }

            public String getNick() {
                return nick;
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

            public String getAvatar() {
                return avatar;
            }

            public String getShowWechatNo() {
                return showWechatNo;
            }

            public String getWechatNo() {
                return wechatNo;
            }
        }
    }
}
