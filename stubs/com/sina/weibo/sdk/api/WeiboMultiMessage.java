/*
 * Stand-in for the Weibo 4.x SDK's share message (com.sina.weibo.sdk.api, not served by any
 * registry).
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public BaseMediaObject mediaObject;
}
