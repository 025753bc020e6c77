/*
 * Carries one ad item's display and click data: label, title, subtitle, source, call-to-action
 * text, an image address and a click address, plus references to a VideoDetailBean, a
 * PlaybackBean, a ProgramNames and a MIGUNativeAdDataRef. Every stored field starts null, and each
 * getter returns its value unchanged. Nothing here checks values, so null and an empty string are
 * both kept as given. The nested beans are held by reference, so changes a caller makes to the
 * returned VideoDetailBean or PlaybackBean are seen by everyone holding this AdBean.
 */
package com.zendarel.video.components.widgets.bean;

import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

public class AdBean {

    private String label;
    private String imageUrl;
    private VideoDetailBean videoDetail;
    /**
     * Held exactly as passed to setNativeAdRef; this class reads nothing from it.
     */
    private MIGUNativeAdDataRef nativeAdRef;
    private String title;
    private String subtitle;
    private ProgramNames playInfo;
    private String source;
    private String ctaText;
    /**
     * getPlayback returns the same instance given to setPlayback, with no copy made on the way in
     * or out.
     */
    private PlaybackBean playback;
    private String clickUrl;




    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public VideoDetailBean getVideoDetail() {
        return videoDetail;
    }

    public MIGUNativeAdDataRef getNativeAdRef() {
        return nativeAdRef;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ProgramNames getPlayInfo() {
        return playInfo;
    }

    public String getSource() {
        return source;
    }

    public String getCtaText() {
        return ctaText;
    }

    public PlaybackBean getPlayback() {
        return playback;
    }

    public String getClickUrl() {
        return clickUrl;
    }
    /**
     * Each setter below is a plain assignment, so null is accepted and a later call replaces the
     * earlier value.
     */
    public void setCtaText(String ctaText) { this.ctaText= ctaText; }
    public void setPlayback(PlaybackBean playback) { this.playback= playback; }
    public void setClickUrl(String clickUrl) { this.clickUrl= clickUrl; }
    public void setLabel(String label) { this.label= label; }
    public void setImageUrl(String imageUrl) { this.imageUrl= imageUrl; }
    public void setVideoDetail(VideoDetailBean videoDetail) { this.videoDetail= videoDetail; }
    public void setNativeAdRef(MIGUNativeAdDataRef nativeAdRef) { this.nativeAdRef= nativeAdRef; }
    public void setTitle(String title) { this.title= title; }
    public void setSubtitle(String subtitle) { this.subtitle= subtitle; }
    public void setPlayInfo(ProgramNames playInfo) { this.playInfo= playInfo; }
    public void setSource(String source) { this.source= source; }

    // Accepted but not stored.
    public void setAdId(String adId) {}

    public void setAdType(String adType) {}

    public void setIconUrl(String iconUrl) {}

    public void setDescription(String description) {}

    public void setDeepLink(String deepLink) {}

    public void setDownloadUrl(String downloadUrl) {}

    public void setPackageName(String packageName) {}

    public void setAppName(String appName) {}

    public void setTag(String tag) {}

    public void setTrackUrl(String trackUrl) {}

    public void setPosition(String position) {}

    public void setLogoUrl(String logoUrl) {}
}
