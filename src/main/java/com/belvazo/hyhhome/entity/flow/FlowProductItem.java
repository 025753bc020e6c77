/*
 * Describes one product card within a flow product set. Gson fills it from a child menu's
 * description JSON: title and link come from the keys menuiftitle and menuiflink, and the other
 * fields come from keys matching their names. FlowProductSet.fromMenu then overwrites menuId and
 * title from the menu itself. It also overwrites bgUrl and link when the menu has those URLs, and
 * it fills in or unescapes the button text.
 */
package com.belvazo.hyhhome.entity.flow;

import com.google.gson.annotations.SerializedName;

public class FlowProductItem {
    /**
     * When the item is built through fromMenu, this JSON value is replaced by the menu's own
     * title.
     */
    @SerializedName("menuiftitle")
    private String title;
    private String content;
    private String price;
    private String buttonText;
    @SerializedName("menuiflink")
    private String link;
    private String bgUrl;

    /**
     * Stays false unless it is present in the JSON or set explicitly.
     */
    private boolean useLongLayout;
    private int menuId;

    private String color;

    public String getBgUrl() {
        return bgUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUseLongLayout() {
        return useLongLayout;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseLongLayout(boolean useLongLayout) {
        this.useLongLayout = useLongLayout;
    }

    public FlowProductItem(String title, String content, String price, String buttonText, String link, String bgUrl) {
        this.title = title;
        this.content = content;
        this.price = price;
        this.buttonText = buttonText;
        this.link = link;
        this.bgUrl = bgUrl;
    }

    /**
     * Used when a description cannot be parsed, which leaves every field null, false or 0 until
     * fromMenu fills some of them.
     */
    public FlowProductItem() {
    }
}
