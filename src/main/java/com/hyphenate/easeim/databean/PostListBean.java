package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A page of the square; moreList holds rows mixed into it.
 */
public class PostListBean {
    private List<PostBean> list;
    private List<PostBean> moreList;

    public List<PostBean> getList() {
        return list;
    }

    public List<PostBean> getMoreList() {
        return moreList;
    }
}
