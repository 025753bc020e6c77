/*
 * Holds a member-profile change selected by operatetype: birthday, nickname or avatar face id,
 * with verify and pre-auth codes for the birthday case. Three static factories each set one
 * operation type and only the fields that case uses, leaving the others null.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class ModifyMemberInfoRequest {
    /**
     * The values 1, 2 and 4 are distinct single bits; each factory below stores exactly one of
     * them.
     */
    public static class OperateType {
        public static final int BIRTHDAY_MOD    = 1;
        public static final int NICKNAME_MOD    = 2;
        public static final int FACEIMGURL_MOD  = 4;
    }

    private int operatetype;
    private String birthday;
    private String nickname;
    private String facegroupenname;
    private String faceid;
    private String VERIFYCODE;
    private String PREAUTHCODE;

    public ModifyMemberInfoRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public ModifyMemberInfoRequest setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public ModifyMemberInfoRequest setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public ModifyMemberInfoRequest setFacegroupenname(String facegroupenname) {
        this.facegroupenname = facegroupenname;
        return this;
    }

    public ModifyMemberInfoRequest setFaceid(String faceid) {
        this.faceid = faceid;
        return this;
    }

    public ModifyMemberInfoRequest setVERIFYCODE(String VERIFYCODE) {
        this.VERIFYCODE = VERIFYCODE;
        return this;
    }

    public ModifyMemberInfoRequest setPREAUTHCODE(String PREAUTHCODE) {
        this.PREAUTHCODE = PREAUTHCODE;
        return this;
    }

    /**
     * Converts the numeric id to its decimal string, so faceId 42 becomes "42". facegroupenname is
     * not set here and stays null.
     */
    public static ModifyMemberInfoRequest createForAvatar(long faceId) {
        ModifyMemberInfoRequest request = new ModifyMemberInfoRequest().setOperatetype(ModifyMemberInfoRequest.OperateType.FACEIMGURL_MOD)
                .setFaceid(String.valueOf(faceId));
        return request;
    }

    /**
     * The only factory that sets VERIFYCODE and PREAUTHCODE. It passes them through unchecked, so
     * null codes stay null.
     */
    public static ModifyMemberInfoRequest createForBirthday(String birthday, String verifyCode, String preAuthString) {
        ModifyMemberInfoRequest request = new ModifyMemberInfoRequest().setOperatetype(ModifyMemberInfoRequest.OperateType.BIRTHDAY_MOD)
        .setVERIFYCODE(verifyCode).setPREAUTHCODE(preAuthString).setBirthday(birthday);
        return request;
    }

    /**
     * Sets operatetype to 2 and the nickname; no verify or pre-auth code is attached.
     */
    public static ModifyMemberInfoRequest createForNickname(String nickName) {
        ModifyMemberInfoRequest request = new ModifyMemberInfoRequest().setOperatetype(ModifyMemberInfoRequest.OperateType.NICKNAME_MOD)
                .setNickname(nickName);
        return request;
    }
}
