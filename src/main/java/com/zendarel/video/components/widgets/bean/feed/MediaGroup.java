package com.zendarel.video.components.widgets.bean.feed;

import java.util.ArrayList;
import java.util.List;

public class MediaGroup {
    private ActionButton detail;
    private Banner meta;
    private final List<Clip> clips = new ArrayList<>();
    private final List<PlayList> playLists = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();

    public ActionButton getDetail() {
        return detail;
    }

    public void setDetail(ActionButton detail) {
        this.detail = detail;
    }

    public Banner getMeta() {
        return meta;
    }

    public void setMeta(Banner meta) {
        this.meta = meta;
    }

    public List<Clip> getClips() {
        return clips;
    }

    public void addClip(Clip clip) {
        clips.add(clip);
    }

    public List<PlayList> getPlayLists() {
        return playLists;
    }

    public void addList(PlayList list) {
        playLists.add(list);
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void addTrack(Track track) {
        tracks.add(track);
    }

}
