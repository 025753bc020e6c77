package com.chinamobile.icloud.im.sync.model;

/**
 * 联系人的同步状态：本机相对映射表的变化(ADD/REP/DEL/EQUAL)与服务端返回的映射状态
 */
public class SyncAction {
    public static final int ADD = 1;
    public static final int REP = 2;
    public static final int DEL = 3;
    public static final int EQUAL = 4;
    public static final int SeverADD = 11;
    public static final int SeverREP = 12;
    public static final int ServerDEL = 13;
    public static final int ServerEQUAL = 14;
}
