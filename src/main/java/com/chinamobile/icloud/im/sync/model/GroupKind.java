package com.chinamobile.icloud.im.sync.model;

/**
 * 本机群组与成员数
 */
public class GroupKind {
    private long groupId;
    private String title;
    private int count;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
