package com.belvazo.hyhcore.entity;

/**
 * The third-party (SNS) account that a sign-in error names: its user name, nickname and avatar.
 */
public class SNS {
    private String username;
    private String nickname;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
