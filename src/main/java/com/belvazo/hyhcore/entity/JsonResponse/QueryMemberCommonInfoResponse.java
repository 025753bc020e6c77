/*
 * Data holder for one response, extending BaseResponse with member values that are read and
 * written through getters and setters. Most value fields sit beside an int field whose name ends
 * in "time", and this class never relates the two. The class has no logic of its own, so every
 * getter returns exactly what was last stored.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

public class QueryMemberCommonInfoResponse extends BaseResponse {
    /**
     * Unset int fields read as 0, so a value that was never filled in cannot be told apart from a
     * real zero.
     */
    private int facetime;
    private int hyhscoretime;
    private int hyhlevel;
    private int hyhleveltime;
    /**
     * Unlike the other fields, faceid has a getter but no setter in this class.
     */
    private String faceid;
    private int hyhmedalidlisttime;
    private int hyhexptime;
    private int hyhexp;
    private int nicknametime;
    /**
     * Unlike the other numeric values this one is a float, so it keeps a fractional part.
     */
    private float hyhscore;
    private int birthdaytime;
    /**
     * String fields read as null until they are set.
     */
    private String facegroupenname;
    /**
     * Kept as a String and never parsed here, so its format is whatever the producer supplied.
     */
    private String birthday;
    private String nickname;

    public int getFacetime() {
        return facetime;
    }

    public void setFacetime(int facetime) {
        this.facetime = facetime;
    }

    public int getHyhscoretime() {
        return hyhscoretime;
    }

    public void setHyhscoretime(int hyhscoretime) {
        this.hyhscoretime = hyhscoretime;
    }

    public int getHyhlevel() {
        return hyhlevel;
    }

    public void setHyhlevel(int hyhlevel) {
        this.hyhlevel = hyhlevel;
    }

    public int getHyhleveltime() {
        return hyhleveltime;
    }

    public void setHyhleveltime(int hyhleveltime) {
        this.hyhleveltime = hyhleveltime;
    }

    public String getFaceid() {
        return faceid;
    }

    public int getHyhmedalidlisttime() {
        return hyhmedalidlisttime;
    }

    public void setHyhmedalidlisttime(int hyhmedalidlisttime) {
        this.hyhmedalidlisttime = hyhmedalidlisttime;
    }

    public int getHyhexptime() {
        return hyhexptime;
    }

    public void setHyhexptime(int hyhexptime) {
        this.hyhexptime = hyhexptime;
    }

    public int getHyhexp() {
        return hyhexp;
    }

    public void setHyhexp(int hyhexp) {
        this.hyhexp = hyhexp;
    }

    public int getNicknametime() {
        return nicknametime;
    }

    public void setNicknametime(int nicknametime) {
        this.nicknametime = nicknametime;
    }

    public float getHyhscore() {
        return hyhscore;
    }

    public void setHyhscore(float hyhscore) {
        this.hyhscore = hyhscore;
    }

    public int getBirthdaytime() {
        return birthdaytime;
    }

    public void setBirthdaytime(int birthdaytime) {
        this.birthdaytime = birthdaytime;
    }

    public String getFacegroupenname() {
        return facegroupenname;
    }

    public void setFacegroupenname(String facegroupenname) {
        this.facegroupenname = facegroupenname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
