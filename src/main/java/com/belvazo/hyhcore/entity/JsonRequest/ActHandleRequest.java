/*
 * Holds an activation code and an operation type, set either through the public two-argument
 * constructor or through setters that return the same instance for chaining.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActHandleRequest {
    /**
     * These two are the values meant for operatetype. Nothing checks that a stored value is one of
     * them.
     */
    public static final int ACT_PRECHECK = 0;
    public static final int ACT_HANDLE   = 1;

    private String activecode;
    private int operatetype;

    /**
     * Private, so other classes calling new must use the two-argument constructor.
     */
    private ActHandleRequest() {
    }

    public String getActivecode() {
        return activecode;
    }

    public int getOperatetype() {
        return operatetype;
    }

    public ActHandleRequest setActivecode(String activecode) {
        this.activecode = activecode;
        return this;
    }

    public ActHandleRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    /**
     * SOURCE retention makes the compiler drop this annotation, so it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperateCode{}

    public ActHandleRequest(String activecode, int operatetype) {
        this.activecode = activecode;
        this.operatetype = operatetype;
    }
}
