/*
 * Wraps one native video ad read from a JSON object and exposes its fields through the getters of
 * MIGUNativeVideoAdDataRef. Both constructors keep the JSON text and pass the object to
 * parseFields, which fills the string fields, the tracking URL arrays and a ShareInfo. bindView
 * installs a touch listener, and a release calls trackClick. trackClick appends the touch
 * coordinates to each click URL, routes some URLs through handleClick and sends the rest to
 * MonitorUtil, then usually calls openLanding. openLanding opens a browser, starts a download,
 * fires a deep link or hands share data to the AdStateListener. Only the JSON string and the
 * shareable flag go into a Parcel.
 */
package com.zendarel.bussiness.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;

import com.zendarel.AdStateListener;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.ShareInfo;
import com.zendarel.adutil.IntentUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.MonitorUtil;
import com.zendarel.util.gdt.GdtAdUtil;
import com.zendarel.ad.install.AdInfo;
import com.zendarel.ad.install.DownloadProgressListener;
import com.zendarel.ad.install.InstallManager;
import com.zendarel.ad.install.InstallRequest;
import com.zendarel.utils.browser.BrowserLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CREATOR rebuilds instances through the Parcel constructor, so that constructor and
 * writeToParcel must read and write the same values in the same order.
 */
public class NativeVideoData extends MIGUNativeVideoAdDataRef implements Parcelable {
    /**
     * Ad slot settings that supply the unit id and the shareable and download_alert flags, and are
     * passed on to the browser launcher and the installer; null on instances rebuilt from a
     * Parcel.
     */
    protected AdConfig adData;
    public static final Parcelable.Creator<NativeVideoData> CREATOR =
            new Parcelable.Creator<NativeVideoData>() {

                @Override
                public NativeVideoData createFromParcel(Parcel in) {
                    return new NativeVideoData(in);
                }

                @Override
                public NativeVideoData[] newArray(int size) {
                    return new NativeVideoData[size];
                }
            };

    private Context context;
    private String adType;
    private String url;
    /** 视频播放时长 */

    private String duration;
    private String landingUrl;

    private String icon = null;

    private String title = null;

    private String subTitle = null;

    private String deepLink = null;
    private String advertiser;

    private AdStateListener listener = null;

    private String image = null;

    /**
     * Raw screen coordinates of the last press and release, -999 until a touch arrives; trackClick
     * copies them into every click URL.
     */
    private int downX = -999;
    private int downY = -999;
    private int upX = -999;
    private int upY = -999;

    private String shareTitle = null;
    private String shareDesc = null;
    private String shareUrl = null;

    /**
     * Entries of click_url; handleClick treats a null or empty array as an invalid click URL.
     */
    private JSONArray clickUrls;
    /**
     * Download and install tracking arrays, handed unchanged to InstallRequest or AdInfo when a
     * download begins.
     */
    private JSONArray instDownstartUrls;
    private JSONArray instDownsuccUrls;
    private JSONArray instInstallsuccUrls;

    private JSONArray instInstallstartUrls;

    // 广告主自定义时间上报URL
    public JSONArray customTimeUrls;
    /**
     * time_point of each custom_time_url entry, at the same index as in customTimeUrls; stays null
     * when that array is absent.
     */
    public int[] customTimePoints;

    /**
     * Share data built in parseFields. The shareable redirect branch of handleClick overwrites its
     * landing URL with the click URL, so a later openLanding on the same instance passes that
     * click URL on.
     */
    private ShareInfo adInfo = null;

    private JSONObject json = null;
    private String jsonString;

    InstallRequest downloader;

    /**
     * Set on press; the release handler tracks a click only when it is true.
     */
    private boolean clicked = false;

    private boolean shareable = false;

    /**
     * Ad unit id attached to error reports; empty on instances rebuilt from a Parcel.
     */
    private String requestId = "";
    private View touchView = null;

    /**
     * Needed before a download ad is clicked: startDownload throws without it, and the download
     * branch of openLanding returns without notifying anyone.
     */
    private DownloadProgressListener progressListener;

