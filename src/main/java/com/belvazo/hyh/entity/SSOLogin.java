/*
 * Plain holder for a sign-on result, made of an error code, a last-update value, a sidvalid value
 * and the single sign-on information string. Each field has a getter and a setter, with no checks
 * or derived values.
 */
package com.belvazo.hyh.entity;

public class SSOLogin {
	private int ERRORCODE;
	private int lastupdate;
	private int sidvalid;
	private String ssosingle; //单点登录信息
	public int getERRORCODE() {
		return ERRORCODE;
	}
	public void setERRORCODE(int ERRORCODE) {
		this.ERRORCODE = ERRORCODE;
	}
	public int getLastupdate() {
		return lastupdate;
	}
	public void setLastupdate(int lastupdate) {
		this.lastupdate = lastupdate;
	}
	public int getSidvalid() {
		return sidvalid;
	}
	public void setSidvalid(int sidvalid) {
		this.sidvalid = sidvalid;
	}
	public String getSsosingle() {
		return ssosingle;
	}
	public void setSsosingle(String ssosingle) {
		this.ssosingle = ssosingle;
	}
}
