package com.zendarel.bussiness.bootscreenad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendarel.adsettings.ShareInfo;
import com.zendarel.adutil.LogReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video boot-screen item kept as raw JSON plus an enabled flag. Parsing fills the share data and
 * the custom time points.
 */
public class BootScreenVideoData extends MIGUBootScreenVideoAdDataRef implements Parcelable {
    private String icon = null;
    private String title = null;
    private String subTitle = null;
    private String shareTitle = null;
    private String shareDesc = null;
    private String shareUrl = null;

    private String landingUrl;
    private String deepLink = null;

    private String rawJson;

    private ShareInfo shareData = null;
    private JSONObject json = null;
    private boolean enabled = false;

    public JSONArray customTimeUrls;

    public int[] timePoints;

    public BootScreenVideoData(Parcel in) {
        // The Parcel holds the raw JSON string followed by the enabled flag as 1 or 0, matching
        // writeToParcel.
        rawJson = in.readString();
        int flag = in.readInt();
        enabled = flag == 1 ? true : false;

        // Empty or missing JSON skips parsing, so all parsed fields stay null.
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                // A parse failure is logged and json and the parsed fields stay null. rawJson
                // keeps the text for the next write.
                json = new JSONObject(rawJson);
                parseFields(json);
            } catch (JSONException e) {
                e.printStackTrace();
                LogReporter.logCacheError(1, e.getMessage(), null);
            }
        }
    }

    private void parseFields(JSONObject json) {
        String adType = json.optString("adtype");
        String url = json.optString("url");
        landingUrl = json.optString("landing_url");
        String duration = json.optString("duration");
        icon = json.optString("icon");
        title = json.optString("title");
        subTitle = json.optString("sub_title");
        deepLink = json.optString("deep_link");

        shareTitle = json.optString("sharetitle");
        shareDesc = json.optString("sharedesc");
        shareUrl = json.optString("shareurl");

        String tel = json.optString("dial_number");
        String imageUrl = json.optString("image");
        String mimeType = json.optString("mime");
        JSONArray startTrackingUrls = json.optJSONArray("start_url");
        JSONArray middleTrackingUrls = json.optJSONArray("middle_url");
        JSONArray overTrackingUrls = json.optJSONArray("over_url");
        JSONArray clickTrackingUrls = json.optJSONArray("click_url");
        JSONArray firstQuartileurl = json.optJSONArray("firstquartile_url");
        JSONArray thirdQuartileurl = json.optJSONArray("thirdquartile_url");
        JSONArray muteurl = json.optJSONArray("mute_url");
        JSONArray unmuteurl = json.optJSONArray("unmute_url");
        JSONArray pauseurl = json.optJSONArray("pause_url");
        JSONArray rewindurl = json.optJSONArray("rewind_url");
        JSONArray resumeurl = json.optJSONArray("resume_url");
        JSONArray fullscreenurl = json.optJSONArray("fullscreen_url");
        JSONArray exitfullscreenurl = json.optJSONArray("exitfullscreen_url");
        JSONArray skipurl = json.optJSONArray("skip_url");

        JSONArray inst_downstart = json.optJSONArray("inst_downstart_url");
        JSONArray inst_downsucc = json.optJSONArray("inst_downsucc_url");
        JSONArray inst_instlstart = json.optJSONArray("inst_installstart_url");
        JSONArray inst_installsucc = json.optJSONArray("inst_installsucc_url");

        String admarksymble = json.optString("admark");
        String admarkflag = json.optString("admarkflag");
        String adownerflag = json.optString("adownerflag");
        String adowner = json.optString("adowner");
        // An absent custom_time_url leaves both customTimeUrls and timePoints null.
        customTimeUrls = json.optJSONArray("custom_time_url");
        if (customTimeUrls != null) {
            // One point per entry, in order: [{"time_point":5},{"time_point":15}] gives {5, 15}. A
            // missing time_point reads as 0.
            timePoints = new int[customTimeUrls.length()];
            if (customTimeUrls != null) {
                for (int i = 0; i < customTimeUrls.length(); i++) {
                    JSONObject timePointObj = customTimeUrls.optJSONObject(i);
                    int timePoint = timePointObj.optInt("time_point");
                    timePoints[i] = timePoint;
                }
            }

        }
        // Empty share fields fall back to title, sub_title and landing_url respectively.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = subTitle;
        }

        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = landingUrl;
        }

        this.shareData = new ShareInfo();
        shareData.setIconUrl(icon);
        shareData.setLandingUrl(landingUrl);
        shareData.setSubTitle(subTitle);
        shareData.setTitle(title);
        shareData.setShareTitle(shareTitle);
        shareData.setShareDesc(shareDesc);
        shareData.setShareUrl(shareUrl);
        shareData.setDeepLink(deepLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the raw JSON and the flag, so a reread parses the same text again.
        dest.writeString(rawJson);
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<BootScreenVideoData> CREATOR = new Creator<BootScreenVideoData>() {
        @Override
        public BootScreenVideoData createFromParcel(Parcel in) {
            return new BootScreenVideoData(in);
        }

        @Override
        public BootScreenVideoData[] newArray(int size) {
            return new BootScreenVideoData[size];
        }
    };

}
