/*
 * Plain holder for a contact record: an int lastupdate, an ssosign string, and a user name and
 * phone number string, with matching getters and setters and no checks.
 */
package com.belvazo.hyhcore.entity;

/**
 * 通讯录接口
 */

public class Contact
{
    /**
     * Until set, lastupdate reads 0 and the strings read null.
     */
    private int lastupdate ;
    private String ssosign ;
    private String username ;
    private String usertelnum ;

    public int getLastupdate() {
        return lastupdate;
    }

    public String getSsosign() {
        return ssosign;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertelnum() {
        return usertelnum;
    }

    public void setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setSsosign(String ssosign) {
        this.ssosign = ssosign;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertelnum(String usertelnum) {
        this.usertelnum = usertelnum;
    }
}
