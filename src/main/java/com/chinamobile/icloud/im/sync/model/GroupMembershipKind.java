package com.chinamobile.icloud.im.sync.model;

/**
 * 所属群组：群组名与本机群组 id
 */
public class GroupMembershipKind {
    private long groupId;
    private String groupSource;
    private String value;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupSource() {
        return groupSource;
    }

    public void setGroupSource(String groupSource) {
        this.groupSource = groupSource;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
