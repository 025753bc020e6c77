/*
 * Common base for JSON request bodies: each new instance takes a fresh call sequence from
 * DeviceUtils and sends call version 1.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import com.google.gson.annotations.SerializedName;
import com.belvazo.hyhcore.util.DeviceUtils;

public class BaseRequest {
    // 接口调用序列号
    @SerializedName("CALLSEQUENCE")
    int callSeq;
    // 接口版本
    @SerializedName("CALLVERSION")
    int callVersion = DEFAULT_CALL_VERSION;

    private static final int DEFAULT_CALL_VERSION = 1;

    public BaseRequest() {
        callSeq = DeviceUtils.getSequence();
    }

}
