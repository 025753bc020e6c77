package com.chinamobile.icloud.im.sync.provider;

import android.net.Uri;

/**
 * 映射表(本机联系人 id 与服务端 id)的 ContentProvider 约定
 */
public final class SyncStateContract {
    public static final String AUTHORITY = "com.chinamobile.icloud.im.sync";

    public static final class SyncState {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/syncstate");
        public static final String USER_ID = "userid";
        public static final String CONTACT_ID = "contact_id";
        public static final String SERVER_ID = "server_id";
        public static final String VERSION = "version";
    }
}
