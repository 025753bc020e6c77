package com.belvazo.hyh.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.belvazo.hyhlibrary.util.Logger;

public class SplashyInfoItem {

    private long validTime;//图片有效时间

    private String imgUrl;

    private String actInfoUrl;

    private long startTime;

    private long endTime;

    private long canIgnore;

    private long retainTime;

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setActInfoUrl(String actInfoUrl) {
        this.actInfoUrl = actInfoUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCanIgnore(long canIgnore) {
        this.canIgnore = canIgnore;
    }

    public void setRetainTime(long retainTime) {
        this.retainTime = retainTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActInfoUrl() {
        return actInfoUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCanIgnore() {
        return canIgnore;
    }

    public long getRetainTime() {
        return retainTime;
    }


    /**
     * These preference keys are shared by writeToFile and IsFileContentValid; renaming one makes
     * the check stop finding values stored under the old key.
     */
    public static final String VALID_TIME = "splashy_validtime";
    public static final String IMG_URL = "splashyImgUrl";
    public static final String ACT_INFO_URL = "actInfoUrl";
    public static final String START_TIME = "starttime";
    public static final String END_TIME = "endtime";
    public static final String CAN_IGNORE = "canignore";
    public static final String RETAIN_TIME = "retaintime";

    /**
     * Writes all seven fields in one editor transaction. apply() commits to memory and writes to
     * disk in the background without reporting disk errors, so true only means no exception was
     * thrown while building the edit.
     */
    public boolean writeToFile(Context context){

        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putLong(VALID_TIME, validTime)
                    .putString(IMG_URL, imgUrl)
                    .putString(ACT_INFO_URL, actInfoUrl)
                    .putLong(START_TIME, startTime)
                    .putLong(END_TIME, endTime)
                    .putLong(CAN_IGNORE, canIgnore)
                    .putLong(RETAIN_TIME, retainTime)
                    .apply();
        }catch (Exception e){
            return false;
        }
        return true;
    }


    public static SplashyInfoItem parseFrom(String strLink, long validTime, String imgUrl){
        SplashyInfoItem splashyInfoItem = null;
        Logger.e("splashy", "link: " + strLink + " validTime: " + validTime + " imgUrl: " + imgUrl);
        if (strLink == null || strLink.equals("") || !strLink.startsWith("splashy://")){
            Logger.e("splashy", "error1");
            return splashyInfoItem;
        }

        splashyInfoItem = new SplashyInfoItem();

        try {
            String pureInfoUrl;
            String canIgnoreInfoString;
            // With a semicolon, the text before it is the activity URL; a URL that itself contains
            // a semicolon splits into more than two parts, and the link is rejected. Without one,
            // actInfoUrl stays null.
            if (strLink.contains(";")) {
                String getInfoUrlString = strLink.replaceFirst("splashy://", "");
                String[] st1 = getInfoUrlString.split(";");
                if (st1.length != 2){
                    Logger.e("splashy", "error2");
                    return null;
                }
                pureInfoUrl = st1[0];
                canIgnoreInfoString = st1[1];
            } else {
                pureInfoUrl = null;
                canIgnoreInfoString = strLink.replace("splashy://", "");
            }
            splashyInfoItem.actInfoUrl = pureInfoUrl;
            String tmpString = canIgnoreInfoString;
            String[] splitString = tmpString.split("&");
            if (splitString.length != 4){
                Logger.e("splashy", "error3");
                return null;
            }
            // Each part only has its expected prefix stripped, so the four values must appear in
            // this order. A part like endtime=20 in the first slot keeps its text, so Long.valueOf
            // throws and the catch below returns null.
            long startTime = Long.valueOf(splitString[0].replaceFirst("starttime=", ""));
            long endTime = Long.valueOf(splitString[1].replaceFirst("endtime=", ""));
            long canIgnore = Long.valueOf(splitString[2].replaceFirst("canignore=", ""));
            long retainTime = Long.valueOf(splitString[3].replaceFirst("retaintime=", ""));
            splashyInfoItem.startTime = startTime;
            splashyInfoItem.endTime = endTime;
            splashyInfoItem.canIgnore = canIgnore;
            splashyInfoItem.retainTime = retainTime;
            splashyInfoItem.validTime = validTime;
            splashyInfoItem.imgUrl = imgUrl;
            Logger.e("splashy", "item: " + splashyInfoItem.startTime + " " + splashyInfoItem.endTime + " " + splashyInfoItem.canIgnore +
                " " + splashyInfoItem.retainTime + " " + splashyInfoItem.validTime + " " + splashyInfoItem.imgUrl);
        }catch (Exception e){
            Logger.e("splashy", "error4 " + Log.getStackTraceString(e));
            return null;
        }
        return splashyInfoItem;
    }

    /**
     * Checks the stored copy. The saved validTime is in seconds and is scaled to compare with the
     * millisecond clock, the four numeric fields must be non-zero, and the image URL must be
     * non-empty. A missing key reads as 0 or null, so an empty store yields false; actInfoUrl is
     * not checked.
     */
    public static boolean IsFileContentValid(Context context) {
        boolean isValid = false;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        if (System.currentTimeMillis() < (sp.getLong(VALID_TIME, 0) * 1000)
                && sp.getLong(START_TIME, 0) != 0
                 && sp.getLong(END_TIME, 0) != 0
                 && sp.getLong(CAN_IGNORE, 0) != 0
                 && sp.getLong(RETAIN_TIME, 0) != 0
                 && sp.getString(IMG_URL, null) != null
                 && !sp.getString(IMG_URL, "").equals("")
                ) {
            isValid = true;
        }else {
            Logger.e("splashy", "validTime: " + sp.getLong(VALID_TIME, 0)
                    + " startTime: " + sp.getLong(START_TIME, 0)
                    + " endTime: " + sp.getLong(END_TIME, 0)
                    + "  canIgnore: " + sp.getLong(CAN_IGNORE, 0)
                    + "  retainTime: " + sp.getLong(RETAIN_TIME, 0)
                    + "  imgUrl: " + sp.getString(IMG_URL, ""));
        }
        return isValid;
    }

    /**
     * Applies the same seconds-based expiry and non-zero rules to this instance, though the time
     * boundary is inclusive here and an empty but non-null imgUrl still passes.
     */
    public boolean isValid(){
        boolean isValid = false;

        // Here validTime is treated as seconds and multiplied by 1000, as in IsFileContentValid.
        if (System.currentTimeMillis() <= validTime * 1000) {
            isValid = true;
        }
        if (startTime == 0 || endTime == 0 || canIgnore == 0 || retainTime == 0 || imgUrl == null){
            isValid = false;
        }
        return isValid;
    }

    /**
     * True when the millisecond clock lies in the inclusive range startTime..endTime; these two
     * values are compared without scaling, unlike validTime.
     */
    public boolean inShowTime(){
        boolean isIn = false;
        if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime){
            return true;
        }
        return isIn;
    }

}
