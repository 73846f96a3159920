/*
 * Holds the group list of one response; getList returns the list itself.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * Hot or same-city groups.
 */
public class GroupResultBean {
    private List<GroupBean> list;

    public List<GroupBean> getList() {
        return list;
    }
}
