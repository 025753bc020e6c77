package com.chinamobile.icloud.im.sync.model;

/**
 * 一条映射：本机联系人 id、服务端 id 与状态
 */
public class SyncStateInfo {
    private long contactId;
    private long serverContactId;
    private int state;

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getServerContactId() {
        return serverContactId;
    }

    public void setServerContactId(long serverContactId) {
        this.serverContactId = serverContactId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
