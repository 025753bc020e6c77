/*
 * Holds a logged-in user's id, session id, second id and name, plus login timestamps, a
 * SyncUpdateList and a status code. It serves as both CallSessionHolder and SecondIdHolder, and
 * getCallsid returns the session id, so code reading through either interface gets its values from
 * this one object.
 */
package com.belvazo.hyhcore.kernel.entity;

import android.support.annotation.Keep;

import com.belvazo.hyhcore.kernel.net.CallSessionHolder;
import com.belvazo.hyhcore.kernel.net.SecondIdHolder;

@Keep
public class HyhUser implements CallSessionHolder, SecondIdHolder {
    private int userId;
    private String sessionId;
    private String secondId;

    private String userName;
    private long lastLoginTimestamp;
    private long lastAttemptTimestamp;
    private SyncUpdateList syncUpdateList;
    private int optCodeStatus;

    /**
     * The timestamps and optCodeStatus start at 0, and syncUpdateList starts as null, until their
     * setters are called.
     */
    public HyhUser(int userId, String sessionId, String secondId, String userName) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.secondId = secondId;
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getSecondId() {
        return secondId;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public void setLastLoginTimestamp(long lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public long getLastAttemptTimestamp() {
        return lastAttemptTimestamp;
    }

    public void setLastAttemptTimestamp(long lastAttemptTimestamp) {
        this.lastAttemptTimestamp = lastAttemptTimestamp;
    }

    public SyncUpdateList getSyncUpdateList() {
        return syncUpdateList;
    }

    public void setSyncUpdateList(SyncUpdateList syncUpdateList) {
        this.syncUpdateList = syncUpdateList;
    }

    /**
     * Same value as getSessionId, so a call to setSessionId changes both.
     */
    @Override
    public String getCallsid() {
        return sessionId;
    }

    /**
     * All three conditions must hold: a user with id 42 but a null secondId gives false, and id 0
     * gives false whatever else is set; an empty session string still counts as present.
     */
    public boolean canAutoLogin() {
        return userId > 0 && sessionId != null && secondId != null;
    }

    public int getOptCodeStatus() {
        return optCodeStatus;
    }

    public void setOptCodeStatus(int optCodeStatus) {
        this.optCodeStatus = optCodeStatus;
    }
}
