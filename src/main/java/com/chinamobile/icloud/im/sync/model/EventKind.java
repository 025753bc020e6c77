package com.chinamobile.icloud.im.sync.model;

/**
 * 纪念日，type 3 生日、1 周年纪念
 */
public class EventKind {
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
