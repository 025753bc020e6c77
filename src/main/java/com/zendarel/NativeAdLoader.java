package com.zendarel;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.adsettings.DeviceInfo;
import com.zendarel.adutil.LogReporter;
import com.zendarel.bussiness.nativead.NativeAdRequest;

/**
 * 
 * Class providing access to loading native ads.
 *
 */
public class NativeAdLoader {

    private NativeAdRequest nativeAdImpl;


    /**
     * @param context
     *            The context you where you're requesting the ads.
     * @param adUnitId
     *            The adunit id.
     * @param listener
     *            Instance of {@link NativeAdListener NativeAdListener},
     *            providing hooks for watching the different phases of the
     *            native ad lifecycle.
     */
    public NativeAdLoader(Context context, String adUnitId, NativeAdListener listener) {

        // Logs and then throws NullPointerException for a null context or a null or empty
        // adUnitId.
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            LogReporter.logCacheError(2,
                "Ad_Android_SDK MIGUNativeAd context is null or adUnitId is null", adUnitId);
            throw new NullPointerException(
                "Ad_Android_SDK MIGUNativeAd context is null or adUnitId is null");
        }
        // Device info is initialized from the same context before the request object is built.
        DeviceInfo.init(context);
        nativeAdImpl = new NativeAdRequest(context, adUnitId, listener);
    }



    /**
     * The count is clamped to 1..30, so 0 becomes 1 and 45 becomes 30. "ad_event" is set before
     * the request.
     */
    public void requestAds(int num) {
        // 记录用户请求的事件
        recordEvent("ad_event");

        // 最大只能请求30个
        int requiredAdNum = num > 30 ? 30 : num;
        // 最小请求一个
        requiredAdNum = requiredAdNum < 1 ? 1 : requiredAdNum;

        nativeAdImpl.requestAd(requiredAdNum);
    }



    /**
     * 记录事件
     * 
     * @param extObj
     *            关联扩展内容
     */
    public void recordEvent(String extObj) {

        // Ignored while nativeAdImpl is null; the constructor either assigns it or throws.
        if (nativeAdImpl != null) {
            nativeAdImpl.setExt(extObj);
        }
    }

    /**
     *
     * @param name
     *            参数名
     * @param value
     *            参数值
     */
    public void setExtra(String name, String value) {

        if (nativeAdImpl != null) {
            nativeAdImpl.setExtra(name, value);
        }
    }

    /**
     * 增加个性化信息
     *
     * @param name
     *            参数名
     * @param value
     *            参数值,可以设置多个
     */
    public void setExtraInts(String name, int... value) {

        if (nativeAdImpl != null) {
            nativeAdImpl.putIntArrayParam(name, value);
        }
    }

}
