/*
 * Collects analytics records as JSON text in static string buffers, one per kind of record, and
 * builds upload payloads from them. Each add method builds a fragment and inserts it just before
 * the buffer's closing bracket, and many of them return the size reported by getTotalLength, which
 * asks UploadManager to check and upload once that size passes 10240 characters. initBuffers and
 * resetJsonData create the buffers and later empty them again, so they must run before any add
 * method. getJsonString and getCustomJson first refresh device, client and SDK session fields,
 * then wrap the buffers into one JSON object. The async methods hand work to task objects on a
 * four-thread pool, passing this instance.
 */
package analytics.buffer;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerex.analitics.common.DeviceInfo;
import com.valrerex.analitics.domain.AnalyticsPayload;
import com.valrerex.analitics.domain.BufferDeviceInfo_Part;
import com.valrerex.analitics.domain.BufferSDKSessionInfo;
import com.valrerex.analitics.domain.BufferSessionData;
import com.valrerex.analitics.domain.ClickEventData;
import com.valrerex.analitics.domain.ClientDate;
import com.valrerex.analitics.domain.DeviceData;
import com.valrerex.analitics.domain.ExceptionData;
import com.valrerex.analitics.domain.MapData;
import com.valrerex.analitics.domain.SDKSessionInfo;
import com.valrerex.analitics.domain.SessionEndBean;
import com.valrerex.analitics.domain.SessionStartBean;
import com.valrerex.analitics.domain.TimeStayData;
import com.valrerex.analitics.domain.Type19Data;
import com.valrerex.analitics.domain.UserInfo2;
import com.valrerex.analitics.domain.WifiConnectionData;

