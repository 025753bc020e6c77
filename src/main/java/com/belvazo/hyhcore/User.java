/*
 * Holds the signed-in user's session data as an enum singleton, loaded from the private "User"
 * SharedPreferences file when INSTANCE is first used and written back by save. Setters change
 * memory only, so callers must call save to persist them; reset clears the session fields and
 * saves in one step. save never writes loggedIn or syncLastUpdateList, so they start as false and
 * null in each new process. canAutologin decides from callSid, userId and secondId alone.
 */
package com.belvazo.hyhcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhlibrary.util.Logger;

public enum User {

    INSTANCE;

    /**
     * Name of the preferences file used by both the constructor and save.
     */
    public static final String FILE_NAME = "User";

    public static final String LOGIN_NAME_KEY = "loginname";
    public static final String LOGIN_STATUS_KEY = "loginstatus";
    public static final String CALLSID_KEY = "callsid";
    public static final String SECONDID_KEY = "secondid";
    public static final String SSO_PARAMETERS_KEY = "ssoparameters";
    public static final String OPT_CODE_STATUS_KEY = "optcodestatus";
    public static final String USERID_KEY = "userid";

    /**
     * 同步的最后更新时间
     */
    public static final String SYNC_LAST_UPDATE_TIME_KEY = "synclastupdatetime";
    /**
     * 同步的最后更新列表
     */
    public static final String SYNC_LAST_UPDATE_LIST_KEY = "synclastupdatelist";

    /**
     * 登录名
     */
    private String loginName;

    /**
     * 登录标志
     */
    private boolean loggedIn;

    private String callSid;

    private long secondId;

    /**
     * 用户ID
     */
    private int userId;

    private String ssoParametersJsonList;

    /**
     * 操作码状态
     */
    private int optCodeState;

    private String syncLastUpdateList;

    /**
     * Starts at 1, but when a context exists the constructor replaces it with the stored value, or
     * 0 if none is stored; reset puts it back to 1.
     */
    private int syncLastUpdateTime = 1;

    /**
     * 初始化时从 SharedPreferences 读取用户信息
     */
    User() {
        // Runs once, when INSTANCE is first touched; if no application context exists yet, the
        // fields keep their defaults and are never read again.
        if (HyhApplication.getAppContext() != null) {
            Logger.error("HyhUser", "user init");
            SharedPreferences sharedPreferences = HyhApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

            loginName = sharedPreferences.getString(LOGIN_NAME_KEY, null);
            callSid = sharedPreferences.getString(CALLSID_KEY, null);
            secondId = sharedPreferences.getLong(SECONDID_KEY, 0);
            userId = sharedPreferences.getInt(USERID_KEY, 0);
            ssoParametersJsonList = sharedPreferences.getString(SSO_PARAMETERS_KEY, null);
            optCodeState = sharedPreferences.getInt(OPT_CODE_STATUS_KEY, 0);
            syncLastUpdateTime = sharedPreferences.getInt(SYNC_LAST_UPDATE_TIME_KEY, 0);
        }
    }

    /**
     * optCodeState is not cleared here, so the save below writes its current value back unchanged.
     */
    public void reset() {
        Logger.debug("HyhUser", "Reset");

        loginName = null;
        setLogin(false);
        callSid = null;
        secondId = 0;
        userId = 0;

        ssoParametersJsonList = null;

        syncLastUpdateTime = 1;
        syncLastUpdateList = null;

        save();
    }

    public void save() {
        // Without an application context nothing is written and no update notification is sent.
        if (HyhApplication.getAppContext() != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting a failure.
            HyhApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(LOGIN_NAME_KEY, loginName)
                    .putString(CALLSID_KEY, callSid)
                    .putLong(SECONDID_KEY, secondId)
                    .putInt(USERID_KEY, userId)
                    .putString(SSO_PARAMETERS_KEY, ssoParametersJsonList)
                    .putInt(OPT_CODE_STATUS_KEY, optCodeState)
                    .putInt(SYNC_LAST_UPDATE_TIME_KEY, syncLastUpdateTime)
                    .apply();
            Logger.debug("HyhUser", "secondId: " + secondId);
            // The session id itself is not written to the log
            Logger.debug("HyhUser", "callsid: " + (callSid == null ? null : "***"));
            Logger.debug("HyhUser", "userId: " + userId);
            notifyUserUpdated();
        }
    }

    public void notifyUserUpdated() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isLogin() {
        return loggedIn;
    }

    public void setLogin(boolean login) {
        this.loggedIn = login;
    }

    public String getCallSid() {
        return callSid;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public long getSecondId() {
        return secondId;
    }

    public void setSecondId(long secondId) {
        this.secondId = secondId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOptCodeState() {
        return optCodeState;
    }

    public void setOptCodeState(int optCodeState) {
        this.optCodeState = optCodeState;
    }

    public String getSyncLastUpdateList() {
        return syncLastUpdateList;
    }

    public void setSyncLastUpdateList(String syncLastUpdateList) {
        this.syncLastUpdateList = syncLastUpdateList;
    }

    public int getSyncLastUpdateTime() {
        return syncLastUpdateTime;
    }

    public void setSyncLastUpdateTime(int syncLastUpdateTime) {
        this.syncLastUpdateTime = syncLastUpdateTime;
    }

    public String getSsoParametersJsonList() {
        return ssoParametersJsonList;
    }

    public void setSsoParametersJsonList(String ssoParametersJsonList) {
        this.ssoParametersJsonList = ssoParametersJsonList;
    }

    /**
     * 确定是否可以自动登录
     *
     * @return true为可自动登录，否则为false
     */
    public boolean canAutologin() {
        // All three must be set: after reset, or on a first run where the stored defaults are null
        // and 0, this returns false.
        return this.callSid != null && userId > 0 && secondId > 0;
    }

}
