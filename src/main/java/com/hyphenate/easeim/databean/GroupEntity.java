package com.hyphenate.easeim.databean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A row of the sectioned group list: a header or a group, both carrying a GroupBean.
 */
public class GroupEntity extends JSectionEntity {
    private final boolean isHeader;
    private final GroupBean object;

    public GroupEntity(boolean isHeader, GroupBean object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public GroupBean getObject() {
        return object;
    }
}
