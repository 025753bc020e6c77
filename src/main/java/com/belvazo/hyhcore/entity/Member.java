/*
 * Keeps one process-wide member profile in memory: birthday, nickname, face image url, level,
 * experience and score. Each value is paired with a millisecond time stamp. getInstance creates
 * the profile lazily and fills it from a SharedPreferences file. The setters update memory and
 * stamp the current time, and saveToSharePref writes back only the items whose bits are in a mask.
 * isDataExpired and the isXxxValid methods compare the stamps with the clock: one hour for most
 * items and thirty seconds for the score. Callers use the result to decide which items to reload.
 */
package com.belvazo.hyhcore.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhlibrary.util.Logger;

import java.io.Serializable;

/**
 * 会员用户信息单例类,保存在sharePreference并设置有效期
 *
 */
public class Member implements Serializable, Cloneable {
    public static final String TAG = "Member";

    //* 生日 */
    private String birthday;
    public static final String BIRTHDAY = "birthday";
    /**
     * The *_MODE values are distinct single bits (1, 2, 4, 8, 16, 32), so they can be OR-ed into
     * one mask for saveToSharePref and isDataExpired.
     */
    public static final int BIRTHDAY_MODE = 1;
    public static final String BIRTHDAY_TIME = "birthdaytime";
    /**
     * Each *Time field holds milliseconds since the epoch; zero means never set or reset.
     */
    private long birthdayTime;

    //* 昵称 */
    private String nickname;
    public static final String NICKNAME = "nickname";
    public static final int NICKNAME_MODE = 2;
    public static final String NICKNAME_TIME = "nicknametime";
    private long nicknameTime;
    //* 头像url */
    private String faceImgUrl;
    public static final String FACE_IMG_URL = "faceimgurl";
    public static final int FACEIMGURL_MODE = 4;
    public static final String FACE_IMG_URL_TIME = "faceimgurltime";
    private long faceImgUrlTime;

    //* 当前经验值 */
    private float hyhExp;
    public static final String HYH_EXP = "hyhexp";
    public static final int EXPERIENCE_MODE = 16;
    public static final String HYH_EXP_TIME = "hyhexptime";
    private long hyhExpTime;

    //* 积分 */
    private float hyhScore;
    public static final String HYH_SCORE = "hyhscore";
    public static final int HYHSCORE_MODE = 32;
    public static final String HYH_SCORE_TIME = "hyhscoretime";
    private long hyhScoreTime;

    //* 当前会员等级 */
    private int hyhLevel;
    public static final String HYH_LEVEL = "hyhlevel";
    public static final int LEVEL_MODE = 8;
    public static final String HYH_LEVEL_TIME = "hyhleveltime";
    private long hyhLevelTime;

    /**
     * Created by getInstance and replaced by readResolve.
     */
    private static Member instance;
    public static final String FILE_NAME = "memberinfo";
    /**
     * Change serialVersionUID once the structure changed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Passed as the SharedPreferences mode; 0 is Context.MODE_PRIVATE.
     */
    public static final int WRITE_MODE = 0;

    /**
     * 绝对不能对外提供public Member(...) ! ! !
     */
    private Member() {
    }

    /**
     * The first call builds the instance and loads it through the given context; later calls
     * ignore the context and return the same object. If that first context is null, the fields
     * keep their Java defaults (nulls and zeros) until restoreFromSharePref is called again.
     */
    public static Member getInstance(Context context) {
        if (instance == null) {
            instance = new Member();
            instance.restoreFromSharePref(context);
        }
        return instance;
    }

    /**
     * 重置并清除本地偏好文件
     */
    public void reset() {
        birthday = null;
        birthdayTime = 0;
        nickname = null;
        nicknameTime = 0;
        faceImgUrl = null;
        faceImgUrlTime = 0;
        hyhLevel = 0;
        hyhLevelTime = 0;
        hyhExp = 0;
        hyhExpTime = 0;
        hyhScore = 0;
        hyhScoreTime = 0;

        // Writes every item back through the application context, so each stored stamp becomes
        // zero and each expiry check afterwards reports all items as expired.
        saveToSharePref(HyhApplication.getContext(), BIRTHDAY_MODE | NICKNAME_MODE | FACEIMGURL_MODE | LEVEL_MODE | EXPERIENCE_MODE | HYHSCORE_MODE);
    }

