/*
 * Turns the player configuration response into a fresh PlayerConfig and decodes the ad threshold
 * from the authorization response. parseConfig reads flat player options, up to three logo
 * sequence entries, four Dolby integers and CDN header pairs from the data object. As side effects
 * it sets the enabled state of two static toggle objects, which the rest of the SDK reads through
 * the getters. When a logo download is requested it starts the download and stores the local path
 * for that logo label. A non-200 code or a thrown exception yields null.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.Context;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmFlag;
import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmToggle;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.PlayerConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析配置文件工具类
 */

public class ConfigParser {

    /**
     * Shared across all parse calls. Each parseConfig that reaches the data object overwrites its
     * enabled state from sqmSwitch, so the getter reflects the most recent configuration.
     */
    private static SqmFlag sqmConfig = new SqmFlag();

    /**
     * Follows the same sharing rule as sqmConfig, driven by the isNeedAd key.
     */
    private static SqmToggle adConfig = new SqmToggle();

    public static SqmToggle getAdConfig() {
        return adConfig;
    }

    public static SqmFlag getSqmConfig() {
        return sqmConfig;
    }

    //解析相关配置
    public static synchronized PlayerConfig parseConfig(String configJson, Context context, boolean downloadLogo) {

        // The method is synchronized so two parses cannot interleave their writes to the static
        // toggles.
        PlayerConfig playerConfig = null;
        JSONObject obj = null;
        try {
            obj = new JSONObject(configJson);
            // Only code 200 is accepted, and any other code falls through to the final return
            // null. A 200 response without a data object throws on the first dataObj access and is
            // caught, which also gives null.
            if (obj.optInt("code") == 200) {
                JSONObject dataObj = obj.optJSONObject("data");
                if (configJson != null) {
                    playerConfig = new PlayerConfig();
                    // Absent keys fall back to org.json defaults: 0 for ints and longs, false for
                    // booleans, the empty string for strings and NaN for doubles. A missing
                    // playbackRate therefore becomes Float.NaN after the cast.
                    playerConfig.setAddrFamilyPriority(dataObj.optInt("addrFamilyPriority"));
                    playerConfig.setHlsKeyPath(dataObj.optString("hlsKeyPath"));
                    playerConfig.setHwDecoder(dataObj.optBoolean("isHwDecoder"));
                    playerConfig.setDnsCache(dataObj.optString("dnsCache"));
                    playerConfig.setHlsQuickStart(dataObj.optBoolean("hlsQuickStart"));
                    playerConfig.setHttpKeepAlive(dataObj.optBoolean("httpKeepAlive"));
                    playerConfig.setPlaybackRate(((float) dataObj.optDouble("playbackRate")));
                    playerConfig.setBufferingTimeLimit(dataObj.optLong("bufferingTimeLimit"));
                    playerConfig.setLoadingTimeout(dataObj.optLong("loadingTimeout"));
                    playerConfig.setBufferingTimeout(dataObj.optLong("bufferingTimeout"));
                    playerConfig.setRtmpLowLatency(dataObj.optBoolean("rtmpLowLatency"));
                    playerConfig.setReconnectTimeout(dataObj.optInt("reconnectTimeout"));
                    playerConfig.setMutePlay(dataObj.optBoolean("mutePlay"));
                    playerConfig.setFlvProbeSize(dataObj.optInt("flvProbeSize"));
                    playerConfig.setHlsQuickSeek(dataObj.optBoolean("isHlsQuickSeek"));
                    playerConfig.setDownloadRate(dataObj.optInt("downloadRate"));
                    playerConfig.setTsDownloadCntPrepared(dataObj.optInt("tsDownloadCntPrepared"));
                    playerConfig.setMinCachedMilliSecondWhenSeeking(dataObj.optInt("minCachedMSecWhenSeeking"));
                    playerConfig.setHlsVodCache(dataObj.optBoolean("hlsVodCacheEnabled"));
                    playerConfig.setBufferDataPrepared(dataObj.optBoolean("bufferDataPrepared"));
                    playerConfig.setUnusedFlag(dataObj.optBoolean("isAutoRotate"));

                    if (sqmConfig != null) {
                        sqmConfig.setEnabled(dataObj.optBoolean("sqmSwitch"));
                    }

                    if (adConfig != null) {
                        adConfig.setEnabled(dataObj.optBoolean("isNeedAd"));
                    }

                    //logo配置
                    JSONObject logoObj = dataObj.optJSONObject("logoConfig");
                    if (logoObj != null) {
                        // Entries are added in the order begin, end, banner, and only for sections
                        // that are present, so the list holds zero to three items. A logoConfig
                        // with no sections still sets an empty list.
                        ArrayList<MGSequenceConfig.SeqInfo> infoArrayList = new ArrayList<>();
                        LogoManager logoInstance = new LogoManager();

                        MGSequenceConfig.SeqInfo beginLogo = new MGSequenceConfig.SeqInfo();
                        JSONObject beginLogoInfo = logoObj.optJSONObject("seqInfoBegin");
                        // type and path are set only when the type string is exactly OPENING_LOGO.
                        // Padding, scale and duration are copied either way.
                        if (beginLogoInfo != null) {
                            beginLogo.paddingScaleH = beginLogoInfo.optDouble("paddingScaleH");
                            beginLogo.paddingScaleV = beginLogoInfo.optDouble("paddingScaleV");
                            beginLogo.scale = beginLogoInfo.optDouble("scale");
                            beginLogo.duration = beginLogoInfo.optInt("duration");

                            if (beginLogoInfo.optString("type").equals("OPENING_LOGO")) {
                                if (downloadLogo) {//根据需求决定是否需要更新logo图片
                                    logoInstance.downloadImageAsync(context, beginLogoInfo.optString("path"), "OPENING_LOGO");
                                }
                                beginLogo.type = MGSequenceConfig.SeqType.OPENING_LOGO;
                                // The path names the local file for this label whether or not a
                                // download was started on this call. With downloadLogo false it
                                // points to whatever was saved earlier under the same label.
                                beginLogo.path = LogoManager.getLocalImagePath(context,
                                        "OPENING_LOGO");
                            }

                            String beginLogoAlign = beginLogoInfo.optString("alignment");
                            // An empty alignment defaults to CENTRAL. A non-empty value outside
                            // the six names, such as MIDDLE, matches no branch and leaves
                            // alignment at the SeqInfo default.
                            if (TextUtils.isEmpty(beginLogoAlign)) {
                                beginLogoAlign = "CENTRAL";
                            }
                            if (beginLogoAlign.equals("CENTRAL")) {
                                beginLogo.alignment = MGSequenceConfig.SeqAlignment.CENTRAL;
                            } else if (beginLogoAlign.equals("TOP_LEFT")) {
                                beginLogo.alignment = MGSequenceConfig.SeqAlignment.TOP_LEFT;
                            } else if (beginLogoAlign.equals("TOP_RIGHT")) {
                                beginLogo.alignment = MGSequenceConfig.SeqAlignment.TOP_RIGHT;
                            } else if (beginLogoAlign.equals("BOTTOM_LEFT")) {
                                beginLogo.alignment = MGSequenceConfig.SeqAlignment.BOTTOM_LEFT;
                            } else if (beginLogoAlign.equals("BOTTOM_RIGHT")) {
                                beginLogo.alignment = MGSequenceConfig.SeqAlignment.BOTTOM_RIGHT;
                            } else if (beginLogoAlign.equals("CUSTOM")) {
                                beginLogo.alignment = MGSequenceConfig.SeqAlignment.CUSTOM;
                            }

                            infoArrayList.add(beginLogo);
                        }

                        MGSequenceConfig.SeqInfo endLogo = new MGSequenceConfig.SeqInfo();
                        JSONObject endLogoInfo = logoObj.optJSONObject("seqInfoEnd");
                        // Parsed the same way as the opening logo, but type is checked against
                        // ENDING_LOGO.
                        if (endLogoInfo != null) {
                            endLogo.paddingScaleH = endLogoInfo.optDouble("paddingScaleH");
                            endLogo.paddingScaleV = endLogoInfo.optDouble("paddingScaleV");
                            endLogo.scale = endLogoInfo.optDouble("scale");
                            endLogo.duration = endLogoInfo.optInt("duration");

                            if (endLogoInfo.optString("type").equals("ENDING_LOGO")) {
                                if (downloadLogo) {//根据需求决定是否需要更新logo图片
                                    logoInstance.downloadImageAsync(context, endLogoInfo.optString("path"), "ENDING_LOGO");
                                }
                                endLogo.type = MGSequenceConfig.SeqType.ENDING_LOGO;
                                endLogo.path = LogoManager.getLocalImagePath(context,
                                        "ENDING_LOGO");
                            }
                            String endLogoAlign = endLogoInfo.optString("alignment");
                            if (TextUtils.isEmpty(endLogoAlign)) {
                                endLogoAlign = "CENTRAL";
                            }
                            if (endLogoAlign.equals("CENTRAL")) {
                                endLogo.alignment = MGSequenceConfig.SeqAlignment.CENTRAL;
                            } else if (endLogoAlign.equals("TOP_LEFT")) {
                                endLogo.alignment = MGSequenceConfig.SeqAlignment.TOP_LEFT;
                            } else if (endLogoAlign.equals("TOP_RIGHT")) {
                                endLogo.alignment = MGSequenceConfig.SeqAlignment.TOP_RIGHT;
                            } else if (endLogoAlign.equals("BOTTOM_LEFT")) {
                                endLogo.alignment = MGSequenceConfig.SeqAlignment.BOTTOM_LEFT;
                            } else if (endLogoAlign.equals("BOTTOM_RIGHT")) {
                                endLogo.alignment = MGSequenceConfig.SeqAlignment.BOTTOM_RIGHT;
                            } else if (endLogoAlign.equals("CUSTOM")) {
                                endLogo.alignment = MGSequenceConfig.SeqAlignment.CUSTOM;
                            }
                            infoArrayList.add(endLogo);
                        }

                        MGSequenceConfig.SeqInfo bannerLogo = new MGSequenceConfig.SeqInfo();
                        JSONObject bannerLogoInfo = logoObj.optJSONObject("seqInfoBanner");
                        // The banner section reads no duration, and its alignment defaults to
                        // TOP_RIGHT instead of CENTRAL.
                        if (bannerLogoInfo != null) {
                            bannerLogo.paddingScaleH = bannerLogoInfo.optDouble("paddingScaleH");
                            bannerLogo.paddingScaleV = bannerLogoInfo.optDouble("paddingScaleV");
                            bannerLogo.scale = bannerLogoInfo.optDouble("scale");
                            if (bannerLogoInfo.optString("type").equals("BANNER_LOGO")) {
                                if (downloadLogo) {//根据需求决定是否需要更新logo图片
                                    logoInstance.downloadImageAsync(context, bannerLogoInfo.optString("path"), "BANNER_LOGO");
                                }
                                bannerLogo.type = MGSequenceConfig.SeqType.BANNER_LOGO;
                                bannerLogo.path = LogoManager.getLocalImagePath(context,
                                        "BANNER_LOGO");
                            }
                            String bottomLogoAlign = bannerLogoInfo.optString("alignment");
                            if (TextUtils.isEmpty(bottomLogoAlign)) {
                                bottomLogoAlign = "TOP_RIGHT";
                            }
                            if (bottomLogoAlign.equals("CENTRAL")) {
                                bannerLogo.alignment = MGSequenceConfig.SeqAlignment.CENTRAL;
                            } else if (bottomLogoAlign.equals("TOP_LEFT")) {
                                bannerLogo.alignment = MGSequenceConfig.SeqAlignment.TOP_LEFT;
                            } else if (bottomLogoAlign.equals("TOP_RIGHT")) {
                                bannerLogo.alignment = MGSequenceConfig.SeqAlignment.TOP_RIGHT;
                            } else if (bottomLogoAlign.equals("BOTTOM_LEFT")) {
                                bannerLogo.alignment = MGSequenceConfig.SeqAlignment.BOTTOM_LEFT;
                            } else if (bottomLogoAlign.equals("BOTTOM_RIGHT")) {
                                bannerLogo.alignment = MGSequenceConfig.SeqAlignment.BOTTOM_RIGHT;
                            } else if (bottomLogoAlign.equals("CUSTOM")) {
                                bannerLogo.alignment = MGSequenceConfig.SeqAlignment.CUSTOM;
                            }
                            infoArrayList.add(bannerLogo);
                        }
                        playerConfig.setSeqInfoList(infoArrayList);
                    }

                    //杜比音效配置信息
                    JSONObject dolbyCompatibleObj = dataObj.optJSONObject("dolbyConfig");
                    // The four Dolby integers go to these setters in the order shown. An absent
                    // key gives 0.
                    if (dolbyCompatibleObj != null) {
                        playerConfig.setSourceIndex(dolbyCompatibleObj.optInt("dolbyEndPoint"));
                        playerConfig.setRetryInterval(dolbyCompatibleObj.optInt("dolbyMainIndex"));
                        playerConfig.setOpenTimeout(dolbyCompatibleObj.optInt("dolbyDapOnOff"));
                        playerConfig.setRetryLimit(dolbyCompatibleObj.optInt("dolbyDialogEnhancementGain"));
                    }

                    //动态cdn配置信息
                    JSONArray arr = dataObj.optJSONArray("cdnConfig");
                    // Each cdnConfig item must itself be a JSON array of key then value. For
                    // example, [["Host","a"],["X","b"]] gives {Host=a, X=b}. Non-array items are
                    // skipped, a missing second element gives an empty value, and a repeated key
                    // keeps its last value.
                    if (arr != null) {
                        int len = arr.length();
                        Map<String, String> map = new HashMap<String, String>();
                        for (int i = 0; i < len; i++) {
                            JSONArray itemObj = arr.optJSONArray(i);
                            if (itemObj != null) {
                                map.put(itemObj.optString(0), itemObj.optString(1));
                            }
                        }
                        // setHeaders is called only when cdnConfig is present.
                        playerConfig.setHeaders(map);
                    }
                    return playerConfig;
                }
            }
        } catch (Exception e) {
            // Malformed JSON and missing nested objects land here, and the method returns null.
            // The toggles may already have been updated if the failure came after them.
            e.printStackTrace();
            MGLog.e("sdk_debug", "parseMGSVConfigBean e=" + e.toString());
        }
        return null;
    }


