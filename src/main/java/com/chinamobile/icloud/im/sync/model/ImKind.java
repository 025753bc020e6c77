package com.chinamobile.icloud.im.sync.model;

/**
 * 即时通讯账号，protocol 为 ContactsContract 的 IM 协议
 */
public class ImKind {
    private int protocol;
    private String value;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
