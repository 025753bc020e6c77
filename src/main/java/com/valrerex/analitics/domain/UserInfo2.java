/*
 * User record with id, account name, account type and login type, exposed through getters only.
 */
package com.valrerex.analitics.domain;

/**
 * Desc: user info
 */
public class UserInfo2 implements AnalyticsPayload {
    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getUserId() {
        return userId;
    }

    private String userId;
    private String accountName;
    private String accountType;
    private String loginType;

    /**
     * Labels its output UserInfo rather than the class name UserInfo2.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", accountType='" + accountType + '\'' +
                ", loginType='" + loginType + '\'' +
                '}';
    }
}
