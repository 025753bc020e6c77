package com.zendarel.video.components.widgets.bean.feed;

import com.zendarel.video.components.widgets.bean.SectionBean;
import java.util.ArrayList;
import java.util.List;

public class Category {
    private String label;
    private String summary;
    private final List<SectionBean> episodes = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<SectionBean> getEpisodes() {
        return episodes;
    }

    public void addEpisode(SectionBean episode) {
        episodes.add(episode);
    }

}
