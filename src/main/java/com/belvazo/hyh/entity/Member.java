/*
 * Caches the signed-in member's profile values in one shared instance, pairs each value with the
 * time it was last set, and mirrors them into the "memberinfo" SharedPreferences file. getInstance
 * builds the instance once and loads it from preferences, and the setters stamp the current time.
 * saveToSharePref writes back only the groups selected by bit flags. isDataExpired and the
 * is...Valid methods compare the stamps against fixed lifetimes, and the same flag constants
 * select groups both for saving and for expiry checks.
 */
package com.belvazo.hyh.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.utils.Logger;

import java.io.Serializable;

public class Member implements Serializable,Cloneable  {
	private static final long serialVersionUID = 1L;
	private String birthday; // 生日
	private long birthdayTime; //生日时间
	private String nickname; // 昵称
	private long nicknameTime; //昵称时间
	private String faceImgUrl; // 头像url
	private long faceImgUrlTime; //头像url时间
	private int hyhLevel; // 汇用户等级
	private long hyhLevelTime; //汇用户等级时间
	private float hyhExp; // 汇用户经验
	private long hyhExpTime; //汇用户经验时间
	private float hyhScore; // 汇用户积分
	private long hyhScoreTime; //汇用户积分时间
	
	/**
	 * Each group has its own bit, so modes combine with |; for example, NICKNAME_MODE | LEVEL_MODE
	 * = 10. WRITE_MODE is 0 and adds nothing to a mask.
	 */
	public static final int WRITE_MODE = 0;
	public static final int BIRTHDAY_MODE = 1;
	public static final int NICKNAME_MODE = 2;
	public static final int FACEIMGURL_MODE = 4;
	public static final int LEVEL_MODE = 8;
	public static final int EXPERIENCE_MODE = 16;
	public static final int HYHSCORE_MODE = 32;
	
	public static final String BIRTHDAY = "birthday";
	public static final String BIRTHDAY_TIME = "birthdaytime";
	public static final String NICKNAME = "nickname";
	public static final String NICKNAME_TIME = "nicknametime";
	public static final String FACE_IMG_URL = "faceimgurl";
	public static final String FACE_IMG_URL_TIME = "faceimgurltime";
	public static final String HYH_LEVEL = "hyhlevel";
	public static final String HYH_LEVEL_TIME = "hyhleveltime";
	public static final String HYH_SCORE = "hyhscore";
	public static final String HYH_SCORE_TIME = "hyhscoretime";
	public static final String HYH_EXP = "hyhexp";
	public static final String HYH_EXP_TIME = "hyhexptime";
	public static final String FILE_NAME = "memberinfo";
	
	public static final String TAG = "Member";
	
	/**
	 * Created on the first getInstance call and reused afterwards. readResolve also replaces it.
	 */
	private static Member instance;
	
	private Member() {
		super();
	}
	
	/**
	 * Only the first call reads preferences, and later calls return the cached instance whatever
	 * context is passed. If the first context is null, the fields keep their default values.
	 */
	public static Member getInstance(Context context) {
		if (instance == null) {
			instance = new Member();
			instance.restoreFromSharePref(context);
		}
		return instance;
	}
	
	/**
	 * Clears every field to null or zero and writes all six groups with the application context.
	 * The stored timestamps become 0, so every group counts as expired afterwards.
	 */
	public void reset(){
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
		saveToSharePref(HyhApplication.getAppContext(),WRITE_MODE |BIRTHDAY_MODE | NICKNAME_MODE | 
				FACEIMGURL_MODE | LEVEL_MODE |EXPERIENCE_MODE | HYHSCORE_MODE);
	}
	
	/**
	 * Missing keys fall back to empty strings and zeros, so a first run yields timestamps of 0 and
	 * every group counts as expired. A null context leaves the fields untouched.
	 */
	public void restoreFromSharePref(Context context) {
        if (context != null) {
        	SharedPreferences sharedPerferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	        birthday = sharedPerferences.getString(BIRTHDAY,"");
	        birthdayTime = sharedPerferences.getLong(BIRTHDAY_TIME,0);
	        nickname = sharedPerferences.getString(NICKNAME, "");
	        nicknameTime = sharedPerferences.getLong(NICKNAME_TIME,0);
	        faceImgUrl = sharedPerferences.getString(FACE_IMG_URL, "");
	        faceImgUrlTime = sharedPerferences.getLong(FACE_IMG_URL_TIME,0);
	        hyhLevel = sharedPerferences.getInt(HYH_LEVEL,0);
	        hyhLevelTime = sharedPerferences.getLong(HYH_LEVEL_TIME,0);
	        hyhExp = sharedPerferences.getFloat(HYH_EXP,0);
	        hyhExpTime = sharedPerferences.getLong(HYH_EXP_TIME,0);
	        hyhScore = sharedPerferences.getFloat(HYH_SCORE,0);
	        hyhScoreTime = sharedPerferences.getLong(HYH_SCORE_TIME,0);
	    }
    }
	
