package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * The groups I am in.
 */
public class GroupListBean {
    private List<GroupItemBean> list;

    public List<GroupItemBean> getList() {
        return list;
    }
}
