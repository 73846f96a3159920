/*
 * Models a list reply read with Gson: a total count and a list of source entries, each with
 * titles, links, prices, a hot index and a publish time. Field names match the JSON keys, hence
 * the underscores; Gson's default naming maps keys to fields by name, so renaming a field breaks
 * that mapping unless a SerializedName annotation is added.
 */
package com.hyphenate.easeim.databean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestListBean {

    /**
     * Boxed Integer, so a total missing from the reply stays null instead of 0, and callers must
     * check before unboxing.
     */
    private Integer total;
    /**
     * Null when the key is absent from the reply, not an empty list.
     */
    private List<SourceListBean> source_list;

    public List<SourceListBean> getSource_list() {
        return source_list;
    }

    public void setSource_list(List<SourceListBean> source_list) {
        this.source_list = source_list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Static, so Gson can create entries without an enclosing TestListBean instance.
     */
    public static class SourceListBean {

        private String title_pub;
        private String source_id;
        private String url_key;
        /**
         * The JSON key is abstract, a Java keyword, so the field is named abstractX and this
         * annotation maps the key back to it.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String media_url_pub;
        private String app_name;
        private String full_link;
        private Double hot_index;
        private String quiz_id;
        /**
         * original_price is a String while price is a boxed Integer, so comparing them needs a
         * parse first, and either can be null when its key is missing.
         */
        private String original_price;
        private Integer price;
        private String publish_time;

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getTitle_pub() {
            return title_pub;
        }

        public void setTitle_pub(String title_pub) {
            this.title_pub = title_pub;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getMedia_url_pub() {
            return media_url_pub;
        }

        public void setMedia_url_pub(String media_url_pub) {
            this.media_url_pub = media_url_pub;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public Double getHot_index() {
            return hot_index;
        }

        public void setHot_index(Double hot_index) {
            this.hot_index = hot_index;
        }

        public String getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(String quiz_id) {
            this.quiz_id = quiz_id;
        }

        public String getUrl_key() {
            return url_key;
        }

        public void setUrl_key(String url_key) {
            this.url_key = url_key;
        }

        public String getFull_link() {
            return full_link;
        }

        public void setFull_link(String full_link) {
            this.full_link = full_link;
        }
    }
}
