/*
 * Width and height pair for ad slots, with three preset sizes; the fields are set only in the
 * constructor and have no setters.
 */
package com.zendarel;

/**
 * 
 * 广告的大小
 * 
 */
public class AdSize {
	public static final AdSize BANNER_SIZE = new AdSize(640, 100);
	public static final AdSize MEDIUM_RECT_SIZE= new AdSize(600, 500);
	public static final AdSize INTERSTITIAL_SIZE = new AdSize(480, 800);

	private int width;
	private int height;

	/**
	 * 广告的大小
	 * 
	 * @param width
	 * @param height
	 */
	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * 返回设置的广告高度
	 */
	public int getHeight() {
		return height;
	}


	/**
	 * 返回设置的广告宽度
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Compares both dimensions rather than identity; a null size throws NullPointerException
	 * because size.width is read directly.
	 */
	public boolean isSameSize(AdSize size) {
		return size.width == this.width && size.height == this.height;
	}

	public String toString() {
		return "";
	}

}
