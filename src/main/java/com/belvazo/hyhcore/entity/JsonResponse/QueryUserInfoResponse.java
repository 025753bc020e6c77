/*
 * User profile response: certification and info time stamps, a certificate id, a certification
 * flag and a list of BossUserInfoBean records, each holding brand, create date, age, region code,
 * name and phone number. The list can be read whole or by index. certid has a getter but no
 * setter.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

import java.util.List;

/**
 * 用户资料bean
 */
public class QueryUserInfoResponse extends BaseResponse {
    private int bosscertifytime;
    private int bossinfotime;
    /**
     * Null until set. The indexed getter below reads from this same list.
     */
    private List<BossUserInfoBean> bossuserinfo;
    private String certid;
    /**
     * An int flag, not a boolean, so values other than 0 and 1 are stored as they arrive.
     */
    private int ifcertify;


    public int getBosscertifytime() {
        return bosscertifytime;
    }

    public int getBossinfotime() {
        return bossinfotime;
    }

    public List<BossUserInfoBean> getBossuserinfo() {
        return bossuserinfo;
    }

    public String getCertid() {
        return certid;
    }

    public int getIfcertify() {
        return ifcertify;
    }

    public void setBosscertifytime(int bosscertifytime) {
        this.bosscertifytime = bosscertifytime;
    }

    public void setBossinfotime(int bossinfotime) {
        this.bossinfotime = bossinfotime;
    }

    public void setBossuserinfo(List<BossUserInfoBean> bossuserinfo) {
        this.bossuserinfo = bossuserinfo;
    }

    public void setIfcertify(int ifcertify) {
        this.ifcertify = ifcertify;
    }

    /**
     * Delegates to List.get. With two records, index 1 returns the second record and index 2
     * throws IndexOutOfBoundsException. A null list throws NullPointerException.
     */
    public BossUserInfoBean getBossuserinfo(int i) {
        return bossuserinfo.get(i);
    }

    /**
     * All fields are private with getters and setters. createdate, prodage and regioncode are
     * ints, so an absent value reads as 0, not null.
     */
    public static class BossUserInfoBean {
        private String brandname;
        private int createdate;
        private int prodage;
        private int regioncode;
        private String username;
        private String usertelnum;

        public String getBrandname() {
            return brandname;
        }

        public int getCreatedate() {
            return createdate;
        }

        public int getProdage() {
            return prodage;
        }

        public int getRegioncode() {
            return regioncode;
        }

        public String getUsername() {
            return username;
        }

        public String getUsertelnum() {
            return usertelnum;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public void setCreatedate(int createdate) {
            this.createdate = createdate;
        }

        public void setProdage(int prodage) {
            this.prodage = prodage;
        }

        public void setRegioncode(int regioncode) {
            this.regioncode = regioncode;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsertelnum(String usertelnum) {
            this.usertelnum = usertelnum;
        }
    }
}
