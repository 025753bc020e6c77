/*
 * Sends analytics JSON payloads to a server over HTTP and keeps failed ones in app files for a
 * later resend. Public submit and schedule methods put tasks on a four-thread pool. On the upload
 * path, sendData and sendCusData record the payload under a unique key in UploadManager and call
 * uploadData or uploadCusData, which check readiness, POST through postJson and judge the reply
 * with checkResponse. An exception on that path appends the payload to data.log or customInfo.log,
 * then drops the temp record. The sendLocal methods later read and delete those files and resubmit
 * each entry; the file methods share the class lock.
 */
package com.valrerex.analitics.common;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.buffer.FileLogger;
import analytics.buffer.UploadManager;
import app.sdk.session.AppContext;
import app.sdk.session.TokenHelper;

public class DataUploader {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile DataUploader instance;
    private ExecutorService executor;

    private DataUploader() {
        // Upload, resend and token tasks all share these four threads, so several of them can run
        // at once and finish in any order.
        this.executor = Executors.newFixedThreadPool(4);
    }

    /**
     * Uploads are allowed only while DeviceInfo.sdkStarted is set and a non-empty token exists.
     * When the token is missing, this queues EmptyTokenRefreshTask and still returns false, so the
     * current attempt fails. Each call made without a token queues one more refresh task.
     */
    public boolean isReady() {
        // A null token and an empty token both count as missing.
        boolean ready = true;
        if(!DeviceInfo.sdkStarted) {
            ready = false;
        }else{
            if(TokenHelper.getInstance().getToken()==null||TokenHelper.getInstance().getToken().length()<=0) {
                // 如果没有获取token，就需要提交一个任务去获取token
                executor.submit(new EmptyTokenRefreshTask(this));
                ready = false;
            }
        }
        return ready;
    }

