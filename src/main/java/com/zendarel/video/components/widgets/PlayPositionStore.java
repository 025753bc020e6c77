/*
 * Persists playback positions and episode ids in preferences through PreferenceUtil. Each position
 * is stored as PlayPosition JSON under its id, and the JSON array under "save_list" records those
 * ids oldest first. writePosition evicts from the front of that list once it exceeds 100 entries
 * and moves a rewritten id to the end. Episode ids follow the same pattern under "episode:" keys
 * with the "save_episode_list" array, capped at 50. Every write path catches and logs its own
 * exceptions instead of throwing.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zendarel.video.components.widgets.bean.ProgramBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;

import org.json.JSONArray;

public class PlayPositionStore {
    /**
     * With nothing stored, or on an error, returns position 0 with ratio 3; a stored string that
     * fromJson cannot parse yields null.
     */
    public static PlayPosition readPosition(Context context, String id) {
        try {
            String prefString = PreferenceUtil.getPrefString(context, id);
            if (!TextUtils.isEmpty(prefString)) {
                return PlayPosition.fromJson(prefString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("MGSVVideoPositionSave", "MGSVVideoPositionSave readPosition err=" + e.toString());
        }
        PlayPosition position = new PlayPosition();
        position.setPosition(0);
        position.setRatio(3);
        return position;
    }

    public static void removePosition(Context context, String id) {
        try {
            String prefString = PreferenceUtil.getPrefString(context, id);
            if (!TextUtils.isEmpty(prefString)) {
                PreferenceUtil.removePref(context, id);
            }
            // Drops the id from the save_list index as well, so eviction in writePosition does not
            // later target a key that is already gone.
            String listStr = PreferenceUtil.getPrefString(context, "save_list");
            JSONArray jsonArray;
            if (!TextUtils.isEmpty(listStr)) {
                jsonArray = new JSONArray(listStr);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++)
                        if (jsonArray.optString(i).equals(id)) {
                            // JSONArray.remove exists only from API 19 (KitKat), so older devices
                            // rebuild the array without the entry.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                jsonArray = removeJsonItemSafe(jsonArray, i);
                            } else {
                                jsonArray.remove(i);
                            }
                        }
                    PreferenceUtil.putPrefString(context, "save_list", jsonArray.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("MGSVVideoPositionSave", "MGSVVideoPositionSave removePosition err=" + e.toString());
        }
    }

    public static void writePosition(Context context, String id, int position, int ratio, String vodType) {
        try {
            // Live streams are never saved; a null vodType throws here and is caught and logged
            // below.
            if (vodType.equalsIgnoreCase("live"))
                return;
            PlayPosition playPosition = new PlayPosition();
            playPosition.setRatio(ratio);
            playPosition.setPosition(position);
            if (!TextUtils.isEmpty(playPosition.toJson())) {
                String listStr = PreferenceUtil.getPrefString(context, "save_list");
                JSONArray jsonArray;
                if (TextUtils.isEmpty(listStr)) {
                    jsonArray = new JSONArray();
                } else {
                    jsonArray = new JSONArray(listStr);
                }
                int length = jsonArray.length();

                // Evicts the oldest ids and their stored positions. Eviction runs before the put,
                // so the list can hold 101 ids: at 100 nothing is evicted and the put makes 101,
                // and the next write trims back to 100 before adding.
                while (length > 100) {
                    PreferenceUtil.removePref(context, jsonArray.getString(0));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        jsonArray = removeJsonItemSafe(jsonArray, 0);
                    } else {
                        jsonArray.remove(0);
                    }
                    length = jsonArray.length();
                }

                // Removes an earlier entry for the same id so that the put below makes it the
                // newest.
                for (int i = 0; i < length; i++)
                    if (jsonArray.optString(i).equals(id)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            jsonArray = removeJsonItemSafe(jsonArray, i);
                        } else {
                            jsonArray.remove(i);
                        }
                    }

                jsonArray.put(id);
                PreferenceUtil.putPrefString(context, "save_list", jsonArray.toString());
                // The index is written before the position itself.
                PreferenceUtil.putPrefString(context, id, playPosition.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("MGSVVideoPositionSave", "MGSVVideoPositionSave writePosition err=" + e.toString());
        }

    }

    /**
     * Saves contentId under "episode:" plus the program's cover URL and records that key in
     * save_episode_list, evicting the oldest keys once the list exceeds 50.
     */
    public static void saveEpisodeId(Context context, ProgramBean programBean, String contentId) {
        try {
            if (programBean == null)
                return;
            if (TextUtils.isEmpty(programBean.getUpdateTime()) && !programBean.getUpdateTime().equalsIgnoreCase("TV_PLAY"))
                return;
            if (TextUtils.isEmpty(programBean.getCoverUrl()))
                return;
            if (TextUtils.isEmpty(contentId))
                return;
            String episodeId = "episode:" + programBean.getCoverUrl();
            String listStr = PreferenceUtil.getPrefString(context, "save_episode_list");
            JSONArray jsonArray;
            if (TextUtils.isEmpty(listStr)) {
                jsonArray = new JSONArray();
            } else {
                jsonArray = new JSONArray(listStr);
            }
            int length = jsonArray.length();
            while (length > 50) {
                PreferenceUtil.removePref(context, jsonArray.getString(0));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    jsonArray = removeJsonItemSafe(jsonArray, 0);
                } else {
                    jsonArray.remove(0);
                }
                length = jsonArray.length();
            }
            for (int i = 0; i < length; i++)
                if (jsonArray.optString(i).equals(episodeId)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        jsonArray = removeJsonItemSafe(jsonArray, i);
                    } else {
                        jsonArray.remove(i);
                    }
                }

            jsonArray.put(episodeId);
            PreferenceUtil.putPrefString(context, "save_episode_list", jsonArray.toString());
            PreferenceUtil.getPrefString(context, episodeId);
            PreferenceUtil.putPrefString(context, episodeId, contentId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("MGSVVideoPositionSave", "MGSVVideoPositionSave saveEpisodeContentId err=" + e.toString());
        }
    }

    /**
     * Returns the content id saved for "episode:" plus programId, or defaultVal when none is
     * stored. The key matches the one saveEpisodeId builds only when programId equals the cover
     * URL used there.
     */
    public static String resolveEpisodeValue(Context context, String programId, String defaultVal, String vodType) {
        if (TextUtils.isEmpty(programId) || (TextUtils.isEmpty(vodType) && !"TV_PLAY".equalsIgnoreCase(vodType))) {
            return defaultVal;
        }
        String id = "episode:" + programId;
        String prefString = PreferenceUtil.getPrefString(context, id);
        if (TextUtils.isEmpty(prefString))
            return defaultVal;
        else
            return prefString;
    }

    /**
     * Copies every element except the one at index; an out-of-range index returns a full copy, and
     * an error part-way returns the partial copy.
     */
    private static JSONArray removeJsonItemSafe(JSONArray jsonArray, int index) {
        JSONArray newJsonArray = new JSONArray();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i != index) {
                    newJsonArray.put(jsonArray.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newJsonArray;
    }
}
