package com.chinamobile.icloud.im.util.https;

/**
 *
 * 需要自定义
 */
public class SyncHostnameVerifier  {
}
