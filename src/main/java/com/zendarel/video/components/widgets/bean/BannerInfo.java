/*
 * Banner entry that adds five text values to SimpleBannerInfo: title, subtitle, image address,
 * link address and category. Each field starts as an empty string, so a getter returns "" rather
 * than null unless a setter was given null.
 */
package com.zendarel.video.components.widgets.bean;

public class BannerInfo extends com.zendarel.video.components.xbanner.entity.SimpleBannerInfo {


    String title="";
    String subtitle="";

    String imageUrl="";

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Package-private like the other fields, so classes in this package can read or write it
     * directly without the setters.
     */
    String linkUrl="";

    String category="";




}
