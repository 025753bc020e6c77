/*
 * Holds the signed-in user's identity and sync bookkeeping in a single enum instance, loaded from
 * the private preferences file "User" when INSTANCE is first accessed. Setters change only the
 * in-memory fields; nothing reaches storage until save is called, while reset clears most fields
 * and saves at once. Loading and saving both depend on HyhApplication having stored its context.
 * If INSTANCE is first touched before Application.onCreate, the defaults stay in place for the
 * life of the process, because the enum constructor runs only once.
 */
package com.belvazo.hyh.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvazo.hyh.utils.Logger;

public enum  User{

    INSTANCE;

    public static final String FILE_NAME = "User";
    public static final String LOGIN_NAME_KEY = "loginname";
    public static final String LOGIN_STATUS_KEY = "loginstatus";
    public static final String CALLSID_KEY = "callsid";
    public static final String SECONDID_KEY = "secondid";
    public static final String USERID_KEY = "userid";
    public static final String SSO_PARAMETERS_KEY = "ssoparameters";
    public static final String OPT_CODE_STATUS_KEY = "optcodestatus";
    public static final String SYNC_LAST_UPDATE_LIST_KEY = "synclastupdatelist";
    public static final String SYNC_LAST_UPDATE_TIME_KEY = "synclastupdatetime";

    private String loginName;
    private boolean loginStatus;
    private String callSid;
    private long secondId;
    private int userId;
    private String ssoParametersJsonList;
    private int optCodeState;
    /**
     * This initial 1 survives only when no context exists at construction; otherwise the
     * constructor overwrites it with the stored value or 0, and reset puts it back to 1.
     */
    private int syncLastUpdateTime = 1;
    private String syncLastUpdateList;

    /**
     * Each field is read with the same key that save writes, so values round-trip through
     * identical preference entries.
     */
    User() {

        Context context = HyhApplication.getAppContext();
        if (context != null){
            Logger.print("myuser", "user init");
            SharedPreferences preferences = HyhApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

            loginName = preferences.getString(LOGIN_NAME_KEY, null);
            loginStatus = preferences.getBoolean(LOGIN_STATUS_KEY, false);
            callSid = preferences.getString(CALLSID_KEY, null);
            secondId = preferences.getLong(SECONDID_KEY, 0);
            userId = preferences.getInt(USERID_KEY, 0);
            ssoParametersJsonList = preferences.getString(SSO_PARAMETERS_KEY, null);
            optCodeState = preferences.getInt(OPT_CODE_STATUS_KEY, 0);
            syncLastUpdateTime = preferences.getInt(SYNC_LAST_UPDATE_TIME_KEY, 0);
            syncLastUpdateList = preferences.getString(SYNC_LAST_UPDATE_LIST_KEY, null);
        }
    }

    /**
     * Clears login and sync state and persists the result immediately. optCodeState is not cleared
     * here, so save writes its current value back unchanged.
     */
    public void reset(){
        loginName = null;
        loginStatus = false;
        callSid = null;
        secondId = 0;
        userId = 0;
        ssoParametersJsonList = null;
        syncLastUpdateTime = 1;
        syncLastUpdateList = null;
        save();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously. Without
     * an application context nothing is written and no error is raised.
     */
    public void save(){
        if (HyhApplication.getAppContext() != null) {
            SharedPreferences preferences = HyhApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            preferences.edit()
                    .putString(LOGIN_NAME_KEY, loginName)
                    .putBoolean(LOGIN_STATUS_KEY, loginStatus)
                    .putString(CALLSID_KEY, callSid)
                    .putLong(SECONDID_KEY, secondId)
                    .putInt(USERID_KEY, userId)
                    .putString(SSO_PARAMETERS_KEY, ssoParametersJsonList)
                    .putInt(OPT_CODE_STATUS_KEY, optCodeState)
                    .putInt(SYNC_LAST_UPDATE_TIME_KEY, syncLastUpdateTime)
                    .putString(SYNC_LAST_UPDATE_LIST_KEY, syncLastUpdateList)
                    .apply();
        }
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Returns only the stored flag; it is not derived from loginName or callSid.
     */
    public boolean isLogin() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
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
}
