package com.zendarel.adsettings;

import com.zendarel.AdMetadata;

/**
 * 广告的分享及落地页信息，点击可分享的广告时交给MiguAdListener
 */
public class ShareInfo extends AdMetadata {

    private String title;
    private String subTitle;
    private String iconUrl;
    private String landingUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private String deepLink;

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * 落地页地址：由接收方自行打开
     */
    @Override
    public String getDescription() {
        return landingUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
