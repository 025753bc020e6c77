/*
 * Probes contacts-provider access by a round trip. hasRightReadWrite inserts a raw contact with a
 * structured name, scans the Data table for it, deletes it as a sync adapter, then scans again.
 * Each step logs through ContactManager, which it initializes first. delPermissionCheckData
 * deletes one raw contact by id. Two private helpers keep raw contact ids as a JSON array string
 * under "NO_RIGHT_RAWCONTACTID" in a file read and written with FileUtil: one appends an id, and
 * the other deletes every listed id. isAppBackground checks whether the foreground task belongs to
 * another package.
 */
package com.chinamobile.icloud.im.sync.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.chinamobile.icloud.im.monitor.utils.FileUtil;
import com.chinamobile.icloud.im.sync.platform.ContactManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    /**
     * The CALLER_IS_SYNCADAPTER=true parameter makes the provider remove the row outright instead
     * of only marking it deleted. Any failure is printed and swallowed, so callers get no signal.
     */
    public static void delPermissionCheckData(Context context,long rawid) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawid).buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build());
        operationList.add(builder.withYieldAllowed(true).build());
        try {
            context.getContentResolver().applyBatch("com.android.contacts", operationList).toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            operationList.clear();
        }
    }

    /**
     * Example: a stored value of "[\"12\",\"15\"]" deletes raw contacts 12 and 15. A bad entry
     * throws into the silent catch, so ids after it are not deleted.
     */
    private void getcontactIdByFile(Context context,String filePath) {
        try {
            String content = FileUtil.readFromFile(filePath);
            String contactId="";
            if(!TextUtils.isEmpty(content)){
                JSONObject jsonObject = new JSONObject(content);
                contactId = jsonObject.optString("NO_RIGHT_RAWCONTACTID", "");
            }
            if (!TextUtils.isEmpty(contactId)) {
                JSONArray jsonArray = new JSONArray(contactId);
                for(int i=0;i<jsonArray.length();i++){
                    delPermissionCheckData(context,Long.valueOf(jsonArray.getString(i)));
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Returns true only if the probe row was inserted, was then found by a read, and was absent
     * after the delete. Every failure along the way is logged rather than thrown.
     */
    public static boolean hasRightReadWrite(Context context) {
        ContactManager.init(context);
        if (context == null) {
            ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->context为空",0);
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        //插入raw_contacts表，并获取_id属性
        Uri insertUri = RawContacts.CONTENT_URI;
        ContentValues values = new ContentValues();
        // If the insert throws, this stays 0, and the later scans and the delete all target id 0.
        long rawContactId = 0;
        try {
            // parseId takes the trailing numeric segment of the returned Uri. A null Uri throws
            // into the catch below.
            rawContactId = ContentUris.parseId(resolver.insert(insertUri, values));
            // The same ContentValues is reused for the Data row, so it must be cleared of the
            // raw-contact insert first.
            values.clear();
            values.put(StructuredName.RAW_CONTACT_ID, rawContactId);
            values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            values.put(StructuredName.GIVEN_NAME, "和通讯录权限检测记录");
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
            ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->插入数据",0);
        } catch (Exception e) {
            ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->插入数据异常"+e.getMessage(),0);
        }
        boolean hasRead = false;
        //读取插入的数据
        try {
            // The query has no selection, so it walks every Data row until it hits the probe's raw
            // contact id.
            Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long rcId = cursor.getLong(
                            cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                    if (rcId == rawContactId) {
                        hasRead = true;
                        ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->读取插入数据成功，有读取权限",0);
                        break;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->读取插入数据失败"+e.getMessage(),0);
        }
        //删除
        boolean hasWrite = hasRead;
        try {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId).buildUpon()
                    .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build());
            operationList.add(builder.withYieldAllowed(true).build());
            // A failed applyBatch is only logged here and leaves hasWrite unchanged. The rescan
            // below decides whether the delete took effect.
            try {
                context.getContentResolver().applyBatch("com.android.contacts", operationList);
                ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->删除插入数据",0);
            } catch (Exception e) {
                e.printStackTrace();
                ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->删除插入数据失败111"+e.getMessage(),0);
            } finally {
                operationList.clear();
            }
        } catch (Exception e) {
            ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->删除插入数据失败222"+e.getMessage(),0);
            hasWrite = false;
        }
        //读取插入的数据
        try {
            // Any row still carrying the probe id means the delete did not remove it, so write
            // access is reported false.
            Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long rcId = cursor.getLong(
                            cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                    if (rcId == rawContactId) {
                        hasWrite = false;
                        ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->删除插入数据成功",0);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ContactManager.getInstance().writeToLogJson("hasRightReadWrite-->删除插入数据失败"+e.getMessage(),0);
            hasWrite = false;
        }
        return hasWrite;
    }

    /**
     * Only the single most recent task is inspected. An empty task list yields false.
     */
    public static boolean isAppBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids are stored as JSON array text nested inside a string value, which matches how
     * getcontactIdByFile parses them. Example: "[\"12\"]" plus 15 becomes "[\"12\",\"15\"]". The
     * file is rewritten with only this key, so any other keys are dropped.
     */
    private void saveContactIdByFile(String rawContactId,String filePath) {
        try {
            String content = FileUtil.readFromFile(filePath);
            String contactId="";
            if(!TextUtils.isEmpty(content)){
                JSONObject jsonObject = new JSONObject(content);
                contactId = jsonObject.optString("NO_RIGHT_RAWCONTACTID", "");
            }
            JSONArray jsonArray;
            if (!TextUtils.isEmpty(contactId)) {
                jsonArray = new JSONArray(contactId);
            } else {
                jsonArray = new JSONArray();
            }
            jsonArray.put(""+rawContactId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("NO_RIGHT_RAWCONTACTID", jsonArray.toString());
            FileUtil.writeToFile(filePath, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
