/*
 * Holds a station's channel data as two lists, categories and programs, filled through addCategory
 * and addProgram and read back through the getters. Each list method recreates its list when the
 * field is null, so none of them returns null or fails on a null list.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.station.model;

import java.util.ArrayList;
import java.util.List;

public class ChannelData {
    /**
     * Each Category is a key and a name; ChannelPagerAdapter builds one page per entry.
     */
    private List<Category> categories = new ArrayList<>();
    private List<Program> programs = new ArrayList<>();

    public void addProgram(Program program) {
        if (programs == null) {
            programs = new ArrayList<>();
        }
        programs.add(program);
    }

    public void addCategory(Category category) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.add(category);
    }

    /**
     * Returns the stored list itself, so a caller that adds to or clears it changes this object.
     */
    public List<Program> getPrograms() {
        if (programs == null) {
            programs = new ArrayList<>();
        }
        return programs;
    }

    public List<Category> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        return categories;
    }

    /**
     * The argument is discarded; no tip is stored.
     */
    public void setTip(String tip) {

    }

    /**
     * One program row; StationAdapter matches rows by id and shows title, content, both times and
     * an image chosen from the ProgramNames set.
     */
    public static class Program {
        private String id;
        private String title;
        private String startTime;
        private String endTime;
        private String  content;
        private ProgramNames images;

        public String getEndTime() {
            return endTime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public ProgramNames getImages() {
            return images;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getId() {
            return id;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(ProgramNames images) {
            this.images = images;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * The remark is discarded; Program has no field for it.
         */
        public void setRemark(String remark) {

        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The name becomes a page title in ChannelPagerAdapter and the key is handed to that page's
     * ChannelView.
     */
    public static class Category {
        private String key;
        private String name;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public void setName(String title) {
            this.name = title;
        }

        public void setKey(String code) {
            this.key = code;
        }
    }
}
