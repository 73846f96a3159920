package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A page of the home user lists and the total they hold.
 */
public class UserListBean {
    private int total;
    private List<GirlsShowItemBean> list;

    public int getTotal() {
        return total;
    }

    public List<GirlsShowItemBean> getList() {
        return list;
    }
}
