package com.zendarel.video.components.widgets.bean.feed;

import java.util.ArrayList;
import java.util.List;

public class ResourceGroup {
    private int index;
    private int total;
    private final List<String> names = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getNames() {
        return names;
    }

    public void addName(String name) {
        names.add(name);
    }

    public List<String> getUrls() {
        return urls;
    }

    public void addUrl(String url) {
        urls.add(url);
    }

}
