/*
 * Produces a device identifier that is kept both in the app's preferences and in a backup file on
 * external storage. getAndSaveDevice_id first checks the phone-state permission and then reads the
 * stored preference. If that is empty, it reads the external file, which is named by the IMEI from
 * getIMEI. It makes a random UUID when the file is absent, empty, over 40 characters or
 * unreadable, or when storage is not mounted. The chosen value goes through saveDevice_id, which
 * commits to preferences synchronously and writes the file on a separate thread. getDeviceId and
 * getUUID both delegate to the same method.
 */
package com.chinamobile.icloud.im.util;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.chinamobile.icloud.im.permission.PermissionManage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PhoneUtil
{
    private static final String TAG = "PhoneUtil";

    
    /**
     * Resolved once when the class loads, so a later change of storage location is not reflected.
     */
    public static final String UUID_BACKUP_PATH = Environment.getExternalStorageDirectory().toString()+"/data/";
    public static String getAndSaveDevice_id(Context context)
    {
        boolean saveToSD = false;               // 是否需要写入SD卡

        // 检查读phone权限
        String permissionStr = Manifest.permission.READ_PHONE_STATE;
        String[] permissions = new String[] { permissionStr };
        int permissionCode = 0;
        // Without READ_PHONE_STATE the method returns an empty string, and neither store is read
        // or written.
        if (!PermissionManage.hasPermission(context, permissions[0], permissionCode))
        {
            return "";
        }

        // 先从SharePrefrence读取
        String device_id = SPBase.getSharedPreferences(context, "key_sp_deviceid", Context.MODE_PRIVATE).getString("device_id", "");
        
        File device_idSDFileObj = getDevice_ID_SDFileObj(context);
        // A stored preference wins, and it is also rewritten to the backup file so the file
        // follows the preference value.
        if (device_id != null && !device_id.equals(""))
        {
            saveDevice_id(false, true, device_id, device_idSDFileObj, context);
        }
        else
        {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))       
            {
                // 从SD卡读取
                try
                {
                    // A missing file is created empty here and filled later by saveDevice_id with
                    // a fresh UUID.
                    if (!device_idSDFileObj.exists())
                    {
                        saveToSD = true;
                        device_idSDFileObj.getParentFile().mkdirs();
                        device_idSDFileObj.createNewFile();
                    }
                    else
                    {
                        device_id = getDevice_idFromSD(context);
                        
                        // An id longer than 40 characters is rejected, while a UUID string is 36
                        // characters long: 32 hex digits plus four hyphens in 8-4-4-4-12 groups.
                        if (device_id == null || device_id.equals("") || device_id.length() > 40)
                        {
                            saveToSD = true;
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Any failure creating or reading the file falls through to generating a new
                    // UUID.
                    saveToSD = true;
                }
                if (saveToSD)
                {
                	device_id = UUID.randomUUID().toString();
                }
            }
            else
            {
                // 此时SD卡未挂载
            	device_id = UUID.randomUUID().toString();
            }
            
            // Preferences are always written here, but the file is written only when a new UUID
            // was made while storage was mounted. An id read successfully from the file is
            // therefore only copied into preferences.
            saveDevice_id(true, saveToSD, device_id, device_idSDFileObj, context);
        }
        return device_id;
    }


    /**
     * 获取设备标识
     * @param context
     * @return
     */
    public static String getDeviceId(Context context)
    {
        return getAndSaveDevice_id(context);
    }
    

    
    /**
     * SDCard上的文件对象
     * @return
     */
    public static File getDevice_ID_SDFileObj(Context context)
    {
        String dir = UUID_BACKUP_PATH+ "com.chinamobile.contacts.im/";
        // The file name is the IMEI, so the backup path depends on the phone-state permission and
        // the device's IMEI.
        return new File(dir + getIMEI(context));
    }
    
    
    public static String getDevice_idFromSD(Context context)
    {
        StringBuffer strb = new StringBuffer();
        byte[] buffer_r = new byte[128];
        
        FileInputStream iStream = null;
        try
        {
            File currFile = getDevice_ID_SDFileObj(context);
            
            iStream = new FileInputStream(currFile);
            int size = -1;
            // Reads in 128-byte chunks, decodes each chunk with the platform default charset and
            // concatenates them.
            while ((size = iStream.read(buffer_r)) != -1)
            {
                strb.append(new String(buffer_r, 0, size));
            }
            return strb.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (iStream != null)
            {
                try
                {
                    iStream.close();
                }
                catch (Exception e)
                {

                }
            }
        }
        // Reached after an exception, and the caller treats this empty string as needing a new id.
        return "";
    }
    
    
    
    /**
     * 获取手机IMEI
     * @param context
     * @return
     */
    public static String getIMEI(Context context)
    {
        // 检查读phone权限
        String permissionStr = Manifest.permission.READ_PHONE_STATE;
        String[] permissions = new String[] { permissionStr };
        int permissionCode = 0;
        if (PermissionManage.hasPermission(context, permissions[0], permissionCode))
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
        return "";
    }

    public static String getUUID(Context context)
    {
    	return getAndSaveDevice_id(context);
    }
    


    
    /**
     *
     * @param saveToSP
     * @param saveToSD
     * @param device_id_str
     * @param file
     * @param context
     */
    private static void saveDevice_id(boolean saveToSP,boolean saveToSD,final String device_id_str, final File file, final Context context)
    {
        // The commit is synchronous, so the preference is saved before getAndSaveDevice_id
        // returns.
        if (saveToSP)
        {
            SPBase.getSharedPreferences(context, "key_sp_deviceid", Context.MODE_PRIVATE).edit().putString("device_id", device_id_str).commit();
        }
        if (saveToSD)
        {
            // The write runs on its own thread, so the caller returns before the file is filled,
            // and write errors are only printed.
            new Thread(){
                @Override
                public void run()
                {
                    FileOutputStream oStream = null;
                    try
                    {
                        if (!file.exists())
                        {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        // Opening without append truncates earlier content, so the file holds only
                        // the new id.
                        oStream = new FileOutputStream(file);
                        oStream.write(device_id_str.getBytes());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (oStream != null)
                        {
                            try
                            {
                                oStream.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.start();
        }
    }
}
