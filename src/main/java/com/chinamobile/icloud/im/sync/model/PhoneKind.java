package com.chinamobile.icloud.im.sync.model;

/**
 * 电话，type 为 ContactsContract 的电话类型
 */
public class PhoneKind {
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
