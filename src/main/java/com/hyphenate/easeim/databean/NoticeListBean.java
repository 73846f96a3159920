/*
 * Holds one page of notice rows; getList returns the list itself.
 */
package com.hyphenate.easeim.databean;

import com.hyphenate.easeim.adapter.NoticeBean;

import java.util.List;

/**
 * A page of notices.
 */
public class NoticeListBean {
    private List<NoticeBean> list;

    public List<NoticeBean> getList() {
        return list;
    }
}
