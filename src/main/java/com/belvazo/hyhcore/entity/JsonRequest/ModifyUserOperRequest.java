/*
 * Holds a switch status, an operation password, and verify and pre-auth codes, with status values
 * MODIFY 0, OPEN 1, CLOSE 2 and RESET 3. The fields are private with no setters, so the nested
 * Builder fills them. It takes the status up front, collects the codes, and build copies them
 * across.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class ModifyUserOperRequest {
    public static final int MODIFY = 0;
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
    public static final int RESET = 3;

    private String operpasswd;
    private int switchstatus;
    private String VERIFYCODE;
    private String PREAUTHCODE;

    public static class Builder {
        private String operateCode;
        private int status;
        private String verifyCode;
        private String preauthCode;

        public Builder(int status) {
            this.status = status;
        }

        public Builder setOperateCode(String operateCode) {
            this.operateCode = operateCode;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder setPreauthCode(String preauthCode) {
            this.preauthCode = preauthCode;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests; unset codes come through as null.
         */
        public ModifyUserOperRequest build() {
            ModifyUserOperRequest request = new ModifyUserOperRequest();
            request.switchstatus = status;
            request.operpasswd = operateCode;
            request.VERIFYCODE = verifyCode;
            request.PREAUTHCODE = preauthCode;
            return request;
        }
    }
}
