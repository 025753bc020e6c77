package com.belvazo.hyhcore.entity.JsonRequest;

/**
 * Asks whether a user name (a phone number) may sign in (intf/user/name/check).
 */
public class UserValidityRequest extends BaseRequest {
    private String username;
    private int usertype;
    private String channelid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }
}
