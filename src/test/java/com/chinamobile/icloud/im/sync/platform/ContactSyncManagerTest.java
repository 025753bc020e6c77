package com.chinamobile.icloud.im.sync.platform;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.chinamobile.icloud.im.exception.NoPermissionException;
import com.chinamobile.icloud.im.regdevice.AoiManager;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.util.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.device.ContactsProviderStandIn;
import standin.server.ContactCloudEndpoints;
import testing.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact backup and restore through the contact-sync SDK, against the stand-in contact cloud. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncManagerTest {
    private static int users;
    private Application app;
    private Auth auth;
    private String user;
    private final StringBuilder texts = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        // The SDK's singletons keep the first context they see: give each test a fresh SDK.
        for (Field f : new Field[]{ContactManager.class.getDeclaredField("sInstance"),
                AoiManager.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
        HttpUtils.setSyncUrl(StandIns.install(app).baseUrl() + "/mcloud/jsonrpc_api.php");
        ContactSyncManager.init(app);
        user = "user" + (++users);
        auth = new Auth();
        auth.setSession(ContactCloudEndpoints.openSession(user));
        auth.setDeviceId(ContactSyncManager.getDeviceId(app));
        auth.setChannelId("test");
    }

    private void addContact(String name, String phone) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Phone.NUMBER, phone).withValue(CommonDataKinds.Phone.TYPE, 2).build());
        app.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    private void deleteContact(String name) {
        ContentResolver cr = app.getContentResolver();
        cr.delete(RawContacts.CONTENT_URI, "_id IN (SELECT raw_contact_id FROM data WHERE data1=?)", new String[]{name});
    }

    private TreeSet<String> localNames() {
        TreeSet<String> names = new TreeSet<>();
        try (Cursor c = app.getContentResolver().query(Data.CONTENT_URI, new String[]{Data.DATA1},
                Data.MIMETYPE + "=?", new String[]{CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    /** Runs one sync and returns how it ended: "sync:true", "auth:0", or the exception. */
    private String sync(ContactSyncManager.SyncAction action) throws Exception {
        CompletableFuture<String> end = new CompletableFuture<>();
        ContactSyncManager.getInstance().setContactSyncListener(new ContactSyncManager.ContactSyncListener() {
            public void onRunning() { end.complete("running"); }
            public void onPreExecuteAuthSession(Auth a) { }
            public void onAuthSession(Auth a, boolean timeout) {
                if (a.getResult_code() != 1) end.complete("auth:" + a.getResult_code());
            }
            public void onProgress(Auth a, ContactSyncManager.ContactAction step, int i, int max) { }
            public void onExecuting(Auth a, ContactSyncManager.SyncAction act) { }
            public void onSync(Auth a, ContactSyncManager.SyncAction act, boolean ok) { end.complete("sync:" + ok); }
            public void onThrowException(Auth a, ContactSyncManager.SyncAction act, Exception e) { end.complete(e.getClass().getSimpleName()); }
            public void onSyncFailData(List<Object> list) { }
            public boolean isContactCanReadAndWrite() { return true; }
            public void onHttpResponeText(String response, String other) { texts.append(response); }
        });
        ContactSyncManager.getInstance().startSyncTask(auth, action);
        String result = end.get(30, TimeUnit.SECONDS);
        while (ContactManager.getInstance().isRunning()) {
            Thread.sleep(20);
        }
        return result;
    }

    @Test
    public void deviceRegistersWithTheCloud() throws Exception {
        assertEquals(false, ContactSyncManager.getRegisterStatus(app));
        ContactSyncManager.registerDevice(app, "test", "1.0", denied -> { });
        for (int i = 0; i < 1500 && !ContactSyncManager.getRegisterStatus(app); i++) {
            Thread.sleep(20);
        }
        assertTrue(ContactSyncManager.getRegisterStatus(app));
    }

    @Test
    public void backupUploadsThePhoneContactsAndTheCloudCountsThem() throws Exception {
        addContact("张三", "13800000001");
        addContact("李四", "13800000002");
        assertEquals("sync:true", sync(ContactSyncManager.SyncAction.CONTACT_UPLOAD));
        assertTrue(texts.toString(), texts.toString().contains("serverAddIds:2\n"));
        assertEquals(2, ContactSyncManager.getInstance().getRemoteContactCounts(auth));

        // Overwriting the cloud drops what the phone no longer has.
        deleteContact("张三");
        assertEquals("sync:true", sync(ContactSyncManager.SyncAction.CONTACT_UPLOAD));
        assertEquals(1, ContactSyncManager.getInstance().getRemoteContactCounts(auth));
    }

    @Test
    public void mergeBackupKeepsWhatTheCloudHad() throws Exception {
        addContact("张三", "13800000001");
        sync(ContactSyncManager.SyncAction.CONTACT_UPLOAD);
        deleteContact("张三");
        addContact("王五", "13800000003");
        assertEquals("sync:true", sync(ContactSyncManager.SyncAction.CONTACT_UPLOAD_APPEND));
        assertEquals(2, ContactSyncManager.getInstance().getRemoteContactCounts(auth));
    }

    @Test
    public void restoreOverwritesOrMergesThePhoneContacts() throws Exception {
        addContact("张三", "13800000001");
        addContact("李四", "13800000002");
        sync(ContactSyncManager.SyncAction.CONTACT_UPLOAD);
        deleteContact("张三");
        addContact("王五", "13800000003");

        assertEquals("sync:true", sync(ContactSyncManager.SyncAction.CONTACT_DOWNLOAD_APPEND));
        assertEquals(new TreeSet<>(List.of("张三", "李四", "王五")), localNames());

        deleteContact("张三");
        texts.setLength(0);
        assertEquals("sync:true", sync(ContactSyncManager.SyncAction.CONTACT_DOWNLOAD));
        assertEquals(new TreeSet<>(List.of("张三", "李四")), localNames());
        assertTrue(texts.toString(), texts.toString().contains("add:1\n") && texts.toString().contains("delete:1\n"));
    }

    @Test
    public void vCardReplyKeepsUpdatesAndEqualContactsApart() {
        VCardProperty reply = VCardParser.parseVCard(app,
                "Replace:1:11:BEGIN:VCARD\nN:张三;;;;;\nEND:VCARD\nDelete:2:12\nEqual:3:13\n");
        assertEquals(1, reply.getUpdateContacts().get(0).getContactId());
        assertEquals(2, reply.getDeleteContacts().get(0).getContactId());
        assertEquals(3, reply.getEqualContacts().get(0).getContactId());
    }

    @Test
    public void unknownSessionIsRefusedAndNothingIsUploaded() throws Exception {
        addContact("张三", "13800000001");
        auth.setSession("expired");
        assertEquals("auth:0", sync(ContactSyncManager.SyncAction.CONTACT_UPLOAD));
        assertEquals(-2, ContactSyncManager.getInstance().getRemoteContactCounts(auth));
        assertEquals(0, ContactCloudEndpoints.contactsOf(user).size());
    }

    @Test
    public void syncWithoutContactPermissionFails() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        assertEquals(NoPermissionException.class.getSimpleName(), sync(ContactSyncManager.SyncAction.CONTACT_DOWNLOAD));
    }
}
