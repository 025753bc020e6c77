/*
 * Holds a title, a subtitle and an ordered list of text items. Both addItem and getItems rebuild
 * the list when it is null, so after setItems(null) a call to getItems returns a new empty list
 * instead of null.
 */
package com.zendarel.video.components.widgets.bean;

import java.util.ArrayList;
import java.util.List;

public class ItemListBean {


    private String title;
    private List<String> items = new ArrayList<String>();
    private String subtitle;

    public void addItem(String item) {
        if(items==null)items=new ArrayList<String>();
        items.add(item);
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<String> getItems(){

        if(items==null)items=new ArrayList<String>();

        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
    public void setItems(List<String> items) { this.items= items; }
    public void setSubtitle(String subtitle) { this.subtitle= subtitle; }
    public void setTitle(String title) { this.title= title; }

    // Accepted but not stored.
    public void setType(String type) {}

    public void setIconUrl(String iconUrl) {}

    public void setLinkUrl(String linkUrl) {}
}
