/*
 * Holds the details shown for one video: title, subtitle, cover, summary, category, credits,
 * publish time, play and share addresses, quality, age rating, episode position and limit, free
 * and live flags, and a list of StreamBean episodes. Setters assign as given and getters return
 * stored values, with two exceptions. getEpisodes rebuilds the list when it is null, and
 * getSummary turns null or empty into "". Primitive fields read 0 or false until set.
 */
package com.zendarel.video.components.widgets.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailBean {

    private String  title;
    private String  subtitle;
    /**
     * Kept as a long with no conversion, in whatever unit the caller supplies.
     */
    private long publishTime;
    private List<StreamBean> episodes  = new ArrayList<>();
    private String  playUrl;
    private String  shareUrl;
    private int quality;

    /**
     * Appends in call order and keeps duplicates. The null check rebuilds the list if the field
     * was ever null.
     */
    public void addEpisode(StreamBean episode){
        if(episodes==null)episodes=new ArrayList<>();
        episodes.add(episode);
    }


    private String category;
    /**
     * Nothing ties this to maxEpisode, so setCurrentEpisode(5) with maxEpisode 3 is kept as is.
     */
    private int currentEpisode;
    private String director;
    private int ageRating;
    private String actors;
    private String summary;
    private String cover;
    private int maxEpisode;
    private boolean free;
    private boolean live;




    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public long getPublishTime() {
        return publishTime;
    }

    /**
     * Returns the stored list itself, so adding through it has the same effect as addEpisode.
     */
    public List<StreamBean> getEpisodes() {
        if(episodes==null)episodes=new ArrayList<>();
        return episodes;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getQuality() {
        return quality;
    }

    public String getCategory() {
        return category;
    }

    public int getCurrentEpisode() {
        return currentEpisode;
    }

    public String getDirector() {
        return director;
    }

    public int getAgeRating() {
        return ageRating;
    }

    public String getActors() {
        return actors;
    }

    public String getSummary() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so setSummary(null)
        // and setSummary("") both read back as "". A string of spaces is not empty and is returned
        // unchanged.
        if(TextUtils.isEmpty(summary))return "";
         return summary;
    }

    public int getMaxEpisode() {
        return maxEpisode;
    }

    public boolean getFree() {
        return free;
    }

    public boolean getLive() {
        return live;
    }
    public void setFree(boolean free) { this.free= free; }
    public void setPlayUrl(String playUrl) { this.playUrl= playUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl= shareUrl; }
    public void setQuality(int quality) { this.quality= quality; }
    public void setCategory(String category) { this.category= category; }
    public void setCurrentEpisode(int currentEpisode) { this.currentEpisode= currentEpisode; }
    public void setLive(boolean live) { this.live= live; }
    public void setDirector(String director) { this.director= director; }
    public void setAgeRating(int ageRating) { this.ageRating= ageRating; }
    public void setActors(String actors) { this.actors= actors; }
    public void setSummary(String summary) { this.summary= summary; }
    public void setMaxEpisode(int maxEpisode) { this.maxEpisode= maxEpisode; }
    public void setTitle(String title) { this.title= title; }
    public void setSubtitle(String subtitle) { this.subtitle= subtitle; }
    public void setCover(String cover) { this.cover= cover; }
    public void setPublishTime(long publishTime) { this.publishTime= publishTime; }

    // Accepted but not stored.
    public void setTotalCount(int totalCount) {}

    public void setGenre(String genre) {}

    public void setArea(String area) {}

    public void setPlayCount(int playCount) {}

    public void setLanguage(String language) {}

    public void setContentId(String contentId) {}

    public void setTag(String tag) {}

    public void setVip(boolean vip) {}

    public void setYear(String year) {}
}