	// 按标志位把相应数据保存到SharedPreferences
	public void saveToSharePref(Context context,int flag) {
		// Each set bit writes a value together with its timestamp, so a later restore keeps the
		// expiry state. For example, flag 6 writes only the nickname and the face image URL.
		// WRITE_MODE alone (0) commits an empty edit.
		if (context != null) {
			SharedPreferences sharedPerferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPerferences.edit();
			if ((flag & BIRTHDAY_MODE) == BIRTHDAY_MODE) {
				editor.putString(BIRTHDAY, birthday).putLong(BIRTHDAY_TIME, birthdayTime);
			}
			if ((flag & NICKNAME_MODE) == NICKNAME_MODE) {
				editor.putString(NICKNAME, nickname).putLong(NICKNAME_TIME, nicknameTime);
			}
			if ((flag & FACEIMGURL_MODE) == FACEIMGURL_MODE) {
				editor.putString(FACE_IMG_URL, faceImgUrl).putLong(FACE_IMG_URL_TIME, faceImgUrlTime);
			}
			if ((flag & LEVEL_MODE) == LEVEL_MODE) {
				editor.putInt(HYH_LEVEL, hyhLevel).putLong(HYH_LEVEL_TIME, hyhLevelTime);
			}
			if ((flag & EXPERIENCE_MODE) == EXPERIENCE_MODE) {
				editor.putFloat(HYH_EXP, hyhExp).putLong(HYH_EXP_TIME, hyhExpTime);
			}
			if ((flag & HYHSCORE_MODE) == HYHSCORE_MODE) {
				editor.putFloat(HYH_SCORE, hyhScore).putLong(HYH_SCORE_TIME, hyhScoreTime);
			}
			// apply writes asynchronously and does not report failure to the caller.
			editor.apply();
		}
	}
	
	// 标识是否相应数据过期了
	public int isDataExpired(int flag){
		// Builds a mask of the requested groups that are stale: older than one hour (3600000 ms),
		// or older than 30 seconds (30000 ms) for the score. Birthday has no check and is never in
		// the result. For example, flag 34 with a nickname set two hours ago and a score set ten
		// seconds ago returns 2.
		int value = 0;
    	if (((flag & NICKNAME_MODE) == NICKNAME_MODE) && (getNicknameTime() + 3600000 < System.currentTimeMillis())) {
    		value += NICKNAME_MODE;
    	}
    	if (((flag & FACEIMGURL_MODE) == FACEIMGURL_MODE) && (getFaceImgUrlTime() + 3600000 < System.currentTimeMillis())) {
    		value += FACEIMGURL_MODE;
    	}
    	if (((flag & LEVEL_MODE) == LEVEL_MODE) && (getHyhLevelTime() + 3600000 < System.currentTimeMillis())) {
    		value += LEVEL_MODE;
    	}
    	if (((flag & EXPERIENCE_MODE) == EXPERIENCE_MODE) && (getHyhExpTime() + 3600000 < System.currentTimeMillis())) {
    		value += EXPERIENCE_MODE;
    	}
    	if (((flag & HYHSCORE_MODE) == HYHSCORE_MODE) && ((getHyhScoreTime() + 30000) < System.currentTimeMillis())) {
    		value += HYHSCORE_MODE;
    	}
    	return value;
	}
	
	public String getBirthday() {
		return birthday;
	}
	/**
	 * Unlike the other setters, this one takes the birthday's timestamp from the caller instead of
	 * the clock.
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
	public void setFaceImgUrl(String faceImgUrl) {
		// Setting a value stamps it with the current time, which restarts its expiry window.
		// Nothing reaches preferences until saveToSharePref is called.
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
	public void setHyhExp(float f) {
		Logger.log("tips","更新经验时间: " + System.currentTimeMillis());
		this.hyhExp = f;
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
		Logger.log("tips","更新等级时间 : " + System.currentTimeMillis());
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
	 * A group is valid when it was set less than one hour ago. This uses > where isDataExpired
	 * uses <, so at exactly the limit a group is neither valid nor expired.
	 */
	public boolean isFaceImgUrlValid(){
		return (getFaceImgUrlTime() + 3600000)  > System.currentTimeMillis();
	}
	
	public boolean isHyhExpValid(){
		return (getHyhExpTime() + 3600000)  > System.currentTimeMillis();
	}
	
	public boolean isHyhLevelValid(){
		return (getHyhLevelTime() + 3600000)  > System.currentTimeMillis();
	}
	
	/**
	 * The score uses a 30-second window instead of an hour.
	 */
	public boolean isHyhScoreValid(){
		return (getHyhScoreTime() + 30000)  > System.currentTimeMillis();
	}
	
	public boolean isNicknameValid(){
		return (getNicknameTime() + 3600000)  > System.currentTimeMillis();
	}
	
	/**
	 * Called by serialization after an object is read. It makes a shallow clone of that object the
	 * shared instance and returns it, so a deserialized member replaces the one getInstance gave
	 * out.
	 */
	public Member readResolve() throws CloneNotSupportedException {
        instance = (Member) clone();
        return instance;
	}
}
