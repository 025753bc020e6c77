package com.chinamobile.icloud.im.sync.model;

/**
 * 邮箱
 */
public class EmailKind {
    private int type;
    private String address;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