    public static DataUploader getInstance() {
        if (instance == null) {
            synchronized(DataUploader.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DataUploader();
                }
            }
        }
        return instance;
    }

    public void scheduleLocalSend(){
        // Only queues the task and returns at once; the work runs later on a pool thread.
        executor.submit(new SessionHeartbeatLogTask(this));
    }

    public void scheduleLocalRetry(){
        executor.submit(new SessionSyncLogTask(this));
    }

    /**
     * 发送提交的数据
     * @param dataJson 要上报的数据
     */
    public void submitUpload(JSONObject dataJson) {
        // sendLocalDataToServer calls this once for each entry it reads back from data.log, so
        // each entry is queued as its own task.
        executor.submit(new JsonSubmitTask(this, dataJson));
    }

    /**
     * 发送提交的自定义事件数据
     * @param dataJson 要上报的自定义事件数据
     */
    public void submitCusUpload(JSONObject dataJson) {
        // sendLocalCusDataToServer calls this once for each entry it reads back from
        // customInfo.log.
        executor.submit(new JsonUploadTask(this, dataJson));
    }

    public void scheduleLocalCusSend() {
        executor.submit(new SdkConfigFetchTask(this));
    }

    public void sendCusData(JSONObject dataJson){
        UploadManager record = UploadManager.getInstance(AppContext.getContext());
        // The current time in milliseconds is the first candidate key for the temp record.
        long temp = (new Date()).getTime();
        try {
            String cusDataString = dataJson.toString();
            long dataSize = cusDataString.length();
            // The limit counts string characters, 1,048,576 of them. A payload at or over the
            // limit is logged and dropped: it is not saved to the file and no temp record is
            // created.
            if (dataSize >= 1024 * 1024) {
                FileLogger.logInfo("upload cus data failure because length(" + dataSize + ") > 1M: " + cusDataString);
                return;
            }

            // Probes upward for a free key. If 1000 and 1001 are taken, the payload is stored
            // under 1002, so payloads made in the same millisecond do not overwrite each other.
            while (record.getTempCusRecord(temp) != null) {
                temp += 1;
            }
            // 标记一下可能正在上传的记录
            record.putTempCusRecord(temp, dataJson);

            FileLogger.logInfo("add temp cus record json before send: " + record.getTempCusRecords().size() + "  " + temp + " ==<>== " + dataJson.toString());
            FileLogger.logInfo("sendCusDataByPost start: " + dataJson.toString());
            // On success uploadCusData removes the temp record itself. A not-ready state, a failed
            // sign, a non-200 status or a rejected reply all throw and end up in the catch below.
            uploadCusData(record, temp, dataJson);
        }catch(Exception e) {
            e.printStackTrace();
            FileLogger.logInfo("sendCusDataByPost exception: " + e.getMessage());
            try{
                // 仅用于声明可能抛出的IOException
                if (false) {
                    throw (IOException) null;
                }
                // Socket errors only add a log line; every exception type saves the payload the
                // same way.
                if (e instanceof SocketException || e instanceof SocketTimeoutException){
                    FileLogger.logInfo("------------不能连接到服务器，进行保存数据-----------");
                }
                FileLogger.logInfo("sendCusDataByPost save start: " + dataJson.toString());
                // saveCustomEventLog catches its own exceptions, so removeTempCusRecord below runs
                // even when the write to customInfo.log fails.
                saveCustomEventLog(dataJson);
                FileLogger.logInfo("remove temp cus record json when catch exception: " + temp);
                record.removeTempCusRecord(temp);
            }catch(IOException e1) {
                e1.printStackTrace();
                FileLogger.logInfo("sendCusDataByPost exception1: " + e1.getMessage());
            }
        }
    }

    public void sendData(JSONObject dataJson){
        UploadManager record = UploadManager.getInstance(AppContext.getContext());
        long temp = (new Date()).getTime();
        try {
            String cusDataString = dataJson.toString();
            long dataSize = cusDataString.length();
            if (dataSize >= 1024 * 1024) {
                FileLogger.logInfo("upload data failure because length(" + dataSize + ") > 1M");
                return;
            }

            // Uses the session temp-record map, which is separate from the custom-event map used
            // by sendCusData.
            while (record.getTempRecord(temp) != null) {
                temp += 1;
            }
            // 标记一下可能正在上传的记录
            record.putTempRecord(temp, dataJson);

            FileLogger.logInfo("add temp record json before send: " + record.getTempRecords().size() + "  " + temp + " ==<>== " + dataJson.toString());
            FileLogger.logInfo("sendDataByPost start: " + dataJson.toString());
            // On success uploadData removes the temp record. Any failure throws into the catch
            // below.
            uploadData(record, temp, dataJson);
        }catch(Exception e) {
            e.printStackTrace();
            FileLogger.logInfo("sendDataByPost exception: " + e.getMessage());
            try{
                if (e instanceof SocketException || e instanceof SocketTimeoutException){
                    FileLogger.logInfo("------------不能连接到服务器，进行保存数据-----------");
                }
                FileLogger.logInfo("sendDataByPost save start: " + dataJson.toString());
                // Unlike saveCustomEventLog, saveLog lets an IOException escape. The catch below
                // then skips removeTempRecord, so the temp record stays in place.
                saveLog(dataJson);
                FileLogger.logInfo("remove temp record json when catch exception: " + temp);
                record.removeTempRecord(temp);
            }catch(IOException e1) {
                e1.printStackTrace();
                FileLogger.logInfo("sendDataByPost exception1: " + e1.getMessage());
            }
        }
    }

    /**
     * Gives the log label for an action type. Any value other than 0, 1 or 2 falls back to the
     * class's simple name; for example, 5 gives "DataUploader".
     */
    private static String actionName(int actType) {
        String action = DataUploader.class.getSimpleName();
        switch (actType) {
            case 0:
                action = "permissionCheck";
                break;
            case 1:
                action = "httpPost";
                break;
            case 2:
                action = "httpCusPost";
                break;
        }
        return action;
    }

    /**
     * @param dataJson 传递的json数据
     * @param actType 提交数据的类型：0表示更新token、1表示提交会话日志、2自定义事件
     * @return 服务器返回的内容
     * @throws IOException
     */
    public static String postJson(JSONObject dataJson,int actType) throws IOException {
        // For an actType other than 0, 1 or 2 the URL stays empty, so new URL below receives only
        // "?sign=..." and throws MalformedURLException, which is an IOException.
        String dataUrl = "";
        switch (actType) {
            case 0:
                dataUrl = ApiUrls.tokenUrl;
                break;
            case 1:
                dataUrl = ApiUrls.dataCollectionUrl;
                break;
            case 2:
                dataUrl = ApiUrls.dataEventUrl;
                break;
        }
        // 根据传递的数据生成sign
        String sign = SignUtils.signToken(dataJson.toString());
        if(sign != null && sign.length() > 0){
            dataUrl = dataUrl+"?sign="+sign;

        }else{
            // 未生成sign请求失败
            throw new RuntimeException(actionName(actType) + " failed get sign from: " + dataJson.toString());
        }
        FileLogger.logInfo(actionName(actType) + ".url: " + dataUrl);
        FileLogger.logInfo(actionName(actType) + ".dataLength: " + dataJson.toString().length());
        HttpURLConnection conn = openPostConnection(new URL(dataUrl));
        OutputStream os = conn.getOutputStream();
        DataOutputStream dos = new DataOutputStream(os);
        // getBytes uses the platform default charset, which is UTF-8 on Android and so matches the
        // Content-type header.
        dos.write(dataJson.toString().getBytes());

        dos.flush();
        // The body must be written and closed before getResponseCode, because that call sends the
        // request and blocks until the status line arrives.
        dos.close();
        os.close();
        // Only 200 counts as success; any other code, including other 2xx codes, throws. The
        // upload callers treat that throw as a failed send.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return readResponse(conn, actionName(actType));
        } else {
            throw new RuntimeException(actionName(actType) + " failed resp code=" + conn.getResponseCode());
        }
    }

    public static HttpURLConnection openGetConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        // Only the connect timeout is set here, at 50,000 ms.
        conn.setConnectTimeout(1000 * 50);
        return conn;
    }

    public static HttpURLConnection openPostConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(1000 * 50);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-type","application/json;charset=UTF-8");
        conn.setRequestProperty("Connection", "Keep-Alive");
        // token为空时，不设置token请求头
        String tokenValue = TokenHelper.getInstance().getToken();
        // The token header is added only when a token exists. postJson uses this builder for every
        // action type, including the token request.
        if(tokenValue!=null && tokenValue.length()>0){
            String token = new String(tokenValue);
            conn.setRequestProperty("token",token);
        }
        return conn;
    }

    public static HttpURLConnection openVersionedPostConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(1000 * 50);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-type","application/json;charset=UTF-8");
        // Unlike openPostConnection, this builder sends a fixed version header instead of the
        // token and Keep-Alive headers.
        conn.setRequestProperty("version","1.0.*");
        return conn;
    }

    /**
     * 提交数据的结果进行判断
     * @param responseJson 服务器返回的内容
     * @param token 发送请求时使用的token
     * @return 是否提交成功
     */
    private boolean checkResponse(String responseJson, String token) {
        // Returns true only when the trimmed reply starts with "{" and its resultCode equals
        // "SUCCESS". getString throws JSONException when a key is missing. A reply without
        // resultCode, or a non-success reply without errorCode, is therefore logged in the catch
        // and yields false.
        boolean resultFlag = false;
        try {
            // 返回内容是JSON时才进行处理，否则直接返回false
            if(responseJson != null) {
                    // A null or empty reply skips parsing and gives false.
                    int responseLen = responseJson.length();
                    if(responseLen > 0) {
                        String startChar = responseJson.trim();
                        if(startChar.startsWith("{")) {
                            JSONObject respond = new JSONObject(responseJson);
                            // 提交成功的情况
                            if(respond.getString("resultCode").equals("SUCCESS")){
                                resultFlag = true;
                            }else{
                                // 返回token过期时，提交刷新token的任务
                                if(respond.getString("errorCode").equals("TOKEN_EXPIRED")) {
                                    // 发送一下刷新token的请求
                                    executor.submit(new TokenRefreshTask(this, token));
                                }
                            }
                        }
                    }
            }
        } catch(Exception e) {
            e.printStackTrace();
            FileLogger.logInfo("获取返回状态失败，错误原因e : " + e.getMessage());
        }
        return resultFlag;
    }

    // read the response message from the server
    public static String readResponse(HttpURLConnection con, String actionName) throws IOException {
        // Reads with the platform default charset and joins lines with no separator, so line
        // breaks in the body are lost. The connection is disconnected once the body has been read.
        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
        StringBuffer resultMsg = new StringBuffer();
        String readLine;
        while ((readLine = reader.readLine()) != null) {
            resultMsg.append(readLine);
        }
        reader.close();
        con.disconnect();

        String result = resultMsg.toString();
        FileLogger.logInfo(actionName + " result =" + result);
        return result;
    }

    /**
     * Returns an empty string when the file does not exist. Lines are joined without separators,
     * which has no effect on entries because saveCustomEventLog writes no line breaks.
     */
    public static synchronized String readCustomInfoLog() throws IOException{
        File dataFile  = new File(AppContext.getContext().getFilesDir(), "customInfo.log");
        StringBuffer dataBuffer = new StringBuffer("");
        if (dataFile.exists()) {
            FileInputStream logInStream = new FileInputStream(dataFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(logInStream));
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                dataBuffer.append(readLine);
            }
            logInStream.close();
        }
        return dataBuffer.toString();
    }

    /**
     * Same as readCustomInfoLog but for the session file data.log, under the same class lock.
     */
    public static synchronized String readDataLog() throws IOException{
        File dataFile  = new File(AppContext.getContext().getFilesDir(), "data.log");
        StringBuffer dataBuffer = new StringBuffer("");
        if (dataFile.exists()) {
            FileInputStream logInStream = new FileInputStream(dataFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(logInStream));
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                dataBuffer.append(readLine);
            }
            logInStream.close();
        }
        return dataBuffer.toString();
    }

    // delete the message file
    public static void deleteDataLog(){
        // Not synchronized itself; sendLocalDataToServer calls it inside
        // synchronized(DataUploader.class). The log line is written even when no file existed.
        File dataFile  = new File(AppContext.getContext().getFilesDir(), "data.log");
        if (dataFile.exists()) {
            dataFile.delete();
        }
        FileLogger.logInfo("=============reportedFileDelete===============" + dataFile.toString());
    }

    /**
     * Static synchronized, so it waits for any save or read of the custom-event file that holds
     * the class lock.
     */
    public static synchronized void deleteCustomInfoFile(){
        try {
            File dataFile  = new File(AppContext.getContext().getFilesDir(), "customInfo.log");
            if (dataFile.exists()) {
                dataFile.delete();
                FileLogger.logInfo("=============deleteCustomInfo===============" + dataFile.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static synchronized void saveCustomEventLog(JSONObject value) throws IOException {
        try {
            FileLogger.logInfo("=============save customEvent log===============");
            File dataFile = new File(AppContext.getContext().getFilesDir(), "customInfo.log");
            // The limit is 10,485,760 bytes. Reaching it deletes the whole file, so every pending
            // entry in it is lost and the new entry starts a fresh file.
            long limitSize = 1024 * 1024 * 10;
            if (dataFile.length() >= limitSize) {
                FileLogger.logInfo("=============the saved file is over 10MB, delete file and resave the new one===============");
                dataFile.delete();
            }
            // The marker is placed before the new entry only when the file already has content.
            // Two saves therefore give A###boarderline###B, and splitting on the marker gives back
            // exactly A and B.
            String split = "###boarderline###";
            StringBuffer stringBuffer = new StringBuffer(value.toString());
            if (!dataFile.exists()) {
                dataFile.createNewFile();
            } else {
                // Reads the whole file just to learn whether it is empty. The nested synchronized
                // call works because the class lock is reentrant.
                String logJson = readCustomInfoLog();
                if (logJson != null && !TextUtils.isEmpty(logJson) && logJson.length() > 0) {
                    stringBuffer.insert(0, split);
                }
            }
            // Opens in append mode so earlier entries are kept.
            FileOutputStream logOutStream = new FileOutputStream(dataFile, true);
            logOutStream.write(stringBuffer.toString().getBytes());
            logOutStream.flush();
            logOutStream.close();
            FileLogger.logInfo("=============save customEvent log suc===============");
        } catch (Exception e) {
            // Every exception is swallowed here, so the IOException in the signature never reaches
            // sendCusData.
            e.printStackTrace();
        }
    }

    public static synchronized void saveLog(JSONObject value) throws IOException {
        FileLogger.logInfo("=============save log===============");
        File dataFile  = new File(AppContext.getContext().getFilesDir(), "data.log");
        // Same 10,485,760-byte limit and delete-and-restart rule as the custom-event file.
        long limitSize = 1024 * 1024 * 10;
        if (dataFile.length() >= limitSize) {
            FileLogger.logInfo("=============the saved file is over 10MB, delete file and resave the new one===============");
            dataFile.delete();
        }
        String split = "###boarderline###";
        StringBuffer stringBuffer = new StringBuffer(value.toString());

        if (!dataFile.exists()) {
            dataFile.createNewFile();
        } else {
            // Same marker rule as saveCustomEventLog: the marker goes before an entry only when
            // data.log already has content.
            String logJson  = readDataLog();
            if (logJson != null && !TextUtils.isEmpty(logJson) && logJson.length() > 0) {
                stringBuffer.insert(0, split);
            }
        }
        // Any IOException from this write propagates to sendData, because there is no local catch.
        FileOutputStream logOutStream = new FileOutputStream(dataFile, true);
        logOutStream.write(stringBuffer.toString().getBytes());
        logOutStream.flush();
        logOutStream.close();
    }

    /**
     * 自定义事件上报数据处理
     * @param recorder 临时记录的管理对象
     * @param temp 临时记录的key
     * @param dataJson 要上报的数据
     * @throws Exception
     */
    public void uploadCusData(UploadManager recorder, Long temp, JSONObject dataJson) throws Exception {
        // When not ready, the plain Exception makes sendCusData save the payload to
        // customInfo.log. isReady may also have queued a token refresh.
        if(!isReady()) {
            throw new Exception("-----本地未初始化 || 获取token未成功----") ;
        }
        // The token read here is passed to checkResponse, so a TOKEN_EXPIRED reply queues a
        // refresh for this token value. postJson reads the token again for its request header.
        String tokenValue = TokenHelper.getInstance().getToken();
        String token = null;
        if(tokenValue!=null && tokenValue.length()>0){
            token = new String(tokenValue);
        }
        String uploadResp = postJson(dataJson,2);

        // A failed check throws, so the caller saves the payload and removes the temp record. Only
        // a successful upload reaches the removal below.
        if (!checkResponse(uploadResp, token)) {
            throw new RuntimeException("Upload failed resp=" + uploadResp);
        }
        FileLogger.logInfo("数据上报完成");
        recorder.removeTempCusRecord(temp);
        FileLogger.logInfo("remove temp cus record json when send finish: " + temp);
    }

    /**
     * 会话数据上报处理
     * @param recorder 临时记录的管理对象
     * @param temp 临时记录的key
     * @param dataJson 要上报的数据
     * @throws Exception
     */
    public void uploadData(UploadManager recorder, Long temp, JSONObject dataJson) throws Exception {
        // Same flow as uploadCusData, but it posts with actType 1 to the session data URL and uses
        // the session temp records.
        if(!isReady()) {
            throw new Exception("-----本地未初始化 || 获取token未成功----") ;
        }
        String tokenValue = TokenHelper.getInstance().getToken();
        String token = null;
        if(tokenValue!=null && tokenValue.length()>0){
            token = new String(tokenValue);
        }
        String uploadResp = postJson(dataJson,1);

        if (!checkResponse(uploadResp, token)) {
            throw new RuntimeException("Upload failed resp=" + uploadResp);
        }
        FileLogger.logInfo("数据上报完成");
        recorder.removeTempRecord(temp);
        FileLogger.logInfo("remove temp record json when send finish: " + temp);
    }

    // send customEvent information by asynchronous task
    public void sendLocalCusDataToServer() throws IOException, JSONException {
        // sdkStarted is checked twice: here, and again inside isReady.
        if (DeviceInfo.sdkStarted) {
            if(!isReady()) {
                FileLogger.logInfo("-----本地未初始化 || 获取token未成功----  sendLocalCusDataToServer") ;
                return;
            }

            String localInfo;
            // Reading and deleting under one class lock means a concurrent save, which needs the
            // same lock, cannot append an entry between the read and the delete and see it erased.
            synchronized (DataUploader.class) {
                localInfo = readCustomInfoLog();
                if (!TextUtils.isEmpty(localInfo)) {
                    DataUploader.deleteCustomInfoFile();
                }
            }
            if (!TextUtils.isEmpty(localInfo)) {
                String split = "###boarderline###";
                // A piece that is not valid JSON throws JSONException out of this method, and the
                // pieces after it are not submitted.
                String[] data = localInfo.split(split);
                for (int i = 0; i < data.length; i++) {
                    FileLogger.logInfo("---------------local cus num-------------" + i);
                    DataUploader.getInstance().submitCusUpload(new JSONObject(data[i]));
                }
            } else {
                FileLogger.logInfo("custom file is null");
            }
        }

    }

    // send information by asynchronous task
    public void sendLocalDataToServer() throws IOException, JSONException {
        // Mirror of sendLocalCusDataToServer for data.log, with each entry resubmitted through
        // submitUpload.
        if (DeviceInfo.sdkStarted) {
            if(!isReady()) {
                FileLogger.logInfo("-----本地未初始化 || 获取token未成功----  sendLocalDataToServer") ;
                return;
            }

            String localInfo;
            // The file is deleted before the entries are queued, so entries now exist only in the
            // queued tasks.
            synchronized (DataUploader.class) {
                localInfo = readDataLog();
                if (!TextUtils.isEmpty(localInfo)) {
                    DataUploader.deleteDataLog();
                }
            }
            if (!TextUtils.isEmpty(localInfo)) {
                String split = "###boarderline###";
                String[] data = localInfo.split(split);
                for (int i = 0; i < data.length; i++) {
                    FileLogger.logInfo("---------------i-------------" + i);
                    DataUploader.getInstance().submitUpload(new JSONObject(data[i]));
                }
            } else {
                FileLogger.logInfo("file is null");
            }
        }
    }

}
