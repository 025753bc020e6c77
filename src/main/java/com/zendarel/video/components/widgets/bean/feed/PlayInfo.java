package com.zendarel.video.components.widgets.bean.feed;

import com.zendarel.video.components.widgets.bean.AdBean;

public class PlayInfo {
    private Category category;
    private AdBean playback;
    private Section section;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public AdBean getPlayback() {
        return playback;
    }

    public void setPlayback(AdBean playback) {
        this.playback = playback;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

}
