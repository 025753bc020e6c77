package com.zendarel.video.components.widgets.bean.feed;

import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

public class Banner {
    private ProgramNames player;
    private String id;
    private String imageUrl;
    private String linkUrl;
    private String subtitle;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ProgramNames getPlayer() {
        return player;
    }

    public void bindPlayer(ProgramNames player) {
        this.player = player;
    }
}
