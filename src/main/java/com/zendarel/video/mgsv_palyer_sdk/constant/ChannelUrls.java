/*
 * Maps an app package name to a flow-page URL. One package name gets a URL of its own, and every
 * other name, including those tested in the later branches, gets the same query-string URL.
 */
package com.zendarel.video.mgsv_palyer_sdk.constant;

public class ChannelUrls {
    /**
     * packageName must not be null, since equals is called on it.
     */
    public static String urlForPackage(String packageName) {
        if (packageName.equals("com.jsmcc")) {
            return "http://wap.carrier.example/CJRWK.thtml";
        }
        if (packageName.equals("com.belvazo.hyh") || packageName.equals("com.sxhsh") || packageName.equals("com.hbmcc.heshenghuo")) {
            return "https://dev.carrier.example/rwk/showFlow.action?channelId=CHANNEL_ID&channelSeqId=CHANNEL_SEQ_ID&pageType=WAP&mobileNum=&bu=&userId=&Sign=SIGN_PLACEHOLDER&from=singlemessage&isappinstalled=0";
        }
        if (packageName.equals("com.neusoft.iln")) {
            return "https://dev.carrier.example/rwk/showFlow.action?channelId=CHANNEL_ID&channelSeqId=CHANNEL_SEQ_ID&pageType=WAP&mobileNum=&bu=&userId=&Sign=SIGN_PLACEHOLDER&from=singlemessage&isappinstalled=0";
        }
        return "https://dev.carrier.example/rwk/showFlow.action?channelId=CHANNEL_ID&channelSeqId=CHANNEL_SEQ_ID&pageType=WAP&mobileNum=&bu=&userId=&Sign=SIGN_PLACEHOLDER&from=singlemessage&isappinstalled=0";
    }
}
