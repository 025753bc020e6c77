package com.chinamobile.icloud.im.exception;

/**
 * 缺少读写联系人或电话状态的系统权限
 */
public class NoPermissionException extends Exception {
}