import app.callback.LogCallback;
import app.callback.StateCallback;
import app.sdk.Analytics;
import app.sdk.session.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuffer {

    /**
     * Shared by combineJsonAsync, postDataAsync and postJsonAsync; each task gets this instance,
     * while the buffers below are static and so shared by every ReportBuffer instance.
     */
    private ExecutorService                executor         = Executors.newFixedThreadPool(4);

    /**
     * Each buffer holds JSON text whose last character is its closing bracket, and new content is
     * always inserted at length()-1, just before it. A length of 2, "[]" or "{}", therefore means
     * empty, which is how every separator choice and the empty-payload check below decide.
     */
    private volatile static StringBuffer   pageBuffer;                                                 // 页面打开关闭信息的缓冲区

    private volatile static StringBuffer   trackBuffer;                                                // 用户操作轨迹的缓冲区

    private volatile static StringBuffer   sessionEndBuffer;                                           // sessionEnd的缓冲区

    private volatile static StringBuffer   sessionStartBuffer;                                         // sessionStart的缓冲区

    private volatile static StringBuffer   appSessionBuffer;                                           // app_session的缓冲区

    private volatile static StringBuffer   sdkSessionBuffer;                                           // sdkSessionInfo的缓冲区

    private volatile static StringBuffer   userInfoBuffer;                                             // UserInfo的缓冲区，保存最新的UserInfo

    private volatile static StringBuffer   customInfoBuffer;                                           // 自定义信息的缓冲区

    private volatile static StringBuffer   deviceBuffer;                                               // 设备信息的缓冲区

    private volatile static StringBuffer   clientInfoBuffer;                                           // client信息的缓冲区

    private static StringBuffer            wifiBuffer;                                                 // wifi数据的缓冲区

    private volatile static String         lastLoadTime     = null;                                     // 记录type为22的loadTime，附加到下一次56000004中

    private volatile static StringBuffer   exceptionBuffer;                                            // exception的缓冲区

    private volatile static StringBuffer   customEventBuffer;                                          // 自定义事件的缓冲区

    /**
     * Output buffer of getJsonString; it is emptied back to "{}" at the start of each call and
     * then filled with the whole payload.
     */
    private volatile static StringBuffer   resultBuffer;

    /**
     * Adds one map as a new object in the customInfo array, and returns getTotalLength. A map
     * without "type" throws at the equals call before anything is written; the exception is caught
     * and logged, and the buffer is unchanged.
     */
    final synchronized int addCustomInfo(HashMap<String, String> map) { // 添加自定义信息的方法
        FileLogger.logCustom("addCustomeInfo：addCustomeInfo" + map);
        try {
            String typeStr = map.get("type");
            // A type 22 record only saves its load time here; it is still written to the buffer
            // below like any other map.
            if (typeStr.equals("22")) { //记录url_load_time
                lastLoadTime = map.get("loadTime");
            } else if (typeStr.equals("56000004")) {
                // The saved load time is attached to the next type 56000004 record only, then
                // cleared, so a second 56000004 record gets no load fields.
                if (lastLoadTime != null && lastLoadTime.length() > 0) {
                    map.put("MG_URL_LOAD_TIME", lastLoadTime);
                    String MG_MSG_FFRAME_TIME = map.get("MG_MSG_FFRAME_TIME");
                    if (MG_MSG_FFRAME_TIME != null && MG_MSG_FFRAME_TIME.length() > 0) {
                        // Example: lastLoadTime "300" and MG_MSG_FFRAME_TIME "120" give
                        // MG_TOTAL_LOAD_TIME "420". A non-numeric value throws here, skips the
                        // write, and leaves lastLoadTime set for the next record.
                        map.put("MG_TOTAL_LOAD_TIME", String.valueOf(Long.parseLong(MG_MSG_FFRAME_TIME) + Long.parseLong(lastLoadTime)));
                    } else {
                        map.put("MG_TOTAL_LOAD_TIME", lastLoadTime);
                    }
                    lastLoadTime = null;
                }
            }
            // Opening, filling and closing must run in this order, since appendCustomField inserts
            // before the last character and relies on the open "{" being the last item.
            openCustomInfoObject();
            int i = 0;
            Set set = map.entrySet();
            for (Iterator ite = set.iterator(); ite.hasNext(); ) {
                java.util.Map.Entry entry = (java.util.Map.Entry) ite.next();

                // Only the first entry goes in without a comma; e.g. {type=22, loadTime=300}
                // becomes {"type":"22","loadTime":"300"}, in HashMap iteration order.
                if (i++ == 0) {
                    appendCustomField("", (String) entry.getKey(), (String) entry.getValue());
                } else {
                    appendCustomField(",", (String) entry.getKey(), (String) entry.getValue());
                }
            }
            closeCustomInfoObject();
            FileLogger.logCustom("addCustomeInfo：end" + customInfoBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logCustom("addCustomeInfo error: " + e.getMessage());
        }
        // Returned even when the write failed, so callers always get the current combined size.
        return getTotalLength();
    }

    /**
     * Same serialization as addCustomInfo, without the load-time handling or a size check;
     * getJsonString uses it to flush the aggregated type 19 record.
     */
    private synchronized void addCustomInfoMap(HashMap<String, String> map) {
        try {
            FileLogger.logInfo("addCustomeInfo：addCustomeInfo" + map);
            int i = 0;
            openCustomInfoObject();
            Iterator<Map.Entry<String, String>> ite = map.entrySet().iterator();
            while (ite.hasNext()) {
                java.util.Map.Entry<String, String> entry = (java.util.Map.Entry<String, String>) ite.next();
                if (i++ == 0) {
                    appendCustomField("", entry.getKey(), entry.getValue());
                } else {
                    appendCustomField(",", entry.getKey(), entry.getValue());
                }
            }
            closeCustomInfoObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates missing buffers, or empties the existing array and session buffers by keeping only
     * their first and last characters.
     */
    public void initBuffers() {
        if (pageBuffer == null) {
            pageBuffer = new StringBuffer("[]");
        } else {
            // delete(1, length-1) keeps the brackets: "[{...},{...}]" becomes "[]".
            pageBuffer.delete(1, pageBuffer.length() - 1);
        }
        if (trackBuffer == null) {
            trackBuffer = new StringBuffer("[]");
        } else {
            trackBuffer.delete(1, trackBuffer.length() - 1);
        }
        if (wifiBuffer == null) {
            wifiBuffer = new StringBuffer("[]");
        } else {
            wifiBuffer.delete(1, wifiBuffer.length() - 1);
        }
        if (customInfoBuffer == null) {
            customInfoBuffer = new StringBuffer("[]");
        } else {
            customInfoBuffer.delete(1, customInfoBuffer.length() - 1);
        }
        // The user info, SDK session, client info, result and device buffers are only created
        // here, never emptied, so their values carry over from one batch to the next.
        if (userInfoBuffer == null) {
            userInfoBuffer = new StringBuffer("{}");
        }
        if (sdkSessionBuffer == null) {
            sdkSessionBuffer = new StringBuffer("{}");
        }
        if (appSessionBuffer == null) {
            appSessionBuffer = new StringBuffer("[]");
        } else {
            appSessionBuffer.delete(1, appSessionBuffer.length() - 1);
        }
        if (sessionStartBuffer == null) {
            sessionStartBuffer = new StringBuffer("{}");
        } else {
            // sessionStart and sessionEnd are objects, so emptying them leaves "{}".
            sessionStartBuffer.delete(1, sessionStartBuffer.length() - 1);
        }
        if (sessionEndBuffer == null) {
            sessionEndBuffer = new StringBuffer("{}");
        } else {
            sessionEndBuffer.delete(1, sessionEndBuffer.length() - 1);
        }
        if (clientInfoBuffer == null) {
            clientInfoBuffer = new StringBuffer("{}");
        }
        if (exceptionBuffer == null) {
            exceptionBuffer = new StringBuffer("[]");
        } else {
            exceptionBuffer.delete(1, exceptionBuffer.length() - 1);
        }

        if (resultBuffer == null) {
            resultBuffer = new StringBuffer("{}");
        }

        if (deviceBuffer == null) {
            deviceBuffer = new StringBuffer("{}");
        }
    }

    /**
     * customEventBuffer is created and emptied only here, apart from the other buffers;
     * getCustomJson calls this when isExit is set.
     */
    public void resetJsonData() {
        if (customEventBuffer == null) {
            customEventBuffer = new StringBuffer("[]");
        } else {
            customEventBuffer.delete(1, customEventBuffer.length() - 1);
        }
    }

    /**
     * Counts only the exception, page, track, device and customInfo buffers; with all of them
     * empty the sum is 10. If a buffer is still null, the exception is caught and 0 is returned.
     */
    public int getTotalLength() {
        int length = 0;
        try {
            length = exceptionBuffer.length() + pageBuffer.length() + trackBuffer.length() + deviceBuffer.length() + customInfoBuffer.length();

            // Above 10240 characters an upload check is asked for on every further add, until the
            // buffers are emptied.
            if (length > 10 * 1024) {
                UploadManager.getInstance(AppContext.getContext()).checkAndUpload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * Replaces a single key by parsing the buffer, setting the key and writing the whole object
     * back, so a key is never listed twice, unlike addClientInfo. If the text cannot be parsed,
     * the exception is caught and the buffer is left unchanged.
     */
    public synchronized void putClientInfo(ClientDate value) throws JSONException {
        try {
            JSONObject json = new JSONObject(clientInfoBuffer.toString());
            if (json.has(value.getKey())) {
                json.remove(value.getKey());
            }
            json.put(value.getKey(), value.getValue());
            // The old text is cleared before the new serialization is appended, so the buffer
            // holds exactly one object.
            clientInfoBuffer.delete(0, clientInfoBuffer.length());
            clientInfoBuffer.append(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces one key in the device object in the same parse and rewrite way as putClientInfo.
     */
    public synchronized void putDeviceInfo(DeviceData value) throws JSONException {
        try {
            JSONObject json = new JSONObject(deviceBuffer.toString());
            if (json.has(value.getKey())) {
                json.remove(value.getKey());
            }
            // A null value or the string "null" is stored as "", so the key is present with an
            // empty string value.
            if (value.getValue() == null || value.getValue().equals("null")) {
                json.put(value.getKey(), "");
            } else {
                json.put(value.getKey(), value.getValue());
            }
            deviceBuffer.delete(0, deviceBuffer.length());
            deviceBuffer.append(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces one key in the SDK session object; refreshSessionInfo uses it for the fields that
     * change between uploads.
     */
    public synchronized void putSdkSessionInfo(SDKSessionInfo value) {
        try {
            JSONObject json = new JSONObject(sdkSessionBuffer.toString());
            if (json.has(value.getKey())) {
                json.remove(value.getKey());
            }
            json.put(value.getKey(), value.getValue());
            sdkSessionBuffer.delete(0, sdkSessionBuffer.length());
            sdkSessionBuffer.append(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes "key":"value" before the last character, which during addCustomInfo is the open
     * object, not the closing "]". Separator is "" for the first field and "," after that.
     */
    private static void appendCustomField(String separator, String key, String value) { // 向自定义信息的buffer里添加字段
        try {
            customInfoBuffer.insert(customInfoBuffer.length() - 1, separator + "\"" + key + "\":\"" + value + "\"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a quoted field before the closing "}" of the device object; addDeviceInfo picks the
     * separator.
     */
    private static void appendDeviceField(String separator, String key, String value) { // 向设备信息的buffer里添加字段
        try {
            deviceBuffer.insert(deviceBuffer.length() - 1, separator + "\"" + key + "\":\"" + value + "\"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new object in the customInfo array, adding a comma only when an earlier object
     * already ends just before the "]".
     */
    private static final void openCustomInfoObject() {
        try {
            // Reads the character before the "]": on "[]" it is "[", giving "[{]"; on "[{..}]" it
            // is "}", giving "[{..},{]".
            String last = customInfoBuffer.substring(customInfoBuffer.length() - 2, customInfoBuffer.length() - 1);
            if (last.equals("}")) {
                customInfoBuffer.insert(customInfoBuffer.length() - 1, ",{");
            } else {
                customInfoBuffer.insert(customInfoBuffer.length() - 1, "{");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the object that openCustomInfoObject started, turning "[{\"a\":\"1\"]" into
     * "[{\"a\":\"1\"}]".
     */
    private static final void closeCustomInfoObject() {
        try {
            customInfoBuffer.insert(customInfoBuffer.length() - 1, "}");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one Wi-Fi record to the wifi array; the caller supplies "" or "," as separator.
     */
    private synchronized void appendWifi(String separator, WifiConnectionData value) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(separator);
            builder.append("{");
            builder.append("\"ssid\":\"").append(value.getSsid()).append("\",");
            builder.append("\"bssid\":\"").append(value.getBssid()).append("\",");
            builder.append("\"ip\":\"").append(value.getIp()).append("\",");
            // rssi, code and actionway are written without quotes, so they appear as JSON numbers
            // when their values are numeric.
            builder.append("\"rssi\":").append(value.getRssi()).append(",");
            builder.append("\"longitude\":\"").append(value.getLongitude()).append("\",");
            builder.append("\"latitude\":\"").append(value.getLatitude()).append("\",");
            builder.append("\"actionname\":\"").append(value.getActionname()).append("\",");
            builder.append("\"code\":").append(value.getCode()).append(",");
            builder.append("\"account\":\"").append(value.getAccount()).append("\",");
            builder.append("\"actionway\":").append(value.getActionway());
            builder.append("}");
            wifiBuffer.insert(wifiBuffer.length() - 1, builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an exception record as an array element, choosing its own separator.
     */
    private static void appendException(ExceptionData value) { // 向exception的buffer里添加异常信息
        try {
            StringBuilder builder = new StringBuilder();
            // A length of 2 means "[]", so only the first record is written without a leading
            // comma.
            builder.append(exceptionBuffer.length() != 2 ? ",{" : "{");
            builder.append("\"name\":\"").append(value.getName()).append("\",");
            builder.append("\"reason\":\"").append(value.getException()).append("\",");
            builder.append("\"ts\":").append(value.getTimeStamp());
            builder.append("}");
            exceptionBuffer.insert(exceptionBuffer.length() - 1, builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one page record with start and end timestamps; addSessionEnd supplies the separator.
     */
    private static void appendPageSession(String separator, TimeStayData value) { // 向页面打开关闭信息的buffer里添加字段
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(separator);
            builder.append("{");
            builder.append("\"page\":\"").append(value.getPage()).append("\",");
            builder.append("\"sts\":").append(value.getStartTime()).append(",");
            builder.append("\"ets\":").append(value.getEndTime());
            builder.append("}");
            pageBuffer.insert(pageBuffer.length() - 1, builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one app session record; every field, the duration included, is written as a quoted
     * string.
     */
    private synchronized void appendAppSession(String separator, BufferSessionData value) {
        try {
            // The length is read before building, and the record is inserted just before the
            // closing "]" at that position.
            int index = appSessionBuffer.length();
            StringBuilder builder = new StringBuilder();
            builder.append(separator);
            builder.append("{");
            builder.append("\"apppkg\":\"").append(value.getApppkg()).append("\",");
            builder.append("\"appVersion\":\"").append(value.getAppVersion()).append("\",");
            builder.append("\"startTime\":\"").append(value.getStartTime()).append("\",");
            builder.append("\"endTime\":\"").append(value.getEndTime()).append("\",");
            builder.append("\"duration\":\"").append(value.getDuration()).append("\"");
            builder.append("}");
            appSessionBuffer.insert(index - 1, builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses length > 2 instead of != 2 to decide on the comma; both mean the array already has an
     * element.
     */
    final synchronized void addAppSessionInfo(BufferSessionData value) { // 添加AppSession Info的方法
        try {
            if (appSessionBuffer.length() > 2) {
                appendAppSession(",", value);
            } else {
                appendAppSession("", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the newest user info: earlier fields are removed, the new ones are inserted, and
     * the result is stored in preferences.
     */
    final synchronized void saveUserInfo(UserInfo2 value) { // 保存最新的userinfo
        try {
            // Empties the object back to "{}" before refilling it, so fields from an earlier user
            // never mix with the new ones.
            if (userInfoBuffer.length() > 2) {
                userInfoBuffer.delete(1, userInfoBuffer.length() - 1);
            }
            userInfoBuffer.insert(userInfoBuffer.length() - 1,
                    "\"userId\":\"" + value.getUserId() + "\",\"accountName\":\"" + value.getAccountName() + "\",\"accountType\":\"" + value.getAccountType() + "\",\"loginType\":\"" + value.getLoginType()
                            + "\"");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 保存最新的userInfo
        SharedPreferences userInfo = AppContext.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // This write is outside the try block, so any exception it throws reaches the caller;
        // commit writes synchronously.
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("userInfo", userInfoBuffer.toString());
        editor.commit();
    }

    /**
     * Adds one custom event object whose eventParams is the nested object from mapToJson and whose
     * du is written as a quoted string.
     */
    private static void appendCustomEvent(String separator, String eventName, MapData eventValue, int du) { // 向自定义事件的buffer里添加事件
        try {
            FileLogger.logCustom("addCustomEvent：eventName-" + eventName + " , value-" + eventValue + " , du-" + du);
            // The timestamp is taken when the event is buffered, not when it is uploaded.
            String timestamp = String.valueOf(System.currentTimeMillis());
            customEventBuffer.insert(
                    customEventBuffer.length() - 1,
                    separator + "{\"eventName\":\"" + eventName + "\",\"du\":\"" + du + "\",\"timestamp\":\"" + timestamp + "\"" + ",\"eventParams\":" + mapToJson(eventValue)
                            + "}");
            FileLogger.logCustom("addCustomEvent：end" + customEventBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logCustom("addCustomEvent error: " + e.getMessage());
        }
    }

    //addTrack
    final synchronized int addTrack(ClickEventData value) { // 添加click的方法
        // Adds one click record and returns getTotalLength, using a comma only when the track
        // array already holds an element.
        try {
            String separator = "";
            if (trackBuffer.length() != 2) {
                separator = ",";
            }
            appendTrack(separator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    // append
    private static void appendTrack(String separator, ClickEventData value) {
        // Has no try block, so any exception it throws is caught by addTrack.
        StringBuilder builder = new StringBuilder();
        builder.append(separator);
        builder.append("{");
        builder.append("\"ct\":").append(value.getClickType()).append(",");
        builder.append("\"lc\":\"").append(value.getClickLocation()).append("\",");
        builder.append("\"stid\":\"").append(value.getClickEventId()).append("\",");
        // The timestamp, like ct, is written unquoted.
        builder.append("\"ts\":").append(value.getClickTimeStamp());
        builder.append("}");
        trackBuffer.insert(trackBuffer.length() - 1, builder.toString());
    }

    //addSessionStart
    final synchronized void addSessionStart(SessionStartBean value) {
        // A null bean is ignored. The fields are inserted into the sessionStart object with no
        // separator check of their own, so the object is expected to be "{}" here, as initBuffers
        // leaves it.
        if (value == null) return;
        try {
            // loadUserInfo is called before DeviceInfo.userId and DeviceInfo.account are read
            // below.
            DeviceInfo.loadUserInfo();
            Context context = AppContext.getContext();
            StringBuilder builder = new StringBuilder();
            builder.append("\"").append(value.getKey()).append("\":\"").append(value.getValue()).append("\",");
            builder.append("\"sessionId\":\"").append(DeviceInfo.sessionId).append("\",");
            builder.append("\"udid\":\"").append(DeviceInfo.generateUdid(context)).append("\",");
            builder.append("\"clientId\":\"").append(Analytics.getClientId()).append("\",");
            builder.append("\"os\":\"").append("AD").append("\",");
            builder.append("\"userId\":\"").append(DeviceInfo.userId).append("\",");
            builder.append("\"account\":\"").append(DeviceInfo.account).append("\"");
            sessionStartBuffer.insert(sessionStartBuffer.length() - 1, builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //addSdkSessionField
    final synchronized int addSdkSessionField(SDKSessionInfo value) { // 添加sdkSessionInfo数据的方法
        // Appends a field without checking for an existing key, unlike putSdkSessionInfo, which
        // replaces it.
        try {
            if (sdkSessionBuffer.length() > 2) {
                sdkSessionBuffer.insert(sdkSessionBuffer.length() - 1, ",\"" + value.getKey() + "\":\"" + value.getValue() + "\"");
            } else {
                sdkSessionBuffer.insert(sdkSessionBuffer.length() - 1, "\"" + value.getKey() + "\":\"" + value.getValue() + "\"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    //addWifiInfo
    final synchronized int addWifiInfo(WifiConnectionData value) { // 添加wifi数据的方法
        // Adds one Wi-Fi record. The wifi buffer is not part of getTotalLength, so the returned
        // size does not grow with it.
        try {
            String separator = "";
            if (wifiBuffer.length() != 2) {
                separator = ",";
            }
            appendWifi(separator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    //addSessionEnd
    final synchronized int addSessionEnd(TimeStayData value) { // 添加页面打开关闭信息的方法
        // Despite the method name, this writes a page record with start and end times into the
        // page buffer, not into the sessionEnd object.
        try {
            String separator = "";
            if (pageBuffer.length() != 2) {
                separator = ",";
            }
            appendPageSession(separator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    //addException
    final synchronized int addException(ExceptionData value) { // 添加exception的方法
        // Delegates to appendException, which picks its own separator, and returns getTotalLength.
        try {
            int len = exceptionBuffer.length();
            appendException(value);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    //addDeviceInfo
    final synchronized int addDeviceInfo(DeviceData value) { // 添加设备信息的方法，可重复调用，但只使用第一个
        // Adds a device field only when its key is not yet in the text. The check is a substring
        // match on the whole object text, so a key that already appears anywhere in it, as a key
        // or inside a value, is skipped.
        FileLogger.logInfo("addDeviceInfo：addDeviceInfo" + value);
        try {
            if (!deviceBuffer.toString().contains(value.getKey())) {
                String separator = "";
                if (deviceBuffer.length() != 2) {
                    separator = ",";
                }
                appendDeviceField(separator, value.getKey(), value.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    /**
     * Builds the object by inserting each entry before the closing "}" and returns "" if anything
     * throws.
     */
    private static String mapToJson(MapData value) { // 将MapData转换成json格式的String
        try {
            StringBuilder builder = new StringBuilder("{}");
            // A null or empty map gives "{}". Otherwise entries are joined into one object, for
            // example {"a":"1","b":"2"}, with values quoted as they are.
            if (value == null || value.size() <= 0) {
                return builder.toString();
            }

            Map<String, String> map = value;
            for (String key : map.keySet()) {
                String itemKey = key;
                String itemValue = map.get(key);
                if (builder.length() != 2) {
                    builder.insert(builder.length() - 1, ",\"" + itemKey + "\":\"" + itemValue + "\"");
                } else {
                    builder.insert(builder.length() - 1, "\"" + itemKey + "\":\"" + itemValue + "\"");
                }
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 更新sdkSessionInfo中的实时字段
    private void refreshSessionInfo(Context context) {
        // Makes sure the SDK session object has its base data and then overwrites the fields that
        // change each time. If the buffer text cannot be parsed, nothing is updated and the
        // failure is only logged.
        try {
            // 以下为对sdksession info的填充
            FileLogger.logInfo(">>>>>>judge if sdksessioninfo's normal data has got");
            boolean isNormal = false;
            if (sdkSessionBuffer != null && sdkSessionBuffer.length() > 0) {
                JSONObject json = new JSONObject(sdkSessionBuffer.toString());
                // The presence of appVersion is taken as the sign that the base data was already
                // filled; without it, initDeviceInfo is called first.
                if (json.has("appVersion")) {
                    isNormal = true;
                }
            }
            if (!isNormal) {
                FileLogger.logInfo(">>>>>>sdksessioninfo's normal data has not got and info is: " + sdkSessionBuffer);
                FileLogger.logInfo(">>>>>>start to init device info");
                // 以下为对device info的填充
                UploadManager.getInstance(context).initDeviceInfo(context);
            }
            FileLogger.logInfo(">>>>>>updateRealTimeSDKSessionInfo start");
            String imei = DeviceInfo.imei;
            putSdkSessionInfo(new SDKSessionInfo("networkType", UploadManager.getInstance(context).getNetworkTypeName()));
            putSdkSessionInfo(new SDKSessionInfo("account", DeviceInfo.account));
            putSdkSessionInfo(new SDKSessionInfo("accountType", DeviceInfo.accountType));
            putSdkSessionInfo(new SDKSessionInfo("imei", imei));
            putSdkSessionInfo(new SDKSessionInfo("userId", DeviceInfo.userId));
            putSdkSessionInfo(new SDKSessionInfo("sessionId", DeviceInfo.sessionId));
            // Example: a clock of 1000, clockOffset 20 and timeOffset -5 give uploadTs "1015".
            putSdkSessionInfo(new SDKSessionInfo("uploadTs", String.valueOf(System.currentTimeMillis() + DeviceInfo.clockOffset + DeviceInfo.timeOffset)));
            putSdkSessionInfo(new SDKSessionInfo("promotion", DeviceInfo.getPromotion()));
            FileLogger.logInfo(">>>>>>updateRealTimeSDKSessionInfo success");
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logInfo(">>>>>>updateRealTimeSDKSessionInfo failure and reason is " + e.getMessage());
        }
    }

    /**
     * Builds the custom event payload. The user info is loaded and the SDK session fields are
     * refreshed first, so the embedded sdkSessionInfo is current when the snapshot is taken.
     */
    public synchronized String getCustomJson(Context context, boolean isExit) {
        String ret = null;
        try {
            FileLogger.logInfo("getCusJsonStr start isExit=" + isExit);
            DeviceInfo.loadUserInfo();
            refreshSessionInfo(context);
            // An empty event array gives "". Otherwise the result is
            // {"customEvent":[..],"sdkSessionInfo":{..}}. When isExit is set, the events are cleared
            // after this snapshot is taken. An exception before this assignment makes the method
            // return null.
            ret = customEventBuffer.toString().length() == 2 ? "" : "{\"customEvent\":" + customEventBuffer.toString() + ",\"sdkSessionInfo\":" + sdkSessionBuffer.toString() + "}";
            if (isExit) {
                resetJsonData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Adds a custom event and returns the size of the custom event buffer alone, which has its own
     * upload threshold in customEventLength.
     */
    public synchronized int addCustomEvent(String eventName, MapData eventValue, int du) {
        try {
            FileLogger.logInfo("combineCusJson：combineCusJson");
            String separator = customEventBuffer.length() == 2 ? "" : ",";
            appendCustomEvent(separator, eventName, eventValue, du);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customEventLength();
    }

    // 将buffer的数据进行拼凑，整合成一个json格式的String用于网络传输
    public synchronized String getJsonString(Context context, boolean isExit) {
        // Builds the main upload payload, or returns "" when there is nothing to send or any step
        // throws. It flushes the type 19 aggregate, refreshes device, client and SDK session data,
        // and decides from stored markers whether to send the full device object.
        try {
            FileLogger.logInfo("getJsonString start isExit=" + isExit);
            DeviceInfo.loadUserInfo();
            SharedPreferences.Editor editor = context.getSharedPreferences("loadInfoConfigure", Context.MODE_PRIVATE).edit();
            SharedPreferences configure = context.getSharedPreferences("loadInfoConfigure", Context.MODE_PRIVATE);
            //saveLoadInfo
            Type19Data type19Data = Type19Data.getInstance();
            // A non-zero count means load results were aggregated since the last call; they are
            // written as one customInfo entry with result "0" and then reset. This happens before
            // the empty check, so such an entry alone is enough to make a payload.
            if (type19Data.getNumber() != 0) {
                HashMap map = new HashMap();
                map.put("type", type19Data.getType());
                map.put("timestamp", type19Data.getTimestamp());
                map.put("loadTime", "" + type19Data.getLoadTime());
                map.put("number", "" + type19Data.getNumber());
                map.put("result", "0");
                map.put("networkType", type19Data.getNetworkType());
                map.put("picIP", DeviceInfo.picIp != null ? DeviceInfo.picIp : "");
                addCustomInfoMap(map);
            }
            if (type19Data.getNumber() != 0) {
                type19Data.reset();
            }
            // Empties the output to "{}" before the early return, so an empty batch never leaves
            // an earlier payload behind.
            resultBuffer.delete(1, resultBuffer.length() - 1);
            // Only these six buffers decide emptiness; records in the wifi, app session or custom
            // event buffers alone still give "".
            if (pageBuffer.length() == 2 && trackBuffer.length() == 2 && customInfoBuffer.length() == 2 && exceptionBuffer.length() == 2 && sessionStartBuffer.length() == 2 && sessionEndBuffer.length() == 2) return "";

            // 以下为对device info的填充
            try {
                FileLogger.logInfo(">>>>>>judge if deviceInfo's normal data has got");
                boolean isNormal = false;
                if (deviceBuffer != null && deviceBuffer.length() > 0) {
                    JSONObject json = new JSONObject(deviceBuffer.toString());
                    if (json.has("appVersion")) {
                        isNormal = true;
                    }
                }
                if (!isNormal) {
                    FileLogger.logInfo(">>>>>>deviceInfo's normal data has not got and info is: " + deviceBuffer);
                    FileLogger.logInfo(">>>>>>start to init device info");
                    UploadManager.getInstance(context).initDeviceInfo(context);
                }
                // These three device fields are overwritten on every build even after the base
                // data is present; uploadTs uses the same clock and offsets as in
                // refreshSessionInfo.
                putDeviceInfo(new DeviceData("imei", DeviceInfo.imei));
                putDeviceInfo(new DeviceData("userId", DeviceInfo.userId));
                putDeviceInfo(new DeviceData("uploadTs", String.valueOf(System.currentTimeMillis() + DeviceInfo.clockOffset + DeviceInfo.timeOffset)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putClientInfo(new ClientDate("networkType", UploadManager.getInstance(context).getNetworkTypeName()));
            putClientInfo(new ClientDate("uploadTs", String.valueOf(System.currentTimeMillis())));
            refreshSessionInfo(context);

            // 是否需要附加sdksession和client为最新的
            boolean isFirstUploadInDay = false;
            // The date string, e.g. "2020-01-31", is compared with the day stored at the last
            // first-of-day upload; any other stored value, or none, marks this as the first upload
            // of the day.
            String timeStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + DeviceInfo.timeOffset + DeviceInfo.timeOffset));
            String savedTimeStr = configure.getString("isFirstUploadInDay_ClientInfo", "");
            if (!timeStr.equals(savedTimeStr)) {
                isFirstUploadInDay = true;
            }
            // 根据client的最后一次存储信息与本次比较
            boolean isChangedOfClientInfo = true;
            JSONObject jClientInfo = new JSONObject(clientInfoBuffer.toString());
            // uploadTs was set to the current time just above, so it is removed before the
            // comparison; otherwise the client info would differ on every call.
            if (jClientInfo.has("uploadTs")) {
                jClientInfo.remove("uploadTs");
            }
            String newInfo = jClientInfo.toString();
            String oldInfo = "";
            if (configure != null) {
                oldInfo = configure.getString("isNoChangeOfClientInfo", "");
            }
            if (oldInfo.equals(newInfo)) {
                isChangedOfClientInfo = false;
            }

            // Only six SDK session fields take part in this comparison, via the toString of
            // BufferSDKSessionInfo, against the string kept in DeviceInfo.lastSdkSessionInfo.
            BufferSDKSessionInfo lastSdkInfo = new BufferSDKSessionInfo();
            JSONObject jLastSdkInfo = new JSONObject(sdkSessionBuffer.toString());
            lastSdkInfo.setApppkg(jLastSdkInfo.optString("apppkg"));
            lastSdkInfo.setAppVersion(jLastSdkInfo.optString("appVersion"));
            lastSdkInfo.setClientId(jLastSdkInfo.optString("clientId"));
            lastSdkInfo.setImei(jLastSdkInfo.optString("imei"));
            lastSdkInfo.setNetworkType(jLastSdkInfo.optString("networkType"));
            lastSdkInfo.setSessionId(jLastSdkInfo.optString("sessionId"));

            boolean isChangedOfSDKSessionInfo = true;
            if (DeviceInfo.lastSdkSessionInfo != null) {
                if (DeviceInfo.lastSdkSessionInfo.toString().equals(lastSdkInfo.toString())) {
                    isChangedOfSDKSessionInfo = false;
                }
            }

            BufferSDKSessionInfo newSdkInfo = new BufferSDKSessionInfo();
            JSONObject jNewSdkInfo = new JSONObject(sdkSessionBuffer.toString());
            newSdkInfo.setApppkg(jNewSdkInfo.optString("apppkg"));
            newSdkInfo.setAppVersion(jNewSdkInfo.optString("appVersion"));
            newSdkInfo.setClientId(jNewSdkInfo.optString("clientId"));
            newSdkInfo.setImei(jNewSdkInfo.optString("imei"));
            newSdkInfo.setNetworkType(jNewSdkInfo.optString("networkType"));
            newSdkInfo.setSessionId(jNewSdkInfo.optString("sessionId"));
            // On the first upload of a day, only the day marker is stored, not the client info
            // text; otherwise the new client info is stored when it changed. In each of these
            // branches the remembered SDK session string is updated.
            if (isFirstUploadInDay) {
                if (editor != null) {
                    editor.putString("isFirstUploadInDay_ClientInfo", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    editor.commit();
                }
                DeviceInfo.lastSdkSessionInfo = newSdkInfo.toString();
            } else {
                if (isChangedOfClientInfo) {
                    FileLogger.logInfo("-----------isChangedOfClientInfo----------");
                    if (editor != null) {
                        editor.putString("isNoChangeOfClientInfo", newInfo);
                        editor.commit();
                    }
                    DeviceInfo.lastSdkSessionInfo = newSdkInfo.toString();
                } else if (isChangedOfSDKSessionInfo) {
                    FileLogger.logInfo("-----------isChangedOfSDKSessionInfo----------");
                    DeviceInfo.lastSdkSessionInfo = newSdkInfo.toString();
                }
            }
            /*---------------------------------- deviceinfo ----------------------------------*/
            String lastInfo = configure.getString("isChangedOfDeviceInfo", "");
            // Change detection for the device object looks only at appchannel, osversion and
            // userId; a change in any other device field alone does not cause a full send.
            BufferDeviceInfo_Part dInfo = new BufferDeviceInfo_Part();
            JSONObject jDeviceInfo = new JSONObject(deviceBuffer.toString());
            dInfo.setAppchannel(jDeviceInfo.optString("appchannel"));
            dInfo.setOsversion(jDeviceInfo.optString("osversion"));
            dInfo.setUserId(jDeviceInfo.optString("userId"));
            boolean isInfoChanged = false;
            if (!lastInfo.equals(dInfo.toString())) { // 这个与device info上传有关
                isInfoChanged = true;
            }
            // Unless it is the first upload of the day or one of those three fields changed, the
            // payload carries an empty "{}" as deviceInfo; whenever the full object is sent, the
            // new three-field snapshot is stored.
            String devInfo = "{}";
            if (isFirstUploadInDay) {
                devInfo = deviceBuffer.toString();
                if (editor != null) {
                    editor.putString("isChangedOfDeviceInfo", dInfo.toString());
                    editor.commit();
                }
            } else {
                if (isInfoChanged) {
                    devInfo = deviceBuffer.toString();
                    if (editor != null) {
                        editor.putString("isChangedOfDeviceInfo", dInfo.toString());
                        editor.commit();
                    }
                }
            }

            // The result has the form
            // {"deviceInfo":..,"customInfo":[..],"exception":[..],"sdkSessionInfo":{..},"sessionStart":{..},"sessionEnd":{..}}.
            resultBuffer.insert(resultBuffer.length() - 1, "\"deviceInfo\":" + devInfo + ""
                    + ",\"customInfo\":" + customInfoBuffer.toString() + ""
                    + ",\"exception\":" + exceptionBuffer.toString() + ""
                    + ",\"sdkSessionInfo\":" + sdkSessionBuffer.toString() + ""
                    + ",\"sessionStart\":" + sessionStartBuffer.toString() + ""
                    + ",\"sessionEnd\":" + sessionEndBuffer.toString());

            String jsonString = resultBuffer.toString();
            FileLogger.logInfo("getJsonString result=" + jsonString);
            // The snapshot is already taken as a String, so any reset done through UploadManager
            // here does not change the returned payload.
            if (isExit) {
                UploadManager.getInstance(context).resetJsonData();
            }
            return jsonString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null payload throws inside the try block and is only printed, so no task is submitted and
     * the caller gets no error.
     */
    public void combineJsonAsync(final AnalyticsPayload payload) {
        try { // 上传前先判断数据是否为空
            if (payload == null) {
                throw new Exception("上报的数据不能为空，请确认上传是否正确");
            }
            FileLogger.logInfo("combineJson：combineJson");
            executor.submit(new CombineJsonTask(this, payload));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the custom upload task; the gzip and cmwap flags are passed on to the task
     * unchanged.
     */
    public void postDataAsync(StateCallback callback, Context context, boolean gzip, boolean cmwap) {
        try {
            executor.submit(new CusUploadJsonTask(this, context, gzip, callback, cmwap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the main upload task with its upload and save flags; a failure to submit is caught
     * and only printed.
     */
    public void postJsonAsync(final LogCallback callback, final Context context, final boolean isUpload, final boolean isSave) {
        try {
            executor.submit(new UploadJsonTask(this, context, isUpload, callback, isSave));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the sessionEnd object. Unlike addSessionStart, the sessionId comes from the bean,
     * while userId and account come from DeviceInfo after loadUserInfo.
     */
    public synchronized void addSessionEndBean(final SessionEndBean value) {
        if (value == null) return;
        try {
            DeviceInfo.loadUserInfo();
            Context context = AppContext.getContext();
            StringBuilder builder = new StringBuilder();
            builder.append("\"endTs\":\"").append(value.getEndTs()).append("\",");
            builder.append("\"duration\":\"").append(value.getDuration()).append("\",");
            builder.append("\"sessionId\":\"").append(value.get("sessionId")).append("\",");
            builder.append("\"session_suspend\":\"").append(value.getSessionSuspend()).append("\",");
            builder.append("\"passby_duration\":\"").append(value.getPassbyDuration()).append("\",");
            builder.append("\"udid\":\"").append(DeviceInfo.generateUdid(context)).append("\",");
            builder.append("\"clientId\":\"").append(Analytics.getClientId()).append("\",");
            builder.append("\"os\":\"").append("AD").append("\",");
            builder.append("\"userId\":\"").append(DeviceInfo.userId).append("\",");
            builder.append("\"account\":\"").append(DeviceInfo.account).append("\"");
            sessionEndBuffer.insert(sessionEndBuffer.length() - 1, builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a client field without a duplicate check; putClientInfo replaces a key instead. The
     * returned size does not include the client buffer.
     */
    public synchronized int addClientInfo(ClientDate clientDate) {
        try {
            if (clientInfoBuffer.length() > 2) {
                clientInfoBuffer.insert(clientInfoBuffer.length() - 1, ",\"" + clientDate.getKey() + "\":\"" + clientDate.getValue() + "\"");
            } else {
                clientInfoBuffer.insert(clientInfoBuffer.length() - 1, "\"" + clientDate.getKey() + "\":\"" + clientDate.getValue() + "\"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTotalLength();
    }

    /**
     * Reaching 10240 characters or more asks for an upload check; 0 is returned if the buffer does
     * not yet exist, because resetJsonData was not called.
     */
    private static int customEventLength() {
        try {
            int length = customEventBuffer.toString().length();
            if (length >= 10 * 1024) {
                UploadManager.getInstance(AppContext.getContext()).checkAndUpload();
            }
            return length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
