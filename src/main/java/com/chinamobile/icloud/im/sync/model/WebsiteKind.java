package com.chinamobile.icloud.im.sync.model;

/**
 * 网址
 */
public class WebsiteKind {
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
