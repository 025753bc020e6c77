package com.zendarel.bussiness.bootscreenad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendarel.MIGUBootScreenAdDataItemRef;
import com.zendarel.adsettings.ShareInfo;
import com.zendarel.adutil.LogReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native boot-screen item rebuilt from a Parcel holding its raw JSON, tag, extras and enabled
 * flag.
 */
public class BootScreenNativeData extends MIGUBootScreenAdDataItemRef implements Parcelable {

    private ShareInfo shareData = null;
    private String icon = null;
    private String title = null;
    private String subTitle = null;

    private String deepLink = null;
    private String shareTitle = null;
    private String shareDesc = null;
    private String shareUrl = null;

    private String landingUrl = null;
    protected String tag = null;
    protected Bundle extras = null;
    private boolean enabled = false;
    private JSONObject json;
    private String rawJson;

    public BootScreenNativeData(Parcel in) {
        // Read order: JSON text, tag, extras bundle, then the enabled flag as 1 or 0.
        String jsStr = in.readString();
        rawJson = jsStr;
        tag = in.readString();
        extras = in.readBundle();
        int flag = in.readInt();

        enabled = flag == 1 ? true : false;
        try {
            // A parse failure is logged and leaves json and every parsed field null.
            json = new JSONObject(jsStr);
            parseFields(json);
        } catch (JSONException e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), null);
        }
    }

    private void parseFields(JSONObject json) {
        // optString gives an empty string for a missing key, so after parsing these fields are
        // never null.
        landingUrl = json.optString("landing_url");
        String adType = json.optString("adtype");
        icon = json.optString("icon");
        title = json.optString("title");
        subTitle = json.optString("sub_title");
        shareTitle = json.optString("sharetitle");
        shareDesc = json.optString("sharedesc");
        shareUrl = json.optString("shareurl");
        deepLink = json.optString("deep_link");
        String deepLinkDownload = json.optString("deep_link_download");
        String duration = json.optString("duration");

        // Empty share fields fall back: sharetitle to title, sharedesc to sub_title, shareurl to
        // landing_url.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = subTitle;
        }

        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = landingUrl;
        }

        // ShareInfo takes the values after the fallback above.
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
        super.writeToParcel(dest, flags);
        dest.writeString(json != null ? json.toString() : rawJson);
        dest.writeString(tag);
        dest.writeBundle(extras);
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<BootScreenNativeData> CREATOR = new Creator<BootScreenNativeData>() {
        @Override
        public BootScreenNativeData createFromParcel(Parcel in) {
            return new BootScreenNativeData(in);
        }

        @Override
        public BootScreenNativeData[] newArray(int size) {
            return new BootScreenNativeData[size];
        }
    };
}
