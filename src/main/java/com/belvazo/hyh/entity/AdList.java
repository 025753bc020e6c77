/*
 * Holds one advertisement's title, icon text, body and an extra content string as a mutable bean,
 * with a plain getter and setter for each field.
 */
package com.belvazo.hyh.entity;

public class AdList {
    private String title;// 广告标题
    private String icontext;
    private String content;//广告正文
    private String contentextra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcontext() {
        return icontext;
    }

    public void setIcontext(String icontext) {
        this.icontext = icontext;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentextra() {
        return contentextra;
    }

    public void setContentextra(String contentextra) {
        this.contentextra = contentextra;
    }

    /**
     * contentextra is not a constructor argument, so it stays null until setContentextra is
     * called.
     */
    public AdList(String title, String icontext, String content) {
        this.title = title;
        this.icontext = icontext;
        this.content = content;
    }
}