    /**
     * 返回广告剩余播放时间
     * -2 ：解析异常或者接口异常
     * -1 ：不需要播广告
     * 0或者大于0： 广告剩余播放时间
     *
     * @param infoJson 鉴权接口返回的数据
     */
    public static int parseThreshold(String infoJson) {
        // -2 is both the starting value and the default for a missing threshold, so any path that
        // finds no usable answer returns -2.
        int threshold = -2;
        try {
            JSONObject rootObj = new JSONObject(infoJson);
            JSONObject bodyObject = rootObj.optJSONObject("body");
            // For example, {"code":200,"body":{"threshold":15}} returns 15, while a non-200 code
            // or a missing body keeps -2.
            if (rootObj.optInt("code") == 200 && bodyObject != null) {
                threshold = bodyObject.optInt("threshold", -2);
                // With no threshold, a msg object whose orderListNum is 0 or absent gives -1,
                // meaning no ad. An orderListNum of 3, or no msg at all, leaves -2. A threshold
                // sent explicitly as -2 goes through the same check.
                if (threshold == -2) {
                    JSONObject msgObj = bodyObject.optJSONObject("msg");
                    if (msgObj != null && msgObj.optInt("orderListNum", 0) == 0) {
                        threshold = -1;
                    }
                }
            }
        } catch (Exception e) {
            // Unparseable input ends here, and -2 is returned.
            e.printStackTrace();
        }
        return threshold;
    }
}
