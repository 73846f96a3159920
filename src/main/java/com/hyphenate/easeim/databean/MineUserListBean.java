package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A page of follows, fans, visitors or blacklisted users.
 */
public class MineUserListBean {
    private List<MineUserBean> list;

    public List<MineUserBean> getList() {
        return list;
    }
}
