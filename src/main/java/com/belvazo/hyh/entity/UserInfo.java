/*
 * Holds the current user's account details and certification state in one shared instance,
 * persisted as a serialized object through FlowUtils at ApiConfig.dataPath plus the tag.
 * getInstance loads it once from storage, and init clears whichever groups are past a one-hour
 * window. save writes the shared instance back, and reset clears the data and then saves.
 */
package com.belvazo.hyh.entity;

import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.utils.FlowUtils;

import java.io.Serializable;

public class UserInfo implements Serializable,Cloneable{

	public final static long serialVersionUID = 1L;
	/**
	 * Part of the storage path, so changing this text leaves data saved under the old path unread.
	 */
	public static final String TAG = "UserInfp";
	
	private String userTelnum;
	private String userName;
	private String brandName;
	private int regionCode;
	private int createDate;
	private int prodage;
	private long userInfoValidTime;
	private int ifCertify;
	private String certId;
	private long userCertifyValidTime;
	private static UserInfo instance;
	
	/**
	 * Loads from storage only on the first call. A failed read gives an empty object.
	 */
	public static UserInfo getInstance() {
		if (instance == null) {
			Object obj = FlowUtils.readObject(ApiConfig.dataPath + TAG);
			instance = obj == null ? new UserInfo() : (UserInfo)obj;
		}
		return instance;
	}
	
	/**
	 * Bit 1 selects the account details and bit 2 the certification, and a selected group is
	 * cleared when its valid time is more than an hour (3600000 ms) old. For example, flag 3 with
	 * the info stamped two hours ago and the certification ten minutes ago clears only the account
	 * details. A valid time of 0 always counts as old.
	 */
	public void init(int flag){
		if (((flag & 1) == 1) && System.currentTimeMillis() > 
				(userInfoValidTime + 3600000)) {
			userTelnum = null;
			userName = null;
			brandName = null;
			regionCode = 0;
			createDate = 0;
			prodage = 0;
			userInfoValidTime = 0;
		}
		
		if (((flag & 2) == 2) && System.currentTimeMillis() > 
				(userCertifyValidTime + 3600000)) {
			ifCertify = 0;
			certId = null;
		}
	}
	
	public String getUserTelnum() {
		return userTelnum;
	}
	public void setUserTelnum(String userTelnum) {
		this.userTelnum = userTelnum;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public int getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}
	public int getCreateDate() {
		return createDate;
	}
	public void setCreateDate(int createDate) {
		this.createDate = createDate;
	}
	public int getProdage() {
		return prodage;
	}
	public void setProdage(int prodage) {
		this.prodage = prodage;
	}
	public int getIfCertify() {
		return ifCertify;
	}
	public void setIfCertify(int ifCertify) {
		this.ifCertify = ifCertify;
	}
	public String getCertId() {
		return certId;
	}
	public void setCertId(String certId) {
		this.certId = certId;
	}

	public long getUserCertifyValidTime() {
		return userCertifyValidTime;
	}
	
	public void setUserCertifyValidTime(long userCertifyValidTime) {
		this.userCertifyValidTime = userCertifyValidTime;
	}
	
	public long getUserInfoValidTime() {
		return userInfoValidTime;
	}
	
	public void setUserInfoValidTime(long userInfoValidTime) {
		this.userInfoValidTime = userInfoValidTime;
	}

	/**
	 * Writes the static instance rather than this object, so calling save on any UserInfo saves
	 * the shared one.
	 */
	public void save(){
		FlowUtils.saveObject(ApiConfig.dataPath + TAG, instance);
	}
	
	/**
	 * The two valid times are kept, so init can treat the emptied groups as current until their
	 * hour has passed.
	 */
	public void reset(){
		this.userTelnum = null;
		this.userName = null;
		this.brandName = null;
		this.regionCode = 0;
		this.createDate = 0;
		this.prodage = 0;
		this.ifCertify = 0;
		this.certId = null;
		save();
	}
	
	/**
	 * After deserialization, a shallow clone of the read object becomes the shared instance and is
	 * returned.
	 */
	public UserInfo readResolve() throws CloneNotSupportedException {
        instance = (UserInfo) clone();
        return instance;
	}
}
