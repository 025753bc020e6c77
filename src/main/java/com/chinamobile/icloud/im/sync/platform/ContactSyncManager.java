package com.chinamobile.icloud.im.sync.platform;

import android.content.Context;

import com.chinamobile.icloud.im.permission.PermissionManage;
import com.chinamobile.icloud.im.regdevice.AoiManager;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.util.DeviceSp;
import com.chinamobile.icloud.im.util.PhoneUtil;

import java.util.List;

/**
 * 通讯录同步 SDK 的入口：设备注册、备份(上传)与恢复(下载)、云端联系人数。同步由 ContactManager
 * 执行，本类把动作与回调换成枚举形式的 ContactSyncListener。
 */
public class ContactSyncManager {
    private static ContactSyncManager instance;
    private ContactSyncListener listener;

    /** 同步动作：覆盖或合并到云端，覆盖或合并到本机 */
    public enum SyncAction {
        CONTACT_UPLOAD(ContactManager.CONTACT_UPLOAD),
        CONTACT_UPLOAD_APPEND(ContactManager.CONTACT_UPLOAD_APPEND),
        CONTACT_DOWNLOAD(ContactManager.CONTACT_DOWNLOAD),
        CONTACT_DOWNLOAD_APPEND(ContactManager.CONTACT_DOWNLOAD_APPEND);

        final int code;

        SyncAction(int code) {
            this.code = code;
        }

        static SyncAction of(int code) {
            for (SyncAction a : values()) {
                if (a.code == code) {
                    return a;
                }
            }
            return null;
        }
    }

    /** 本机联系人的读写步骤，用于进度 */
    public enum ContactAction {
        CONTACT_ACTION_READ,
        CONTACT_ACTION_ADD,
        CONTACT_ACTION_UPDATE,
        CONTACT_ACTION_DELETE;

        static ContactAction of(int code) {
            switch (code) {
                case ContactManager.READ_CONTACT:
                    return CONTACT_ACTION_READ;
                case ContactManager.ADD_CONTACT:
                    return CONTACT_ACTION_ADD;
                case ContactManager.REP_CONTACT:
                    return CONTACT_ACTION_UPDATE;
                case ContactManager.DEL_CONTACT:
                    return CONTACT_ACTION_DELETE;
                default:
                    return null;
            }
        }
    }

    public interface ContactSyncListener {
        /** 已有同步在进行，本次不执行 */
        void onRunning();

        void onPreExecuteAuthSession(Auth auth);

        /** 会话校验结束；auth.getResult_code() 为 1 时会话有效 */
        void onAuthSession(Auth auth, boolean timeout);

        void onProgress(Auth auth, ContactAction action, int progress, int max);

        void onExecuting(Auth auth, SyncAction action);

        void onSync(Auth auth, SyncAction action, boolean success);

        void onThrowException(Auth auth, SyncAction action, Exception e);

        void onSyncFailData(List<Object> list);

        boolean isContactCanReadAndWrite();

        /** 服务端同步结果的统计，每行 key:value */
        void onHttpResponeText(String response, String other);
    }

    public static void init(Context context) {
        ContactManager.init(context);
    }

    public static synchronized ContactSyncManager getInstance() {
        if (instance == null) {
            instance = new ContactSyncManager();
        }
        return instance;
    }

    public static String getDeviceId(Context context) {
        return PhoneUtil.getUUID(context);
    }

    /** 设备已在同步服务注册 */
    public static boolean getRegisterStatus(Context context) {
        return DeviceSp.is_reg_success(context);
    }

    public static void registerDevice(Context context, String channel, String version,
                                      PermissionManage.ICheckPermission checkPermission) {
        AoiManager.getInstance(context.getApplicationContext()).doRegsister(version, channel, checkPermission);
    }

    public static void setDebugMode(boolean debug) {
        ContactManager.setDebugMode(debug);
    }

    public void setContactSyncListener(ContactSyncListener listener) {
        this.listener = listener;
    }

    /** 开始同步；已有同步在进行时只回调 onRunning */
    public void startSyncTask(Auth auth, SyncAction action) {
        ContactManager.getInstance().syncContacts(new ListenerAdapter(auth, action.code, listener));
    }

    /** 云端联系人数，失败时为负数(-1 或服务端错误码)；在调用线程上请求 */
    public int getRemoteContactCounts(Auth auth) {
        return ContactManager.getInstance().getContactListcount(auth);
    }

    /** ContactManager 的回调转给 ContactSyncListener */
    private static final class ListenerAdapter implements ContactManager.SyncListener {
        private final Auth auth;
        private final ContactSyncListener listener;
        private int action;

        ListenerAdapter(Auth auth, int action, ContactSyncListener listener) {
            this.auth = auth;
            this.action = action;
            this.listener = listener;
        }

        @Override
        public void onThrowException(Auth auth, int action, Exception e) {
            listener.onThrowException(auth, SyncAction.of(action), e);
        }

        @Override
        public void onAuthSession(Auth auth, boolean newAcount) {
            listener.onAuthSession(auth, newAcount);
        }

        @Override
        public void onExecuting(Auth auth, int action) {
            listener.onExecuting(auth, SyncAction.of(action));
        }

        @Override
        public void onPreAck(Auth auth) {
        }

        @Override
        public void onAck(Auth auth, String ackResult) {
        }

        @Override
        public void onProgress(Auth auth, int process, int max, int action) {
            ContactAction step = ContactAction.of(action);
            if (step != null) {
                listener.onProgress(auth, step, process, max);
            }
        }

        @Override
        public int getAction() {
            return action;
        }

        @Override
        public void onSync(Auth auth, int action, boolean success) {
            listener.onSync(auth, SyncAction.of(action), success);
        }

        @Override
        public void httpResponseText(String url, String body) {
            listener.onHttpResponeText(url, body);
        }

        @Override
        public void onDeleteContacts(List<RawContact> contacts) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSyncFailData(List<RawContact> contacts) {
            listener.onSyncFailData((List<Object>) (List<?>) contacts);
        }

        @Override
        public String getUser() {
            return auth.getUserId();
        }

        @Override
        public String getAuthToken() {
            return auth.getToken();
        }

        @Override
        public String getFrom() {
            return auth.getChannelId();
        }

        @Override
        public Auth getAuth() {
            return auth;
        }

        @Override
        public void setAction(int action) {
            this.action = action;
        }

        @Override
        public void isRuning(Auth auth) {
            listener.onRunning();
        }

        @Override
        public void onPreExecuteAuthSession(Auth auth) {
            listener.onPreExecuteAuthSession(auth);
        }

        @Override
        public boolean isContactCanReadAndWrite() {
            return listener.isContactCanReadAndWrite();
        }
    }
}
