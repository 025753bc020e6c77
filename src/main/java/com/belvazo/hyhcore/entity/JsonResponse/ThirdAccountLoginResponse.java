/*
 * Carries the reply to a third-party account login: everything LoginResponse holds, plus a
 * username, a nickname and a boolean isupdate flag, each stored and returned as given with no
 * checks.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

public class ThirdAccountLoginResponse extends LoginResponse {
    private String username;
    private String nickname;
    private boolean isupdate;

    public String getUsername() {
        return username;
    }

    public boolean isupdate() {
        return isupdate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
