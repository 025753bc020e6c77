/*
 * Describes one content item for display. It holds text metadata (title, director, genre, year,
 * score, area, language, duration, rating, episode name, actors, description, status and tag), a
 * cover address, a ProgramNames reference and a keyword list. Text getters return null until set.
 * Values that look numeric, such as year or score, stay strings, so "8.5" is never parsed or
 * range-checked. The keyword list starts empty and only addKeyword adds to it.
 */
package com.zendarel.video.components.widgets.bean;

import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

import java.util.ArrayList;
import java.util.List;

public class ContentBean {



    private String title;
    private String coverUrl;
    /**
     * Stored and returned by reference; no copy is made when it is set or read.
     */
    private ProgramNames player;
    private String director;
    private String genre;
    private String year;
    private String score;
    private String area;
    private String language;
    private String duration;
    private String rating;
    private String episodeName;
    private String actors;
    /**
     * Starts as an empty ArrayList so the first addKeyword has a list to append to.
     */
    private List<String> keywords = new ArrayList<>();
    private String description;
    private String status;
    private String tag;


    /**
     * Appends in call order and keeps duplicates and null, so adding "drama" twice leaves two
     * entries. The null check rebuilds the list if the field was ever null.
     */
    public void addKeyword(String keyword) {
        if (keywords == null) keywords = new ArrayList<>();
        keywords.add(keyword);
    }


    public String getActors() {
        return actors;
    }

    public String getDescription() {
        return description;
    }

    public String getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public ProgramNames getPlayer() {
        return player;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getLanguage() {
        return language;
    }

    public String getArea() {
        return area;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getYear() {
        return year;
    }

    public String getGenre() {
        return genre;
    }

    public String getScore() {
        return score;
    }
    /**
     * Setters assign as given, with no trimming or validation, and a later call replaces the
     * earlier value.
     */
    public void setActors(String actors) { this.actors= actors; }
    public void setDescription(String description) { this.description= description; }
    public void setRating(String rating) { this.rating= rating; }
    public void setStatus(String status) { this.status= status; }
    public void setTag(String tag) { this.tag= tag; }
    public void setTitle(String title) { this.title= title; }
    public void setPlayer(ProgramNames player) { this.player= player; }
    public void setDirector(String director) { this.director= director; }
    public void setDuration(String duration) { this.duration= duration; }
    public void setEpisodeName(String episodeName) { this.episodeName= episodeName; }
    public void setLanguage(String language) { this.language= language; }
    public void setArea(String area) { this.area= area; }
    public void setCoverUrl(String coverUrl) { this.coverUrl= coverUrl; }
    public void setYear(String year) { this.year= year; }
    public void setGenre(String genre) { this.genre= genre; }
    public void setScore(String score) { this.score= score; }

    // Accepted but not stored.
    public void setSubtitle(String subtitle) {}

    public void setContentId(String contentId) {}

    public void setUpdateTime(String updateTime) {}

    public void setEpisodeCount(int episodeCount) {}
}
