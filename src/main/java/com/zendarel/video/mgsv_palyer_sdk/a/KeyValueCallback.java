/*
 * Generic callback that receives a key and a value together in one call.
 */
package com.zendarel.video.mgsv_palyer_sdk.a;

public interface KeyValueCallback<K, T> {
    void accept(K k, T t);
}
