/*
 * Holds a user's profile and certification data as two groups, each with its own validity time.
 * userInfoValidTime covers telnum, name, brand, region, create date and prodage.
 * userCertifyValidTime covers ifCertify and certId. init(opts) clears a group whose time is more
 * than an hour old, choosing groups by bits in opts. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.belvazo.hyhcore.entity;

import java.io.Serializable;

/**
 * 公共接口-用户信息数据存储类
 */

public class UserInfo
        implements Serializable, Cloneable
{
    private final static String TAG = "UserInfo" ;

    public final static long serialVersionUID = 1L;
    private long userInfoValidTime ;
    private String brandName ;
    private String userName ;
    private String userTelnum ;
    private int regionCode ;
    private int createDate ;
    private int prodage ;
    private int ifCertify ;
    private String certId ;
    private long userCertifyValidTime ;


    public String getBrandName() {
        return brandName;
    }

    public String getCertId() {
        return certId;
    }

    public int getCreateDate() {
        return createDate;
    }

    public int getIfCertify() {
        return ifCertify;
    }

    public int getProdage() {
        return prodage;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public long getUserCertifyValidTime() {
        return userCertifyValidTime;
    }

    public long getUserInfoValidTime() {
        return userInfoValidTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTelnum() {
        return userTelnum;
    }

    /**
     * 清空超过一小时有效期的数据
     * @param opts
     *      0: 都不初始化
     *      1：userInfo
     *      2：userCertify
     *      3：userInfo & userCertify
     */
    public void init(int opts)
    {
        // Bit 1 selects the info group and bit 2 the cert group, so opts 3 checks both and 0
        // checks neither; higher bits are ignored.
        if ((opts & 1) == 1)
        {
            // Expired once the current time exceeds the stored time plus 3,600,000 ms. Example: a
            // stored 1,000,000 with now at 4,600,001 clears the group, while at exactly 4,600,000
            // it is kept.
            if (System.currentTimeMillis() > (this.userInfoValidTime + 1 * 1000 * 60 * 60)) {
                this.userTelnum = null ;
                this.userName = null ;
                this.brandName = null ;
                this.regionCode = 0 ;
                this.createDate = 0 ;
                this.prodage = 0 ;
                // Reset to 0, so this group counts as expired at every later check until a new
                // time is set.
                this.userInfoValidTime = 0 ;
            }
        }
        if ((opts & 2) == 2)
        {
            // This branch clears ifCertify and certId but leaves userCertifyValidTime as it was,
            // unlike the info branch.
            if (System.currentTimeMillis() > (this.userCertifyValidTime + 1 * 1000 * 60 * 60)) {
                this.ifCertify = 0 ;
                this.certId = null ;
            }
        }
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setIfCertify(int ifCertify) {
        this.ifCertify = ifCertify;
    }

    public void setProdage(int prodage) {
        this.prodage = prodage;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public void setUserCertifyValidTime(long userCertifyValidTime) {
        this.userCertifyValidTime = userCertifyValidTime;
    }

    public void setUserInfoValidTime(long userInfoValidTime) {
        this.userInfoValidTime = userInfoValidTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTelnum(String userTelnum) {
        this.userTelnum = userTelnum;
    }
}
