/*
 * Abstract base for ad data that exposes a title and a description.
 */
package com.zendarel;

/**
 * 广告数据的基类
 */

public abstract class AdMetadata {
	public abstract String getTitle();
	public abstract String getDescription();
}
