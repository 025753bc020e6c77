package com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig;

/**
 * One episode in the player's episode list: its id and play url, its tag (type and text, e.g.
 * VIP), whether it is the one playing, and whether it is highlighted in the episode popup.
 */
public class EpisodeItem {
    private String id;
    private String url;
    private String labelType;
    private String labelValue;
    private boolean current;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
