package com.chinamobile.icloud.im.exception;

/**
 * 联系人不可读写删(SyncListener#isContactCanReadAndWrite 返回 false)
 */
public class NoRWDException extends Exception {
}
