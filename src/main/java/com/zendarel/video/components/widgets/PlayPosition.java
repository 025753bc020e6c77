/*
 * Holds a saved playback position and an integer ratio, and converts them to and from a small JSON
 * object with keys "p" and "r".
 */
package com.zendarel.video.components.widgets;

import org.json.JSONObject;

public class PlayPosition {
    /**
     * 播放进度
     */
    private int position;
    private int ratio;

    /**
     * Missing keys read as 0 through optInt; malformed JSON prints the stack trace and returns
     * null.
     */
    public static PlayPosition fromJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            PlayPosition playPosition = new PlayPosition();
            playPosition.setPosition(jsonObject.optInt("p"));
            playPosition.setRatio(jsonObject.optInt("r"));
            return playPosition;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    /**
     * Example: position 120 and ratio 3 give a JSON object with p 120 and r 3; on failure the
     * result is "", which writePosition treats as nothing to store.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("p", position);
            jsonObject.put("r", ratio);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
