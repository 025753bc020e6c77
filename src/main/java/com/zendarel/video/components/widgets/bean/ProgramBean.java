/*
 * Describes a program. It holds identity and credits, genre, cover, area, year, score, language,
 * rating, episode count, update time and subtitle. It also holds a list of ChapterBean episodes, a
 * list of RecommendBean recommendations, an ItemListBean of extra info and a ProgramNames play
 * reference. The getters for episodes, recommendations, extra info and play info each create and
 * store an empty object when the field is null. They therefore never return null, and a caller can
 * fill the returned object in place. The recommendation list starts null, while the episode list
 * starts empty.
 */
package com.zendarel.video.components.widgets.bean;

import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

import java.util.ArrayList;
import java.util.List;

public class ProgramBean {

    private String programId;
    private String programName;
    private String director;
    private String actors;
    /**
     * Starts empty and has no setter. It changes only through addEpisode or through edits to the
     * list that getEpisodes returns.
     */
    private List<ChapterBean> episodes=new ArrayList<>();
    private String year;


    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPlayInfo(ProgramNames playInfo) {
        this.playInfo = playInfo;
    }

    public void setExtraInfo(ItemListBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Stored apart from the episode list, so setEpisodeCount(40) with three added episodes still
     * reports 40.
     */
    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    private String genre;
    private String coverUrl;
    private String area;
    private ProgramNames playInfo;
    private ItemListBean extraInfo;
    private String updateTime;
    private String score;
    private String language;
    private List<RecommendBean> recommendList;
    private String rating;
    private int episodeCount;
    private String subtitle;




    /**
     * Appends in call order and keeps duplicates and null entries.
     */
    public void addEpisode(ChapterBean episode){
        if(episodes==null)episodes=new ArrayList<>();
        episodes.add(episode);
    }

    /**
     * Creates the list on the first call, so recommendations exist only once this or
     * getRecommendList has run.
     */
    public void addRecommend(RecommendBean recommend){
        if(recommendList==null)recommendList=new ArrayList<>();
        recommendList.add(recommend);
    }



    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getDirector() {
        return director;
    }

    public String getActors() {
        return actors;
    }

    public List<ChapterBean> getEpisodes() {
        if(episodes==null)episodes=new ArrayList<>();
        return episodes;
    }

    public String getYear() {
        return year;
    }

    public String getGenre() {
        return genre;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getArea() {
        return area;
    }

    /**
     * Creates a default ProgramNames when needed and keeps it. Two calls return the same instance,
     * so changes made through the first are seen through the second.
     */
    public ProgramNames getPlayInfo() {
        if(playInfo==null)playInfo=new ProgramNames();
        return playInfo;
    }

    /**
     * Follows the same pattern: the new ItemListBean is stored, so items added to the returned
     * bean stay with this program.
     */
    public ItemListBean getExtraInfo() {
        if(extraInfo==null)extraInfo=new ItemListBean();
        return extraInfo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getScore() {
        return score;
    }

    public String getLanguage() {
        return language;
    }

    public List<RecommendBean> getRecommendList() {
        if(recommendList==null)recommendList=new ArrayList<>();
        return recommendList;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int getEpisodeCount() {
        return episodeCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setYear(String year) {
        this.year = year;
    }

    // Accepted but not stored.
    public void setTotalCount(int totalCount) {}

    public void setDescription(String description) {}

    public void setTag(String tag) {}

    public void setTip(String tip) {}

    public void setStatus(String status) {}

    public void setAlias(String alias) {}
}
