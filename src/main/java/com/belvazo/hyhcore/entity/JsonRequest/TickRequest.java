package com.belvazo.hyhcore.entity.JsonRequest;

/**
 * Keep-alive tick of the signed-in user (intf/uauth/tick), with the device's mac and imei.
 */
public class TickRequest extends BaseRequest {
    private int userId;
    private String mac;
    private String imei;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
