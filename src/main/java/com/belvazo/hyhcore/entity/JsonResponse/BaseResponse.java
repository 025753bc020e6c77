/*
 * Base response bean holding the call sequence and call version, with getters only.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * <p>描述：回复bean基类。</p>
 */
public class BaseResponse {
    private int CALLSEQUENCE;
    private int CALLVERSION;

    public int getCALLSEQUENCE() {
        return CALLSEQUENCE;
    }

    public int getCALLVERSION() {
        return CALLVERSION;
    }
}
