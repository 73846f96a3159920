/*
 * Wraps a list of column entries, each holding an id, a title, a cover image string and a hide
 * flag, all behind getters and setters.
 */
package com.hyphenate.easeim.databean;

import java.io.Serializable;
import java.util.List;

public class TypeListBean {

    private List<SourceListBean> source_list;

    public List<SourceListBean> getSource_list() {
        return source_list;
    }

    public void setSource_list(List<SourceListBean> source_list) {
        this.source_list = source_list;
    }

    /**
     * Serializable so an entry can be written with Java serialization, for example as an Intent
     * extra; the outer TypeListBean does not implement it.
     */
    public static class SourceListBean implements Serializable {

        private String col_id;
        private String title;
        private String cover_img;
        /**
         * Boxed Integer, so a missing value is null rather than 0.
         */
        private Integer hide;

        /**
         * Only id and title are set here; cover_img and hide start null.
         */
        public SourceListBean(String col_id, String title) {
            this.col_id = col_id;
            this.title = title;
        }

        public String getCol_id() {
            return col_id;
        }

        public void setCol_id(String col_id) {
            this.col_id = col_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public Integer getHide() {
            return hide;
        }

        public void setHide(Integer hide) {
            this.hide = hide;
        }
    }
}
