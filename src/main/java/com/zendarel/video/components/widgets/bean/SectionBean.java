/*
 * Names a section of ContentBean items and keeps a count that is stored separately from the list.
 */
package com.zendarel.video.components.widgets.bean;

import java.util.ArrayList;
import java.util.List;

public class SectionBean {


    private String name;
    /**
     * Not derived from contents, so setCount(10) with two added items still reports 10.
     */
    private  int count;
    private List<ContentBean> contents=new ArrayList<>();



    public void addContent(ContentBean content){
        if(contents==null)contents=new ArrayList<>();
        contents.add(content);
    }

    /**
     * Rebuilds an empty list when setContents(null) left the field null, so this never returns
     * null.
     */
    public List<ContentBean> getContents() {

        if(contents==null)contents=new ArrayList<>();
        return contents;
    }



    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setContents(List<ContentBean> contents) { this.contents= contents; }
    public void setName(String name) { this.name= name; }
    public void setCount(int count) { this.count= count; }

    // Accepted but not stored.
    public void setType(String type) {}

    public void setIndex(int index) {}
}
