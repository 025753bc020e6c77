/*
 * Stand-in for the Weibo 4.x SDK's web page share (com.sina.weibo.sdk.api, not served by any
 * registry).
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
