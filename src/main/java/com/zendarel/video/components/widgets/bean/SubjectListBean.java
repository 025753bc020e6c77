/*
 * Holds an ordered list of RecommendBean subjects. The list starts empty and grows through
 * addSubject, and getSubjects returns that same live list.
 */
package com.zendarel.video.components.widgets.bean;

import java.util.ArrayList;
import java.util.List;

public class SubjectListBean {

    private List<RecommendBean> subjects = new ArrayList<>();



    public void addSubject(RecommendBean subject){
        if(subjects==null)subjects=new ArrayList<>();
        subjects.add(subject);
    }



    public List<RecommendBean> getSubjects() {
        return subjects;
    }
}
