/*
 * Receives the result of a native ad request: either the loaded list of ad data items or an error.
 */
package com.zendarel;

import java.util.List;

public interface NativeAdListener {

    /**
     * 
     * 当广告请求成功之后，该监听器方法会被调用
     * 
     * @param adsList
     *            获取到的广告列表
     */
    void onAdsLoaded(List<MIGUNativeAdDataRef> adsList);

    /**
     * 在广告请求失败的时候，该监听器方法会被调用
     * 
     */
    void onAdError(MIGUAdError adError);

}
