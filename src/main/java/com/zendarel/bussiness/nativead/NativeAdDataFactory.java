package com.zendarel.bussiness.nativead;

import android.content.Context;

import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adutil.LogReporter;

import org.json.JSONObject;

public class NativeAdDataFactory {
    public NativeAdDataFactory() {
    }

    /**
     * Returns null for an unknown material_style or when a constructor throws, since the exception
     * is logged and swallowed. A null adObj is treated as style 0. Styles 0 and 10 build the same
     * default image type, and the video type does not receive the slot id.
     */
    public static MIGUNativeAdDataRef create(JSONObject adObj, Context context, AdConfig adParams, String adSlotId) {

        MIGUNativeAdDataRef data = null;
        try {
            int materialstyle = 0;
            if (adObj != null) {
                materialstyle = adObj.optInt("material_style");
            }
            switch (materialstyle) {
                case 3:
                    data = new MIGUNativeJSDataRef(adObj, context, adParams, adSlotId);
                    break;
                case 5:
                    data = new MIGUNativeBigImgDataRef(adObj, context, adParams, adSlotId);
                    break;
                case 6:
                    data = new MIGUNativeThreeImgDataRef(adObj, context, adParams, adSlotId);
                    break;
                case 7:
                    data = new NativeVideoData(adObj, context, adParams);
                    break;
                case 10:
                    data = new MIGUNativeDefaultImgDataRef(adObj, context, adParams, adSlotId);
                    break;
                case 4:
                    data = new MIGUNativeSmallImgDataRef(adObj, context, adParams, adSlotId);
                    break;
                case 0:
                    data = new MIGUNativeDefaultImgDataRef(adObj, context, adParams, adSlotId);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), adSlotId);
        }
        return data;
    }

}
