package com.zendarel;

/**
 * 广告标识接口
 * 
 */

public interface AdMarker {
}