    /**
     * 从本地文件恢复用户信息
     * @param context
     */
    public void restoreFromSharePref(Context context) {
        // A null context leaves every field unchanged. Missing keys fall back to empty strings and
        // zeros, so with no saved file every stamp is zero and every item counts as expired.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, WRITE_MODE);
            birthday = sp.getString(BIRTHDAY, "");
            birthdayTime = sp.getLong(BIRTHDAY_TIME, 0);
            nickname = sp.getString(NICKNAME, "");
            nicknameTime = sp.getLong(NICKNAME_TIME, 0);
            faceImgUrl = sp.getString(FACE_IMG_URL, "");
            faceImgUrlTime = sp.getLong(FACE_IMG_URL_TIME, 0);
            hyhLevel = sp.getInt(HYH_LEVEL, 0);
            hyhLevelTime = sp.getLong(HYH_LEVEL_TIME, 0);
            hyhExp = sp.getFloat(HYH_EXP, 0);
            hyhExpTime = sp.getLong(HYH_EXP_TIME, 0);
            hyhScore = sp.getFloat(HYH_SCORE, 0);
            hyhScoreTime = sp.getLong(HYH_SCORE_TIME, 0);
        }
    }

    /**
     * 保存用户信息到文件
     * @param context
     * @param mode 需要保存项目的位掩码 BIRTHDAY | NICKNAME | FACEIMGURL | LEVEL | EXPERIENCE | HYHSCORE
     */
    public void saveToSharePref(Context context, int mode) {
        if (context != null) {
            // Only the items in the mask are put; other keys already in the file keep their stored
            // values.
            SharedPreferences.Editor e = context.getSharedPreferences(FILE_NAME, WRITE_MODE).edit();
            if ((mode & BIRTHDAY_MODE) == BIRTHDAY_MODE) {
                e.putString(BIRTHDAY, birthday).putLong(BIRTHDAY_TIME, birthdayTime);
            }
            if ((mode & NICKNAME_MODE) == NICKNAME_MODE) {
                e.putString(NICKNAME, nickname).putLong(NICKNAME_TIME, nicknameTime);
            }
            if ((mode & FACEIMGURL_MODE) == FACEIMGURL_MODE) {
                e.putString(FACE_IMG_URL, faceImgUrl).putLong(FACE_IMG_URL_TIME, faceImgUrlTime);
            }
            if ((mode & LEVEL_MODE) == LEVEL_MODE) {
                e.putInt(HYH_LEVEL, hyhLevel).putLong(HYH_LEVEL_TIME, hyhLevelTime);
            }
            if ((mode & EXPERIENCE_MODE) == EXPERIENCE_MODE) {
                e.putFloat(HYH_EXP, hyhExp).putLong(HYH_EXP_TIME, hyhExpTime);
            }
            if ((mode & HYHSCORE_MODE) == HYHSCORE_MODE) {
                e.putFloat(HYH_SCORE, hyhScore).putLong(HYH_SCORE_TIME, hyhScoreTime);
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so nothing here reports a failed write.
            e.apply();
        }
    }

    /**
     * 用户信息是否过期了
     * @param mode 需要检测的项目的位掩码 BIRTHDAY_MODE | NICKNAME_MODE | FACEIMGURL_MODE | LEVEL_MODE | EXPERIENCE_MODE | HYHSCORE_MODE
     * @return 0 | BIRTHDAY_MODE | NICKNAME_MODE | FACEIMGURL_MODE | LEVEL_MODE | EXPERIENCE_MODE | HYHSCORE_MODE
     */
    public int isDataExpired(int mode) {
        int result = 0;
        // Nickname, face url, level and experience stay fresh for one hour (3,600,000 ms); the
        // score stays fresh for 30 seconds (30,000 ms).
        final long MAX_TIME = 60 * 60 * 1000;
        final long SCORE_MAX_TIME = 30 * 1000;

        // Birthday has no age limit: it counts as expired only while its stamp is zero or
        // negative.
        if (((mode & BIRTHDAY_MODE) == BIRTHDAY_MODE) && birthdayTime <= 0) {
            result += BIRTHDAY_MODE;
        }
        // Example: a nickname stamped at 1,000,000 ms is fresh up to 4,600,000 ms; at 4,600,001
        // the NICKNAME_MODE bit (2) is added.
        if (((mode & NICKNAME_MODE) == NICKNAME_MODE) && (nicknameTime + MAX_TIME < System.currentTimeMillis())) {
            result += NICKNAME_MODE;
        }
        if (((mode & FACEIMGURL_MODE) == FACEIMGURL_MODE) && (faceImgUrlTime + MAX_TIME < System.currentTimeMillis())) {
            result += FACEIMGURL_MODE;
        }
        if (((mode & LEVEL_MODE) == LEVEL_MODE) && (hyhLevelTime + MAX_TIME < System.currentTimeMillis())) {
            result += LEVEL_MODE;
        }
        if (((mode & EXPERIENCE_MODE) == EXPERIENCE_MODE) && (hyhExpTime + MAX_TIME < System.currentTimeMillis())) {
            result += EXPERIENCE_MODE;
        }
        if (((mode & HYHSCORE_MODE) == HYHSCORE_MODE) && (hyhScoreTime + SCORE_MAX_TIME < System.currentTimeMillis())) {
            result += HYHSCORE_MODE;
        }

        // Each bit is added at most once, so the sum equals the OR of the expired bits, and 0
        // means every requested item is fresh. Example: asking for NICKNAME_MODE | HYHSCORE_MODE
        // (34) when only the score is stale returns 32.
        return result;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Unlike the other setters, this one takes its stamp from the caller, and isDataExpired only
     * checks that stamp against zero.
     */
    public void setBirthday(String birthday, long time) {
        this.birthday = birthday;
        birthdayTime = time;
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    private void setBirthdayTime(long birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    /**
     * Setters change memory only; the value persists once saveToSharePref is called with the
     * matching bit.
     */
    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
        faceImgUrlTime = System.currentTimeMillis();
    }

    public long getFaceImgUrlTime() {
        return faceImgUrlTime;
    }

    private void setFaceImgUrlTime(long faceImgUrlTime) {
        this.faceImgUrlTime = faceImgUrlTime;
    }

    public float getHyhExp() {
        return hyhExp;
    }

    public void setHyhExp(float hyhExp) {
        Logger.e("tips", "更新经验时间: " +  System.currentTimeMillis());
        this.hyhExp = hyhExp;
        hyhExpTime = System.currentTimeMillis();
    }

    public long getHyhExpTime() {
        return hyhExpTime;
    }

    private void setHyhExpTime(long hyhExpTime) {
        this.hyhExpTime = hyhExpTime;
    }

    public int getHyhLevel() {
        return hyhLevel;
    }

    public void setHyhLevel(int hyhLevel) {
        Logger.e("tips", "更新等级时间 : " + System.currentTimeMillis());
        this.hyhLevel = hyhLevel;
        hyhLevelTime = System.currentTimeMillis();
    }

    public long getHyhLevelTime() {
        return hyhLevelTime;
    }

    private void setHyhLevelTime(long hyhLevelTime) {
        this.hyhLevelTime = hyhLevelTime;
    }

    public float getHyhScore() {
        return hyhScore;
    }

    public void setHyhScore(float hyhScore) {
        this.hyhScore = hyhScore;
        hyhScoreTime = System.currentTimeMillis();
    }

    public long getHyhScoreTime() {
        return hyhScoreTime;
    }

    private void setHyhScoreTime(long hyhScoreTime) {
        this.hyhScoreTime = hyhScoreTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        nicknameTime = System.currentTimeMillis();
    }

    public long getNicknameTime() {
        return nicknameTime;
    }

    private void setNicknameTime(long nicknameTime) {
        this.nicknameTime = nicknameTime;
    }


    /**
     * Uses the same one-hour window as isDataExpired, but at exactly stamp + 3,600,000 this
     * returns false, while isDataExpired does not yet flag the item.
     */
    public boolean isFaceImgUrlValid() {
        return getFaceImgUrlTime() + 3600000 > System.currentTimeMillis();
    }

    public boolean isHyhExpValid() {
        boolean isvalid = getHyhExpTime() + 3600000 > System.currentTimeMillis();
        return isvalid;
    }

    public boolean isHyhLevelValid() {
        return getHyhLevelTime() + 3600000 > System.currentTimeMillis();
    }

    public boolean isHyhScoreValid() {
        // The score uses the 30-second window, matching SCORE_MAX_TIME in isDataExpired.
        return getHyhScoreTime() + 30000 > System.currentTimeMillis();
    }

    public boolean isNicknameValid() {
        return getNicknameTime() + 3600000 > System.currentTimeMillis();
    }

    /**
     * Java serialization calls this after reading a Member. It replaces the shared instance with a
     * clone of the deserialized object and returns that clone, so getInstance then hands out the
     * most recently deserialized data.
     */
    public Member readResolve() throws CloneNotSupportedException {
        instance = (Member) clone();
        return instance;
    }
}
