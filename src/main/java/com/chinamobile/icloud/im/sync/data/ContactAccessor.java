package com.chinamobile.icloud.im.sync.data;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.GroupKind;
import com.chinamobile.icloud.im.sync.model.GroupList;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.ImKind;
import com.chinamobile.icloud.im.sync.model.NoteKind;
import com.chinamobile.icloud.im.sync.model.OrganizationKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.model.StructuredNameKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.icloud.im.sync.model.SyncAction;
import com.chinamobile.icloud.im.sync.model.SyncStateInfo;
import com.chinamobile.icloud.im.sync.model.WebsiteKind;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.sync.platform.VCardProperty;
import com.chinamobile.icloud.im.sync.provider.SyncStateContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读写本机通讯录(ContactsContract)：读出联系人上传，写入服务端返回的新增、更新与删除；SIM 卡上的
 * 联系人不参与同步。读写过程通过 ContactManager.onProgress 报告进度。
 */
public class ContactAccessor {
    private static final ContactAccessor INSTANCE = new ContactAccessor();
    /** SIM 卡联系人的账户类型 */
    private static String[] simSelectionArgs = new String[0];

    public static ContactAccessor getInstance() {
        return INSTANCE;
    }

    /** 记下本机 SIM 卡联系人的账户类型，读取时排除 */
    public static void getFilterArgs(Context context) {
        List<String> types = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(RawContacts.CONTENT_URI,
                new String[]{RawContacts.ACCOUNT_TYPE}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String type = c.getString(0);
                if (type != null && type.toLowerCase().contains("sim") && !types.contains(type)) {
                    types.add(type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        simSelectionArgs = types.toArray(new String[0]);
    }

    public static String[] getSimSelectionArgs() {
        return simSelectionArgs;
    }

    private static String rawSelection() {
        StringBuilder sb = new StringBuilder(RawContacts.DELETED + "=0");
        for (String ignored : simSelectionArgs) {
            sb.append(" AND (").append(RawContacts.ACCOUNT_TYPE).append(" IS NULL OR ")
                    .append(RawContacts.ACCOUNT_TYPE).append("!=?)");
        }
        return sb.toString();
    }

    private static List<Long> rawContactIds(ContentResolver cr) {
        List<Long> ids = new ArrayList<>();
        try (Cursor c = cr.query(RawContacts.CONTENT_URI, new String[]{RawContacts._ID}, rawSelection(),
                simSelectionArgs, RawContacts._ID)) {
            while (c != null && c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        return ids;
    }

    public int getLocalContactsCount(Context context) {
        try {
            return rawContactIds(context.getContentResolver()).size();
        } catch (Exception e) {
            return 0;
        }
    }

    /** 本机全部联系人(状态为新增) */
    public List<RawContact> loadInitContactsDatas(ContentResolver cr, Auth auth) {
        List<Long> ids = rawContactIds(cr);
        Map<Long, RawContact> contacts = new LinkedHashMap<>();
        for (Long id : ids) {
            RawContact rc = new RawContact();
            rc.setContactId(id);
            rc.setState(SyncAction.ADD);
            contacts.put(id, rc);
        }
        int done = 0;
        try (Cursor c = cr.query(Data.CONTENT_URI, new String[]{Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.DATA1,
                Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5, Data.DATA6, Data.DATA7, Data.DATA8, Data.DATA9,
                Data.DATA10}, null, null, Data.RAW_CONTACT_ID)) {
            long last = -1;
            while (c != null && c.moveToNext()) {
                RawContact rc = contacts.get(c.getLong(0));
                if (rc == null) {
                    continue;
                }
                if (rc.getContactId() != last) {
                    last = rc.getContactId();
                    ContactManager manager = ContactManager.getInstance();
                    if (manager != null) {
                        manager.onProgress(++done, ids.size(), ContactManager.READ_CONTACT);
                    }
                }
                readData(rc, c);
            }
        }
        return new ArrayList<>(contacts.values());
    }

    /** 与映射表比较后的联系人；映射表为空时即全部联系人 */
    public List<RawContact> loadContacts(ContentResolver cr, int action, Auth auth) {
        return loadInitContactsDatas(cr, auth);
    }

    /** 按映射表标出状态的联系人 id：有映射的为 EQUAL，没有的为 ADD，映射中已不在本机的为 DEL */
    public List<RawContact> loadContactIdsByState(ContentResolver cr, Auth auth) {
        Map<Long, Long> mapping = new LinkedHashMap<>();
        try (Cursor c = cr.query(SyncStateContract.SyncState.CONTENT_URI, new String[]{SyncStateContract.SyncState.CONTACT_ID,
                SyncStateContract.SyncState.SERVER_ID}, "userid=?", new String[]{auth.getUserId()}, null)) {
            while (c != null && c.moveToNext()) {
                mapping.put(c.getLong(0), c.getLong(1));
            }
        } catch (Exception e) {
            // 没有映射表
        }
        List<RawContact> result = new ArrayList<>();
        for (Long id : rawContactIds(cr)) {
            RawContact rc = new RawContact();
            rc.setContactId(id);
            Long server = mapping.remove(id);
            rc.setServerContactId(server == null ? 0 : server);
            rc.setState(server == null ? SyncAction.ADD : SyncAction.EQUAL);
            result.add(rc);
        }
        for (Map.Entry<Long, Long> gone : mapping.entrySet()) {
            RawContact rc = new RawContact();
            rc.setContactId(gone.getKey());
            rc.setServerContactId(gone.getValue());
            rc.setState(SyncAction.DEL);
            result.add(rc);
        }
        return result;
    }

    public int loadContactIdsByChangedState(ContentResolver cr, Auth auth) {
        int changed = 0;
        for (RawContact rc : loadContactIdsByState(cr, auth)) {
            if (rc.getState() != SyncAction.EQUAL) {
                changed++;
            }
        }
        return changed;
    }

    /** 按服务端结果写入本机：新增、更新(换掉全部数据)、删除 */
    public void updateContacts(Context context, VCardProperty property) throws Exception {
        ContentResolver cr = context.getContentResolver();
        ContactManager manager = ContactManager.getInstance();
        List<RawContact> added = property.getNewContacts();
        if (added != null) {
            for (int i = 0; i < added.size(); i++) {
                RawContact rc = added.get(i);
                ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                        .withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build());
                addData(ops, rc, -1);
                rc.setContactId(ContentUrisId(cr.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri));
                manager.onProgress(i + 1, added.size(), ContactManager.ADD_CONTACT);
            }
        }
        List<RawContact> updated = property.getUpdateContacts();
        if (updated != null) {
            for (int i = 0; i < updated.size(); i++) {
                RawContact rc = updated.get(i);
                ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                ops.add(ContentProviderOperation.newDelete(Data.CONTENT_URI)
                        .withSelection(Data.RAW_CONTACT_ID + "=?", new String[]{Long.toString(rc.getContactId())}).build());
                addData(ops, rc, rc.getContactId());
                cr.applyBatch(ContactsContract.AUTHORITY, ops);
                manager.onProgress(i + 1, updated.size(), ContactManager.REP_CONTACT);
            }
        }
        List<RawContact> deleted = property.getDeleteContacts();
        if (deleted != null) {
            for (int i = 0; i < deleted.size(); i++) {
                cr.delete(RawContacts.CONTENT_URI, RawContacts._ID + "=?",
                        new String[]{Long.toString(deleted.get(i).getContactId())});
                manager.onProgress(i + 1, deleted.size(), ContactManager.DEL_CONTACT);
            }
            manager.onDeletedActon(deleted);
        }
    }

    /** 保存服务端返回的映射 */
    public void updateStates(ContentResolver cr, VCardProperty property, Auth auth) {
        if (property.getServerStates() == null) {
            return;
        }
        for (SyncStateInfo state : property.getServerStates()) {
            String[] args = {auth.getUserId(), Long.toString(state.getContactId())};
            cr.delete(SyncStateContract.SyncState.CONTENT_URI, "userid=? AND contact_id=?", args);
            if (state.getState() != SyncAction.ServerDEL) {
                ContentValues values = new ContentValues();
                values.put(SyncStateContract.SyncState.USER_ID, auth.getUserId());
                values.put(SyncStateContract.SyncState.CONTACT_ID, state.getContactId());
                values.put(SyncStateContract.SyncState.SERVER_ID, state.getServerContactId());
                cr.insert(SyncStateContract.SyncState.CONTENT_URI, values);
            }
        }
    }

    /** 群组及成员数 */
    public GroupList getGroupList(ContentResolver cr, boolean withDeleted) {
        GroupList list = new GroupList();
        try (Cursor c = cr.query(Groups.CONTENT_URI, new String[]{Groups._ID, Groups.TITLE},
                withDeleted ? null : Groups.DELETED + "=0", null, null)) {
            while (c != null && c.moveToNext()) {
                GroupKind kind = new GroupKind();
                kind.setGroupId(c.getLong(0));
                kind.setTitle(c.getString(1));
                try (Cursor m = cr.query(Data.CONTENT_URI, new String[]{Data._ID}, Data.MIMETYPE + "=? AND "
                        + CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=?", new String[]{
                        CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, Long.toString(kind.getGroupId())}, null)) {
                    kind.setCount(m == null ? 0 : m.getCount());
                }
                list.add(kind);
            }
        }
        return list;
    }

    public void deleteGroupByIds(Context context, ContentResolver cr, List<Long> ids) {
        for (Long id : ids) {
            cr.delete(Groups.CONTENT_URI, Groups._ID + "=?", new String[]{Long.toString(id)});
        }
    }

    /** 名为 title 的群组的 id，没有时新建 */
    public long ensureSampleGroupExists(Context context, String title) {
        ContentResolver cr = context.getContentResolver();
        try (Cursor c = cr.query(Groups.CONTENT_URI, new String[]{Groups._ID}, Groups.TITLE + "=? AND "
                + Groups.DELETED + "=0", new String[]{title}, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(Groups.TITLE, title);
        return ContentUrisId(cr.insert(Groups.CONTENT_URI, values));
    }

    private static long ContentUrisId(Uri uri) {
        return uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
    }

    private static void readData(RawContact rc, Cursor c) {
        String mime = c.getString(1);
        String d1 = c.getString(2);
        int type = c.isNull(3) ? 0 : c.getInt(3);
        if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
            StructuredNameKind name = rc.getStructuredName();
            name.setDisplayName(d1);
            name.setGivenName(c.getString(3));
            name.setFamilyName(c.getString(4));
            name.setPrefix(c.getString(5));
            name.setMiddleName(c.getString(6));
            name.setSuffix(c.getString(7));
        } else if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime)) {
            PhoneKind phone = new PhoneKind();
            phone.setValue(d1);
            phone.setType(type);
            rc.getPhones().add(phone);
        } else if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mime)) {
            EmailKind email = new EmailKind();
            email.setAddress(d1);
            email.setType(type);
            rc.getEmails().add(email);
        } else if (CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mime)) {
            OrganizationKind org = new OrganizationKind();
            org.setValue(d1);
            org.setTitle(c.getString(5));
            org.setDepartment(c.getString(6));
            rc.getOrganizations().add(org);
        } else if (CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mime)) {
            NoteKind note = new NoteKind();
            note.setNote(d1);
            rc.getNotes().add(note);
        } else if (CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mime)) {
            EventKind event = new EventKind();
            event.setValue(d1);
            event.setType(type);
            rc.getEvents().add(event);
        } else if (CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mime)) {
            ImKind im = new ImKind();
            im.setValue(d1);
            im.setProtocol(c.isNull(6) ? 0 : c.getInt(6));
            rc.getIms().add(im);
        } else if (CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mime)) {
            WebsiteKind site = new WebsiteKind();
            site.setValue(d1);
            site.setType(type);
            rc.getWebsites().add(site);
        } else if (CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mime)) {
            StructuredPostalKind post = new StructuredPostalKind();
            post.setType(type);
            post.setStreet(c.getString(5));
            post.setCity(c.getString(8));
            post.setRegion(c.getString(9));
            post.setPostcode(c.getString(10));
            post.setCountry(c.getString(11));
            rc.getStructuredPostals().add(post);
        }
    }

    private static void addData(ArrayList<ContentProviderOperation> ops, RawContact rc, long rawId) {
        StructuredNameKind name = rc.getStructuredName();
        if (!TextUtils.isEmpty(name.getDisplayName()) || !TextUtils.isEmpty(name.getGivenName())
                || !TextUtils.isEmpty(name.getFamilyName())) {
            ops.add(data(rawId, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name.getDisplayName())
                    .withValue(CommonDataKinds.StructuredName.GIVEN_NAME, name.getGivenName())
                    .withValue(CommonDataKinds.StructuredName.FAMILY_NAME, name.getFamilyName())
                    .withValue(CommonDataKinds.StructuredName.PREFIX, name.getPrefix())
                    .withValue(CommonDataKinds.StructuredName.MIDDLE_NAME, name.getMiddleName())
                    .withValue(CommonDataKinds.StructuredName.SUFFIX, name.getSuffix()).build());
        }
        for (PhoneKind phone : rc.getPhones()) {
            ops.add(data(rawId, CommonDataKinds.Phone.CONTENT_ITEM_TYPE).withValue(Data.DATA1, phone.getValue())
                    .withValue(Data.DATA2, phone.getType()).build());
        }
        for (EmailKind email : rc.getEmails()) {
            ops.add(data(rawId, CommonDataKinds.Email.CONTENT_ITEM_TYPE).withValue(Data.DATA1, email.getAddress())
                    .withValue(Data.DATA2, email.getType()).build());
        }
        for (OrganizationKind org : rc.getOrganizations()) {
            ops.add(data(rawId, CommonDataKinds.Organization.CONTENT_ITEM_TYPE).withValue(Data.DATA1, org.getValue())
                    .withValue(Data.DATA4, org.getTitle()).withValue(Data.DATA5, org.getDepartment()).build());
        }
        for (NoteKind note : rc.getNotes()) {
            ops.add(data(rawId, CommonDataKinds.Note.CONTENT_ITEM_TYPE).withValue(Data.DATA1, note.getNote()).build());
        }
        for (EventKind event : rc.getEvents()) {
            ops.add(data(rawId, CommonDataKinds.Event.CONTENT_ITEM_TYPE).withValue(Data.DATA1, event.getValue())
                    .withValue(Data.DATA2, event.getType()).build());
        }
        for (ImKind im : rc.getIms()) {
            ops.add(data(rawId, CommonDataKinds.Im.CONTENT_ITEM_TYPE).withValue(Data.DATA1, im.getValue())
                    .withValue(Data.DATA5, im.getProtocol()).build());
        }
        for (WebsiteKind site : rc.getWebsites()) {
            ops.add(data(rawId, CommonDataKinds.Website.CONTENT_ITEM_TYPE).withValue(Data.DATA1, site.getValue())
                    .withValue(Data.DATA2, site.getType()).build());
        }
        for (StructuredPostalKind post : rc.getStructuredPostals()) {
            ops.add(data(rawId, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                    .withValue(Data.DATA2, post.getType()).withValue(Data.DATA4, post.getStreet())
                    .withValue(Data.DATA7, post.getCity()).withValue(Data.DATA8, post.getRegion())
                    .withValue(Data.DATA9, post.getPostcode()).withValue(Data.DATA10, post.getCountry()).build());
        }
        for (GroupMembershipKind group : rc.getGroups()) {
            ops.add(data(rawId, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.GroupMembership.GROUP_ROW_ID, group.getGroupId()).build());
        }
    }

    /** rawId 为 -1 时引用同批第一个操作(新建的 RawContact) */
    private static ContentProviderOperation.Builder data(long rawId, String mime) {
        ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValue(Data.MIMETYPE, mime);
        return rawId < 0 ? b.withValueBackReference(Data.RAW_CONTACT_ID, 0) : b.withValue(Data.RAW_CONTACT_ID, rawId);
    }
}
