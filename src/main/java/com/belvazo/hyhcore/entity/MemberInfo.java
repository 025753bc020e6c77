/*
 * Mutable holder for a member profile: nickname, avatar URL, face group and id, birthday, and the
 * hyh exp, level and score values. Each of these comes with its own long time field, and there is
 * also a medal-list time with no matching value. Accessors read and write fields directly with no
 * checks. A value and its time field are therefore independent and stay in step only if both are
 * set. Unset strings read null and numbers read 0.
 */
package com.belvazo.hyhcore.entity;

/**
 * 公共接口-用户体系信息数据存储类
 */

public class MemberInfo {

    private int userId ;
    private String nickname ;               //用户昵称
    /**
     * A separate long; setting nickname does not update it.
     */
    private long nicknametime ;

    private String avatarUrl ;              //用户头像
    private long facetime ;
    private String facegroupenname ;        //头像组合
    private String faceid ;                 //头像id

    /**
     * Kept as a string, and no date format is enforced here.
     */
    private String birthday ;
    private long birthdaytime ;

    private int hyhexp ;                    //当前玩乐豆
    private long hyhexptime ;
    private int hyhlevel ;                  //当前等级
    private long hyhleveltime ;

    /**
     * The score is a float, while exp and level are ints.
     */
    private float hyhscore ;                //当前能量
    private long hyhscoretime ;

    /**
     * Only a time is kept for the medal id list; this class has no field for the list itself.
     */
    private long hyhmedalidlisttime ;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public long getNicknametime() {
        return nicknametime;
    }

    public String getFacegroupenname() {
        return facegroupenname;
    }

    public String getFaceid() {
        return faceid;
    }

    public long getFacetime() {
        return facetime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthdaytime() {
        return birthdaytime;
    }

    public int getHyhexp() {
        return hyhexp;
    }

    public long getHyhexptime() {
        return hyhexptime;
    }

    public int getHyhlevel() {
        return hyhlevel;
    }

    public long getHyhleveltime() {
        return hyhleveltime;
    }

    public long getHyhmedalidlisttime() {
        return hyhmedalidlisttime;
    }

    public float getHyhscore() {
        return hyhscore;
    }

    public long getHyhscoretime() {
        return hyhscoretime;
    }

    /**
     * Setters assign values as given, so a value and its time field must each be set on their own.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknametime(long nicknametime) {
        this.nicknametime = nicknametime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFacetime(long facetime) {
        this.facetime = facetime;
    }

    public void setFacegroupenname(String facegroupenname) {
        this.facegroupenname = facegroupenname;
    }

    public void setFaceid(String faceid) {
        this.faceid = faceid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdaytime(long birthdaytime) {
        this.birthdaytime = birthdaytime;
    }

    public void setHyhexp(int hyhexp) {
        this.hyhexp = hyhexp;
    }

    public void setHyhexptime(long hyhexptime) {
        this.hyhexptime = hyhexptime;
    }

    public void setHyhlevel(int hyhlevel) {
        this.hyhlevel = hyhlevel;
    }

    public void setHyhleveltime(long hyhleveltime) {
        this.hyhleveltime = hyhleveltime;
    }

    public void setHyhmedalidlisttime(long hyhmedalidlisttime) {
        this.hyhmedalidlisttime = hyhmedalidlisttime;
    }

    public void setHyhscore(float hyhscore) {
        this.hyhscore = hyhscore;
    }

    public void setHyhscoretime(long hyhscoretime) {
        this.hyhscoretime = hyhscoretime;
    }
}
