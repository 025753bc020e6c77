/*
 * Callback that receives loaded ad metadata along with an interfaceMethod string.
 */
package com.zendarel;

public interface AdDataCallback {

    /**
     * 广告数据加载成功
     */
    void onAdDataLoaded(String interfaceMethod, AdMetadata adMetadata);

}
