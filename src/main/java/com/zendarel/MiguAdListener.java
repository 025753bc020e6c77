package com.zendarel;

/**
 * Error codes below 1000 arrive already shifted by 70000 through MIGUAdError.
 */
public interface MiguAdListener   {
    /**
     * 广告接口调用成功
     */
    void onAdLoaded(String interfaceMethod, AdMetadata adMetadata);

    /**
     * 广告接口调用失败
     *
     * @param error
     *            错误信息{@link MIGUAdError }，包含错误码和错误描述。
     */
    void onAdError(MIGUAdError error);

    /**
     * 广告状态变化时回调
     */
    void onStatusChanged(int status);


}
