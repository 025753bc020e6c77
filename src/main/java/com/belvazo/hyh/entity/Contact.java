/*
 * Mutable bean for one contact record, holding a username, a phone-number string, an ssosign
 * string and an int lastupdate, with plain getters and setters and no validation, so each field
 * stays null or 0 until it is set.
 */
package com.belvazo.hyh.entity;

public class Contact {
    private int lastupdate;
    private String ssosign;
    private String username;
    private String usertelnum;

    public int getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getSsosign() {
        return ssosign;
    }

    public void setSsosign(String ssosign) {
        this.ssosign = ssosign;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertelnum() {
        return usertelnum;
    }

    public void setUsertelnum(String usertelnum) {
        this.usertelnum = usertelnum;
    }
}
