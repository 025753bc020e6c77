/*
 * Turns a live-list JSON response into a ChannelData. Categories come from body.liveList, programs
 * from body.dataList, and the tip from body.nowVomsId. It returns null when code is not 200, when
 * body is missing, or when parsing throws. Fields are read with opt* calls, so a missing string
 * field becomes "" instead of an exception.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.api.parser;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveListParser {

    public static ChannelData parseLiveList(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // optInt returns 0 when "code" is absent or not numeric, so such responses also return
            // null.
            int code = root.optInt("code");
            if (code != 200) {
                return null;
            }

            // If body turns out to be missing, this object is discarded and the method falls
            // through to return null.
            ChannelData channelData = new ChannelData();
            JSONObject body = root.optJSONObject("body");
            if (body != null) {
                // Parse categories (liveList)
                JSONArray liveList = body.optJSONArray("liveList");
                if (liveList != null) {
                    // Entries that are not JSON objects are skipped, and the remaining entries
                    // keep their array order.
                    for (int i = 0, len = liveList.length(); i < len; i++) {
                        JSONObject obj = liveList.optJSONObject(i);
                        if (obj != null) {
                            ChannelData.Category category = new ChannelData.Category();
                            category.setName(obj.optString("name"));
                            // The category key is taken from "vomsID". An absent value gives "".
                            category.setKey(obj.optString("vomsID"));
                            channelData.addCategory(category);
                        }
                    }
                }

                // Parse programs (dataList)
                JSONArray dataList = body.optJSONArray("dataList");
                if (dataList != null) {
                    for (int i = 0, len = dataList.length(); i < len; i++) {
                        JSONObject obj = dataList.optJSONObject(i);
                        if (obj != null) {
                            ChannelData.Program program = new ChannelData.Program();
                            program.setTitle(obj.optString("name"));
                            program.setId(obj.optString("pID"));
                            program.setRemark(obj.optString("videoType"));
                            program.setContent(obj.optString("nowPlaying"));
                            program.setStartTime(obj.optString("startTime"));
                            program.setEndTime(obj.optString("endTime"));

                            // Images are set only when a "pics" object exists. Each of the five
                            // pics keys goes to one ProgramNames setter, for example
                            // lowResolutionH to setAlias.
                            if (obj.optJSONObject("pics") != null){
                                ProgramNames programNames = new ProgramNames();
                                programNames.setAlias(obj.optJSONObject("pics").optString("lowResolutionH"));
                                programNames.setSubtitle(obj.optJSONObject("pics").optString("lowResolutionV"));
                                programNames.setEnglishName(obj.optJSONObject("pics").optString("highResolutionV"));
                                programNames.setChineseName(obj.optJSONObject("pics").optString("highResolutionH"));
                                programNames.setDisplayName(obj.optJSONObject("pics").optString("gkResolution1"));
                                program.setImages(programNames);
                            }

                            channelData.addProgram(program);
                        }
                    }
                }

                // nowVomsId is read from body, outside both loops, and becomes "" when absent.
                channelData.setTip(body.optString("nowVomsId"));

                return channelData;
            }
        } catch (Exception e) {
            // Catches malformed JSON and any other failure, logs it, and ends in return null.
            e.printStackTrace();
            MGLog.e("robin", "e=" + e.toString());
        }
        return null;
    }
}
