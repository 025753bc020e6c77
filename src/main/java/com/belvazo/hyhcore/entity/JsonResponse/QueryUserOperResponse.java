/*
 * Personal info query response: an operator password string and a switch status int, both with
 * getters and setters.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * <p>描述：个人资料查询回复bean</p>
 */
public class QueryUserOperResponse extends BaseResponse {

    /**
     * Held as a plain String in memory, like any other field.
     */
    private String operpasswd;
    private int switchstatus;

    public String getOperpasswd() {
        return operpasswd;
    }

    public int getSwitchstatus() {
        return switchstatus;
    }

    public void setOperpasswd(String operpasswd) {
        this.operpasswd = operpasswd;
    }

    public void setSwitchstatus(int switchstatus) {
        this.switchstatus = switchstatus;
    }
}
