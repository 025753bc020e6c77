/*
 * Names a group of ChapterBean entries and keeps them in insertion order, in a list that starts
 * empty.
 */
package com.zendarel.video.components.widgets.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupBean {

    private String groupName;
    private List<ChapterBean> chapters = new ArrayList<>();




    public void addChapter(ChapterBean chapter){
        if(chapters==null)chapters=new ArrayList<>();
        chapters.add(chapter);
    }
    /**
     * Returns the live list, so callers that add or remove through it change this group.
     */
    public List<ChapterBean> getChapters() {
        return chapters;
    }

 public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