    /**
     * Reads the JSON string and then 1 or 0 for shareable, the order writeToParcel uses. context,
     * adData and listener stay null here. json must be assigned before parseFields, which reads
     * the instance field. Malformed JSON is reported with a null request id and leaves the fields
     * unset.
     */
    public NativeVideoData(Parcel in) {
        jsonString = in.readString();
        if (in.readInt() == 1) {
            shareable = true;
        } else {
            shareable = false;
        }

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                json = new JSONObject(jsonString);
                parseFields(json);
            } catch (JSONException e) {
                e.printStackTrace();
                LogReporter.logCacheError(1, e.getMessage(), null);
            }
        }
    }

    protected NativeVideoData(JSONObject json, Context context, AdConfig adData) {
        super();

        this.context = context;
        this.adData = adData;
        this.json = json;

        // adData must not be null, because it is dereferenced here for the unit id.
        requestId = adData.getAdUnitId();
        // Boolean.valueOf gives true only for the string "true" in any letter case; any other
        // value, null included, gives false.
        shareable = Boolean.valueOf(adData.getString("shareable"));

        // With a null JSON no fields are parsed, and jsonString stays null, so writeToParcel
        // writes a null string.
        if (this.json != null) {
            jsonString = this.json.toString();
            parseFields(this.json);
        }
    }

    /**
     * Records touch positions on the view and treats a press followed by a release as a click; a
     * null view is ignored.
     */
    private void bindTouchListener(
            View view, final boolean isImgTextAd, final int clickSource) {
        if (view == null) {
            return;
        }

        touchView = view;
        view.setOnTouchListener(
                new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every event, so the view's own click handling
                        // gets none of these touches; moves and cancels are consumed and change
                        // nothing.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                clicked = true;
                                break;
                            case MotionEvent.ACTION_UP:
                                upX = (int) event.getRawX();
                                upY = (int) event.getRawY();

                                if (clicked) {
                                    trackClick(isImgTextAd, clickSource);
                                }
                                break;
                        }
                        return true;
                    }
                });
    }

    /**
     * Creates a new InstallRequest on each call, which replaces any earlier one, loaded with this
     * ad's four install tracking arrays and the given click URL.
     */
    private void startDownload(String clickUrl, AdConfig adData) {
        if (progressListener != null) {

            downloader = new InstallRequest(context);
            downloader.setSettings(adData);
            downloader.setProgressListener(progressListener);
            downloader.setDownloadStartUrls(instDownstartUrls);
            downloader.setDownloadSuccessUrls(instDownsuccUrls);
            downloader.setInstallSuccessUrls(instInstallsuccUrls);
            downloader.setInstallStartUrls(instInstallstartUrls);
            downloader.requestClick(clickUrl);
        } else {
            throw new NullPointerException("请调用onEventListener方法，并赋值！");
        }
    }

    /**
     * 处理点击事件
     */
    private void handleClick(
            String adtype, String clickUrl, boolean isImgTextAd, int clickSource) {

        // Routes one processed click URL by ad type. Download and installation types start a
        // download only when isImgTextAd is true; otherwise they fall to the last branch and log
        // an invalid type. A redirect either passes share data to the listener or opens the click
        // URL in the browser, with getAdOwner and getImageUrl, the title and sub_title fields, as
        // its labels. Unless startDownload throws, a non-null listener is told the ad type once
        // per call.
        Logger.log(context, "click GDT ad", 2);

        AdConfig adData = this.adData;
        JSONArray clickUrlList = this.clickUrls;

        // An empty ad type or a null or empty click_url array skips routing, and the ad type is
        // only reported to the listener.
        if (!TextUtils.isEmpty(adtype) && clickUrlList != null && clickUrlList.length() > 0) {
            if ("installation".equalsIgnoreCase(adtype) && isImgTextAd) {

                startDownload(clickUrl, adData);

                if (listener != null) {
                    listener.onAdDataLoaded(adtype, null);
                }
                Logger.log(
                        context,
                        "GDT installation -- startRequest",
                        2);
            } else if ("redirect".equalsIgnoreCase(adtype)) {

                if (shareable) {
                    if (listener != null) {
                        adInfo.setLandingUrl(clickUrl);
                        listener.onAdDataLoaded(adtype, adInfo);
                    }
                } else {
                    BrowserLauncher.openBrowser(
                            context,
                            null,
                            clickUrl,
                            adData,
                            null,
                            null,
                            null,
                            getAdOwner(),
                            getImageUrl());
                    if (listener != null) {
                        listener.onAdDataLoaded(adtype, null);
                    }
                }

            } else if ("download".equalsIgnoreCase(adtype) && isImgTextAd) {

                startDownload(clickUrl, adData);

                if (listener != null) {
                    listener.onAdDataLoaded(adtype, null);
                }
                Logger.log(
                        context,
                        "GDT installation -- startRequest",
                        2);
            } else {
                Logger.error("Ad_Android_SDK", "Invalid adtype of platform 12!");

                if (listener != null) {
                    listener.onAdDataLoaded(adtype, null);
                }
            }
        } else {
            if (listener != null) {
                listener.onAdDataLoaded(adtype, null);
            }

            Logger.error("Ad_Android_SDK", "Invalid click url of platform 12 ");
        }
    }

    /**
     * parse fields from the ad json
     */
    private void parseFields(JSONObject json) {
        // Most reads use the instance json field rather than the parameter; both constructors set
        // that field to the same object beforehand. optString gives "" for missing keys, so absent
        // fields become empty strings, not null.
        adType = this.json.optString("adtype");
        url = this.json.optString("url");
        landingUrl = this.json.optString("landing_url");
        duration = this.json.optString("duration");
        icon = this.json.optString("icon");
        title = this.json.optString("title");
        subTitle = this.json.optString("sub_title");

        shareTitle = json.optString("sharetitle");
        shareDesc = json.optString("sharedesc");
        shareUrl = json.optString("shareurl");

        deepLink = this.json.optString("deep_link");
        this.json.optString("dial_number");
        image = this.json.optString("image");
        this.json.optString("mime");

        this.json.optJSONArray("start_url");
        this.json.optJSONArray("middle_url");
        this.json.optJSONArray("over_url");
        clickUrls = this.json.optJSONArray("click_url");
        json.optJSONArray("firstquartile_url");
        json.optJSONArray("thirdquartile_url");
        json.optJSONArray("mute_url");
        json.optJSONArray("unmute_url");
        json.optJSONArray("pause_url");
        json.optJSONArray("rewind_url");
        json.optJSONArray("resume_url");
        json.optJSONArray("fullscreen_url");
        json.optJSONArray("exitfullscreen_url");
        json.optJSONArray("skip_url");
        instDownstartUrls = this.json.optJSONArray("inst_downstart_url");
        instDownsuccUrls = this.json.optJSONArray("inst_downsucc_url");
        instInstallstartUrls = this.json.optJSONArray("inst_installstart_url");
        instInstallsuccUrls = this.json.optJSONArray("inst_installsucc_url");

        String adMark = this.json.optString("admark");
        String adMarkFlag = this.json.optString("admarkflag");
        String adOwnerFlag = this.json.optString("adownerflag");
        advertiser = this.json.optString("adowner");

        // For [{"time_point":5},{"time_point":15}] customTimePoints becomes {5, 15}; an entry
        // without time_point gives 0.
        customTimeUrls = json.optJSONArray("custom_time_url");
        if (customTimeUrls != null) {
            customTimePoints = new int[customTimeUrls.length()];

            if (customTimeUrls != null) {
                for (int i = 0; i < customTimeUrls.length(); i++) {
                    int time_point = customTimeUrls.optJSONObject(i).optInt("time_point");

                    customTimePoints[i] = time_point;
                }
            }
        }

        // Empty share fields fall back to the display fields: sharetitle to title, sharedesc to
        // sub_title, shareurl to landing_url.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }

        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = subTitle;
        }

        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = landingUrl;
        }

        adInfo = new ShareInfo();
        adInfo.setIconUrl(icon);
        adInfo.setLandingUrl(landingUrl);
        adInfo.setSubTitle(subTitle);
        adInfo.setTitle(title);
        adInfo.setShareTitle(shareTitle);
        adInfo.setShareDesc(shareDesc);
        adInfo.setShareUrl(shareUrl);
        adInfo.setDeepLink(deepLink);
    }

    /**
     * Acts on the landing URL after a click and takes the first branch that matches the ad type
     * and the shareable flag. At the end a non-null listener is told the ad type with no share
     * data. That step is skipped only when the shareable branch has already passed share data, or
     * when the download branch returns for lack of a progress listener. For example, a
     * non-shareable redirect with a valid landing URL opens the browser and then notifies with
     * null.
     */
    private void openLanding(boolean isImgTextAd) {
        if ("redirect".equalsIgnoreCase(adType)
                && !shareable
                && URLUtil.isValidUrl(landingUrl)
                && !landingUrl.equals("about:blank")) {
            BrowserLauncher.openBrowser(
                    context, null, landingUrl, adData, null, null, null, title, subTitle);
        } else if ("download".equalsIgnoreCase(adType)
                && URLUtil.isValidUrl(landingUrl)
                && !landingUrl.equals("about:blank")
                && isImgTextAd) {
            // download_alert, read as a boolean string, becomes the showLoading argument of
            // startDownload; without adData it is false.
            boolean showLoading = false;
            if (adData != null) {
                showLoading =
                        Boolean.parseBoolean(
                                adData.getString("download_alert"));
            }

            if (progressListener != null) {
                InstallManager installManager = InstallManager.getInstance();
                installManager.setProgressListener(progressListener);
                AdInfo adInfo = new AdInfo();
                adInfo.landingUrl = landingUrl;
                adInfo.url = landingUrl;
                adInfo.downloadStartUrls = instDownstartUrls;
                adInfo.downloadSuccessUrls = instDownsuccUrls;
                adInfo.installSuccessUrls = instInstallsuccUrls;
                adInfo.installStartUrls = instInstallstartUrls;
                adInfo.statusText = "正在下载";
                // context must be an Activity here, or the cast throws ClassCastException.
                installManager.startDownload((Activity) context, adInfo, showLoading);
            } else {
                return;
            }
        } else if ("deeplink".equalsIgnoreCase(adType) && !shareable) {
            // The deep link is launched only if it is not a web URL and some activity resolves it.
            // Failing that, a valid landing URL opens in the browser; with neither, nothing is
            // launched.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));

            if (IntentUtils.isNotWebUrl(deepLink) && IntentUtils.canResolveIntent(context, intent)) {
                context.startActivity(intent);
            } else if (!TextUtils.isEmpty(landingUrl) && URLUtil.isValidUrl(landingUrl)) {
                BrowserLauncher.openBrowser(
                        context, null, landingUrl, adData, null, null, null, title, subTitle);
            }
        } else if (shareable
                && ("redirect".equals(adType)
                        || ("deeplink".equals(adType)
                                && !TextUtils.isEmpty(landingUrl)))) {
            // Reached by shareable redirect ads, or shareable deeplink ads that have a landing
            // URL, matched case-sensitively unlike the earlier branches; with a null listener both
            // this call and the final notification are skipped.
            if (listener != null) {
                listener.onAdDataLoaded(adType, adInfo);
                return;
            }
        }

        if (listener != null) {
            listener.onAdDataLoaded(adType, null);
        }
    }

    /**
     * 上报点击链接
     */
    private void trackClick(boolean isImgTextAd, int clickSource) {
        // bindView passes click source 1, so download ads bound that way report no clicks and open
        // nothing.
        if ("download".equalsIgnoreCase(adType) && clickSource == 1) {
            return;
        }

        JSONArray clickUrls = this.clickUrls;
        boolean landingOpened = false;
        if (clickUrls != null) {
            try {
                int len = clickUrls.length();

                for (int i = 0; i < len; i++) {
                    String clickUrl = clickUrls.getString(i);
                    if (!TextUtils.isEmpty(clickUrl)) {
                        // Each non-empty URL gets the coordinates as a JSON parameter s, joined
                        // with & if it already has a query and with ? otherwise; a press at
                        // (10,20) released at (12,22) adds
                        // s={"down_x":10,"down_y":20,"up_x":12,"up_y":22}.
                        JSONObject clickCoordJson = new JSONObject();

                        clickCoordJson.put("down_x", downX);
                        clickCoordJson.put("down_y", downY);
                        clickCoordJson.put("up_x", upX);
                        clickCoordJson.put("up_y", upY);

                        if (clickUrl.contains("?")) {
                            clickUrl += "&s=" + clickCoordJson.toString();
                        } else {
                            clickUrl += "?s=" + clickCoordJson.toString();
                        }

                        // URLs that GdtAdUtil recognises lose their marker and go through
                        // handleClick with the raw adtype; all others go to MonitorUtil.sendUrl.
                        if (GdtAdUtil.isGdtUrl(clickUrl)) {
                            clickUrl = GdtAdUtil.stripGdtMarker(clickUrl);

                            handleClick(json.optString("adtype"), clickUrl, isImgTextAd, clickSource);
                            // A non-shareable redirect has already opened the click URL in
                            // handleClick, and this flag keeps openLanding from opening a second
                            // page.
                            if ("redirect".equalsIgnoreCase(adType) && !shareable) {
                                landingOpened = true;
                            }
                        } else {
                            MonitorUtil.sendUrl(clickUrl, null);
                        }
                    }
                }
            } catch (JSONException e) {
                // A bad entry ends the loop there; the URLs before it have already been sent or
                // routed.
                LogReporter.logCacheError(1, e.getMessage(), requestId);
            }
        }

        // Runs even when reading the click URLs failed part way, unless a GDT redirect already
        // opened the destination.
        if (!landingOpened) {
            openLanding(isImgTextAd);
        }
    }

    @Override
    public String getTitle() {
        // Returns the adowner field.
        return advertiser;
    }

    /**
     * 视频广告的播放时长
     */
    @Override
    public String getDesc() {
        return duration;
    }

    @Override
    public String getIconUrl() {
        // Returns the image field.
        return image;
    }

    @Override
    public String getImageUrl() {
        // Returns the sub_title field, which handleClick passes to the browser launcher as its
        // last argument.
        return subTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAdOwner() {
        // Returns the title field.
        return title;
    }

    @Override
    public String getButtonText() {
        // Returns the url field.
        return url;
    }

    @Override
    public void bindView(View container) {
        // Binds as a non image-text ad with click source 1. Installation ads therefore reach the
        // invalid-type branch of handleClick, and trackClick skips download ads.
        bindTouchListener(container, false, 1);
    }

    /**
     * 素材类型
     */
    @Override
    public int getMaterialType() {
        return 7;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor: the string first, then the flag.
        dest.writeString(jsonString);
        dest.writeInt(shareable ? 1 : 0);
    }
}
