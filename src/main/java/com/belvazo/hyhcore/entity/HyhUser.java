/*
 * Holds a signed-in user's identity and session: numeric user id, session id, a second id and a
 * name. It also carries a version, an optCodeStatus, last login and attempt timestamps and a
 * SyncUpdateList. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.belvazo.hyhcore.entity;

import androidx.annotation.Keep;

@Keep
public class HyhUser
{
    private int userId ;
    private String sessionId ;
    private String secondId ;
    private String userName ;
    /**
     * Stays 0 with the four-argument constructor; only the five-argument one sets it.
     */
    private int version = 0;
    /**
     * Starts at -1, unlike the other ints, which start at Java's default of zero.
     */
    private int optCodeStatus = -1 ;
    private long lastLoginTimestamp ;
    private long lastAttemptTimestamp ;
    /**
     * Null until setSyncUpdateList is called; neither constructor sets it.
     */
    private SyncUpdateList syncUpdateList ;

    public HyhUser(int userId, String sessionId, String secondId, String userName)
    {
        this.userId = userId ;
        this.sessionId = sessionId ;
        this.secondId = secondId ;
        this.userName = userName ;
    }

    public HyhUser(int userId, String sessionId, String secondId, String userName, int version)
    {
        this.userId = userId ;
        this.sessionId = sessionId ;
        this.secondId = secondId ;
        this.userName = userName ;
        this.version = version ;
    }

    /**
     * True only when all three hold: a positive userId and a non-null sessionId and secondId.
     * userName and version play no part. Example: userId 0 gives false even with both ids set.
     */
    public boolean canAutoLogin()
    {
        return userId > 0 && sessionId != null && secondId != null ;
    }

    public long getLastAttemptTimestamp() {
        return lastAttemptTimestamp;
    }

    public long getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public int getOptCodeStatus() {
        return optCodeStatus;
    }

    public String getSecondId() {
        return secondId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SyncUpdateList getSyncUpdateList() {
        return syncUpdateList;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * version has no setter, so only the five-argument constructor can change it.
     */
    public int getVersion() {
        return version;
    }

    public void setLastAttemptTimestamp(long lastAttemptTimestamp) {
        this.lastAttemptTimestamp = lastAttemptTimestamp;
    }

    public void setLastLoginTimestamp(long lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public void setOptCodeStatus(int optCodeStatus) {
        this.optCodeStatus = optCodeStatus;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSyncUpdateList(SyncUpdateList syncUpdateList) {
        this.syncUpdateList = syncUpdateList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
