package com.chinamobile.icloud.im.monitor.mode;

import java.util.List;

/**
 * 一次同步的监控日志(以 Gson 转成 JSON 保存与上传)
 */
public class MonitorLogEntity {
    private String appVersion;
    private String deviceId;
    private String deviceName;
    private String userId;
    private String session;
    private String from;
    private String imei;
    private String network;
    private String operator;
    private String osVersion;
    private String userBehavior;
    private String userBehaviorStartTime;
    private String userBehaviorEndTime;
    private String userCost;
    private String localContactsCount;
    private String iswhiteList;
    private String mobile;
    private String errorType;
    private String errorCause;
    private String clientAddCount;
    private String clientDeleteCount;
    private String clientUpdateCount;
    private String serviceAddCount;
    private String serviceDeleteCount;
    private String serviceUpdateCount;
    private String serviceContactsCount;
    private List<MethodLogInfo> methodInfoList;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserBehavior(String userBehavior) {
        this.userBehavior = userBehavior;
    }

    public void setUserBehaviorStartTime(String userBehaviorStartTime) {
        this.userBehaviorStartTime = userBehaviorStartTime;
    }

    public void setUserBehaviorEndTime(String userBehaviorEndTime) {
        this.userBehaviorEndTime = userBehaviorEndTime;
    }

    public void setUserCost(String userCost) {
        this.userCost = userCost;
    }

    public void setLocalContactsCount(String localContactsCount) {
        this.localContactsCount = localContactsCount;
    }

    public String getIswhiteList() {
        return iswhiteList;
    }

    public void setIswhiteList(String iswhiteList) {
        this.iswhiteList = iswhiteList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }

    public void setClientAddCount(String clientAddCount) {
        this.clientAddCount = clientAddCount;
    }

    public void setClientDeleteCount(String clientDeleteCount) {
        this.clientDeleteCount = clientDeleteCount;
    }

    public void setClientUpdateCount(String clientUpdateCount) {
        this.clientUpdateCount = clientUpdateCount;
    }

    public void setServiceAddCount(String serviceAddCount) {
        this.serviceAddCount = serviceAddCount;
    }

    public void setServiceDeleteCount(String serviceDeleteCount) {
        this.serviceDeleteCount = serviceDeleteCount;
    }

    public void setServiceUpdateCount(String serviceUpdateCount) {
        this.serviceUpdateCount = serviceUpdateCount;
    }

    public void setServiceContactsCount(String serviceContactsCount) {
        this.serviceContactsCount = serviceContactsCount;
    }

    public void setMethodInfoList(List<MethodLogInfo> methodInfoList) {
        this.methodInfoList = methodInfoList;
    }
}
