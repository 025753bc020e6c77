/*
 * Synchronizes the device address book with a remote JSON-RPC contact service through one
 * process-wide instance that init creates. syncContacts starts a SyncThread for each run. The
 * thread checks permissions, validates the session (checkUserData) and posts local contacts with
 * id maps (commitUserData). It then writes the server's reply into the local store
 * (applyServerResponse), acknowledges the new id mappings (sendUpdateAck) and deletes groups the
 * sync emptied. The cancel flag, isRunning, the current thread reference, the shared
 * ConnObservable and the monitoring record are instance state read by the worker and by callers on
 * other threads. Static helpers query counts, toggle auto-sync and parse text replies.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.icloud.im.exception.NoPermissionException;
import com.chinamobile.icloud.im.exception.NoRWDException;
import com.chinamobile.icloud.im.log.util.LogDatabaseManager;
import com.chinamobile.icloud.im.log.util.LogHttpManager;
import com.chinamobile.icloud.im.monitor.ClockTime;
import com.chinamobile.icloud.im.monitor.HttpMLog;
import com.chinamobile.icloud.im.monitor.MLDBManager;
import com.chinamobile.icloud.im.monitor.mode.MethodLogInfo;
import com.chinamobile.icloud.im.monitor.mode.MonitorLogEntity;
import com.chinamobile.icloud.im.permission.PermissionManage;
import com.chinamobile.icloud.im.sync.data.ContactAccessor;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.GroupKind;
import com.chinamobile.icloud.im.sync.model.GroupList;
import com.chinamobile.icloud.im.sync.model.JSONObjectFactory;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.model.SyncAction;
import com.chinamobile.icloud.im.sync.provider.SyncStateContract;
import com.chinamobile.icloud.im.sync.util.AppUtils;
import com.chinamobile.icloud.im.sync.util.ConnObservable;
import com.chinamobile.icloud.im.util.DateUtil;
import com.chinamobile.icloud.im.util.DeviceSp;
import com.chinamobile.icloud.im.util.HttpUtils;
import com.chinamobile.icloud.im.util.LogUtils;
import com.chinamobile.icloud.im.util.MobileInfoUtil;
import com.chinamobile.icloud.im.util.PhoneUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactManager {
	
	/**
	 * Error codes that run's catch blocks and checkUserData store on the listener's Auth:
	 * IOException gives NETWORK_ERROR, IllegalStateException SYNC_ERROR, JSONException
	 * JSON_PARSE_ERROR, and any other exception UNKNOW_ERROR.
	 */
	public static final int SYNC_ERROR = -22000;
	public static final int UNKNOW_ERROR = -22001;
	public static final int NETWORK_ERROR = -100;
	public static final int JSON_PARSE_ERROR = -101;
	public static final int NO_RWD_RIGHT_ERROR = -103;
	public static final int NO_PERMISSION_ERROR = -10018;
	/**
	 * Same value as the literal -3 that checkUserData stores when the user cancels during session
	 * validation.
	 */
	public static final int USER_CANCEL_ERROR = -3;
	/**
	 * Compared with auth.getResult_code() by run and commitUserData; checkUserData stores 1 for a
	 * valid session and 0 otherwise, so only a validated session proceeds to upload.
	 */
	public static final int RESULT_OK = 1;
	public static final int RESULT_FAIL = 0;
	/**
	 * Action codes passed in through SyncListener.getAction; getBackUpMode turns them into the
	 * sync_mode string sent to the server.
	 */
	public static final int FIRST = 1;
	public static final int CONTACT_SYNC1 = 2;
	public static final int CONTACT_SYNC2 = 3;
	public static final int CONTACT_UPLOAD = 4;
	public static final int CONTACT_DOWNLOAD = 5;

	/**
	 * Request kinds handed to SyncContactJsonProducer for paged listing and for the count query,
	 * not sync actions.
	 */
	public static final int CONTACT_QUERY = 11;
	public static final int CONTACT_QUERY_COUNTS = 22;
	
	public static final int CONTACT_UPLOAD_APPEND = 23;//合并到云端
	public static final int CONTACT_DOWNLOAD_APPEND = 24;
	public static final int CONTACT_DOWNLOAD_FORCE = 25;
	
	public static final int CONTACT_UPLOAD_KEEP_MAPPING = 26;//保持映射关系下将手机替换到云端
	public static final int CONTACT_DOWNLOAD_KEEP_MAPPING = 27;//保持映射关系下将云端替换到手机

	public static final int CONTACT_SYNC2_DIN = 28; //重置自动同步-以合并的方式

	/**
	 * Display labels per action, filled once in the static block; getActionMap returns null for
	 * actions with no entry, such as FIRST or CONTACT_SYNC2_DIN.
	 */
	private static HashMap<Integer, String> actionMap = new HashMap<Integer, String>();
	
	static{
		actionMap.put(CONTACT_SYNC1, "合并联系人");
		actionMap.put(CONTACT_SYNC2, "自动同步");
		actionMap.put(CONTACT_UPLOAD, "上传通讯录");
		actionMap.put(CONTACT_DOWNLOAD, "下载通讯录");
		actionMap.put(CONTACT_UPLOAD, "上传通讯录");
		
		actionMap.put(CONTACT_UPLOAD_APPEND, "通讯录增量上传");
		actionMap.put(CONTACT_DOWNLOAD_APPEND, "通讯录增量下载");
		actionMap.put(CONTACT_DOWNLOAD_FORCE, "通讯录还原下载");
		actionMap.put(CONTACT_DOWNLOAD_KEEP_MAPPING, "将云端联系人完全替换为手机联系人");
		actionMap.put(CONTACT_UPLOAD_KEEP_MAPPING, "将手机联系人完全替换为云端联系人");
	}
	
	
	/**
	 * True for the two keep-mapping actions and the two auto-sync actions; only these save the
	 * server token in applyServerResponse and update the mapping table and send an ACK in
	 * sendUpdateAck.
	 */
	public static boolean isUpdateRelationMapAction(int action){
		boolean result = false;
		if(action == ContactManager.CONTACT_DOWNLOAD_KEEP_MAPPING || action ==ContactManager.CONTACT_UPLOAD_KEEP_MAPPING|| action == ContactManager.CONTACT_SYNC2 || action ==ContactManager.CONTACT_SYNC2_DIN){
			result = true;
		}
		return result;
	} 
	
	
	public static String getActionMap(int action){
		return actionMap.get(action);
	}
	 
	
	/**
	 * Set through setDebugMode; when true, loginByOtherToken also prints the request and response
	 * through the class logger.
	 */
	private static boolean debugMode = false;

	/**
	 * Broadcast actions sent by startContactObserver and stopContactObserver, with the package
	 * name in the "pkg" extra.
	 */
	public final static String ACTION_START_CONTACTOBSERVER = "com.chinamobile.contact.im.ACTION_START_CONTACTOBSERVER";
	public final static String ACTION_STOP_CONTACTOBSERVER = "com.chinamobile.contact.im.ACTION_STOP_CONTACTOBSERVER"; 

	public static String getSdkVersion() {
		return sdk_version;
	}
	
	/**
	 * Created once by init; getInstance returns null before that, which isCanceled checks for but
	 * setMethodEndInfo and the clock helpers do not.
	 */
	private static ContactManager sInstance;
	LogUtils log = new LogUtils("ContactManager");
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Only stored and returned through setHasLoseTask and hasloseTask.
	 */
	private boolean hasLoseTask = false; //是否有任务未执行
	/**
	 * Static and overwritten by every SyncThread from its Auth; when true, getVersion returns
	 * sdk_version and getFrom returns its fixed default.
	 */
	private static boolean isThirdParty = false;
	
	/**
	 * Shared with every HTTP call this class makes; cancel calls notifyObservers on it.
	 */
	private ConnObservable observable= new ConnObservable();
	/**
	 * Keeps the application context, so the singleton does not hold a shorter-lived context.
	 * getFilterArgs must run before getSimSelectionArgs is read, and the selection args are joined
	 * with commas and saved as load_contact_filter: args {"a","b"} become "a,b".
	 */
	private ContactManager(Context context){
		mContext = context.getApplicationContext();
		tm =(TelephonyManager)mContext.getSystemService(mContext.TELEPHONY_SERVICE);

		
		ContactAccessor.getFilterArgs(context);
		
		StringBuffer sBuffer = new StringBuffer();
		for (int i =0; i< ContactAccessor.getSimSelectionArgs().length;i++){
			sBuffer.append(ContactAccessor.getSimSelectionArgs()[i]);
			if(i!=ContactAccessor.getSimSelectionArgs().length-1){
				sBuffer.append(",");
			}
		}
		
		ContactManager.setContactFilter(mContext, sBuffer.toString());
		
	}
	
	public static final int ADD_CONTACT = 17; 
	public static final int CONTACT_ADD = 13; 
	public static final int CONTACT_DEL = 14; 
	public static final int CONTACT_REP = 15;  
	public static final int READ_CONTACT = 16;
	public static final int REP_CONTACT = 18;
	public static final int DEL_CONTACT = 19;
	public static final int ACK_STATE = 20;
	private boolean isWriteFile = false;
	
	/**
	 * Delegates to AppUtils.hasRightReadWrite; the result is returned unchanged.
	 */
	public static boolean hasContactOperationPermission(Context context){
		boolean result = false;
		result = AppUtils.hasRightReadWrite(context);
		return result;
	}
	
	 

	/**
	 * Posts a CONTACT_ADD request carrying the session as the mContact_session. Returns 1 when the
	 * reply holds "auth:ok" followed by an AUTH block whose body fits on one line (no DOTALL
	 * flag), 0 for any other reply and -1 when the post returns null.
	 */
	private int addContactList(String session,String jsonText) {
		Auth auth= new Auth();
		auth.setmContact_session(session);
		SyncContentProducer syncContent = new SyncContentProducer(CONTACT_ADD ,auth,jsonText);
		
		int code = 0;
		String response =  HttpUtils.HttpPost(this.mContext, HttpUtils.BASE_URL_MCLOUD, observable,syncContent,false);
		log.e( response);
		if(response!=null){
			Pattern pattern = Pattern.compile("auth:ok\n\nBEGIN:AUTH\n(.*?)\nEND:AUTH\n"); 
			Matcher m1 = pattern.matcher(response);  
			boolean result = m1.find();  
			if(result){  
				code = 1;
			} 
		}else{
			code = -1;
		}

		return code;
	}
	
	/**
	 * Posts a CONTACT_REP request and returns 1 only if the JSON block's result is non-zero,
	 * failcount is 0 and successcount is non-zero. For example,
	 * {"result":1,"failcount":0,"successcount":3} gives 1, a failcount of 1 gives 0, and a null
	 * reply gives -1.
	 */
	private int updateContacts(String session ,String jsonText) {
		Auth auth= new Auth();
		auth.setmContact_session(session);
		SyncContentProducer syncContent = new SyncContentProducer(CONTACT_REP ,auth,jsonText);
		
		int code = 0;
		String response =  HttpUtils.HttpPost(this.mContext, HttpUtils.getSyncUrl(), observable,syncContent,false);
		if(response!=null){
			Pattern pattern = Pattern.compile("BEGIN:AUTH\n(.*?)\nEND:AUTH\nBEGIN:JSON\n(.*?)\nEND:JSON"); 
			Matcher m1 = pattern.matcher(response);  
			boolean result = m1.find();  
			if(result){
				// Any parse failure, or a missing key in the JSON block, counts as failure instead
				// of propagating.
				try {
					JSONObject json = new JSONObject(m1.group(2));
					result = json.getInt("result") != 0 && json.getInt("failcount") == 0 && json.getInt("successcount") != 0;
				} catch (Exception e) {
					e.printStackTrace();
					result = false;
				}
			}
			if(result){  
				code = 1;
			} 
		}else{
			code = -1;
		}

		return code;
	}
	
	/**
	 * Deletes every mapping row stored for the user and blanks the token saved under that user id,
	 * so the next auto-sync starts without prior state; any exception is swallowed.
	 */
	public static void clearAutoSyncRelationMap(Context ct ,String userid){
		try {
			ContentResolver cr = ct.getContentResolver();
			cr.delete(SyncStateContract.SyncState.CONTENT_URI, "userid = ? ", new String[]{userid});
			if(sInstance!=null){
					sInstance.writeToLogJson("删除映射关系完成", 0);
			}			
			
			SharedPreferences prf = ct.getSharedPreferences("token_setting", Context.MODE_PRIVATE);
			prf.edit().putString(userid, "").commit();
		} catch (Exception e) {
		}	
	}

	
	/**
	 * Timing records for one run; setMethodEndInfo and checkUserData append to it, and it is
	 * attached to monitorLog for upload.
	 */
	private final List<MethodLogInfo> methodInfoList = new ArrayList<MethodLogInfo>();
	/**
	 * 有变化的联系人（去掉状态为EQUAL的）.
	 * @param auth
	 * @return
	 */
	public List<RawContact> getChangedContactsListByMapping(ContentResolver cr ,Auth auth){
		// Removes EQUAL entries from the returned list in place. The i-- after a removal
		// re-examines the element that shifted into the same index: for states [EQUAL, EQUAL,
		// ADD], both EQUALs go and ADD remains.
		List<RawContact> contacts  = ContactAccessor.getInstance().loadContactIdsByState(cr, auth);
		if(contacts!=null && contacts.size()>0){
			for(int i= 0; i<contacts.size();i++){
				 if(contacts.get(i).getState() == SyncAction.EQUAL){
					 contacts.remove(i);
					 i--;
				 }
			}	
		}
		return contacts;
	}
	
	/**
	 * Does nothing unless setWriteFileLog(true) was called; a null data closes the stream. The
	 * index argument is not read.
	 */
	public void writeToLogJson(Object data ,int index){ 
		if(!isWriteFile){
			return;
		}
		
		if(data==null){
			if(outputStream!= null){
				outputStream.close();
				outputStream= null;
			}
			return;
		}
		PrintWriter writer = null;
		try {
			writer = getPrintWriter();
			if(writer!=null){
					// Exceptions log their message and then one timestamped line per stack frame;
					// byte arrays are written raw without a timestamp; everything else is written
					// as a timestamped toString line.
					if(data instanceof Exception ){
						Exception e = (Exception)data;
						String msg =  e.getMessage();
						outputStream.write("\r\n" + (mDateFormat.format(new  Date()) + " " + msg));
						Log.e("writeToLogJson", msg);
						StackTraceElement[] trace = e.getStackTrace();
						for (StackTraceElement traceElement : trace) {
							outputStream.write(mDateFormat.format(new  Date()) + " " +  traceElement.toString()+ "\r\n");
						}
						
					}else if(data instanceof byte[]){
						outputStream.write(new String((byte[])data));
						Log.e("writeToLogJson", new String((byte[])data));
					}else{
						outputStream.write("\r\n" + (mDateFormat.format(new  Date()) + " " + data.toString()));
						Log.e("writeToLogJson", data.toString());
					}
					
				if(outputStream!=null){
					outputStream.flush();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The stream is closed after each call, so the next call reopens the file through
			// getPrintWriter.
			if(outputStream!= null){
				outputStream.close();
				outputStream= null;
			}
		}
		
	}
	
	/**
	 * Overwrites the file with the JSON text and returns its character count. The count is taken
	 * before the file is opened, so it is returned even if writing fails; it is 0 only if toString
	 * itself throws.
	 */
	private int wirteToCacheJsonFile(File cache_file ,JSONObject data)  {
		int length = 0;
		PrintWriter writer = null;
		try {
			String json = data.toString();
			length = json.length();
			writer = new PrintWriter(new FileWriter(cache_file));
			writer.write( json);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				writer.flush();
				writer.close();
			}
		}
		return length;		
	}
	
	/**
	 * Opens in append mode, so successive calls build up the item list that createJsonContentParam
	 * produces.
	 */
	private void wirteToCacheJsonItemFile(File cache_file ,String data){
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(new FileWriter(cache_file, true));
			writer.write(data);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				writer.flush();
				writer.close();
			}
		}	
	}
	
	/**
	 * Lazily opened by getPrintWriter and closed again at the end of each writeToLogJson call.
	 */
	private PrintWriter outputStream = null;
	/**
	 * Only stored and returned by the setter and getter below.
	 */
	private boolean isDeletedBackup = false;
	
	public void setIsDeletedBackup(boolean isDeletedBackup) {
		this.isDeletedBackup = isDeletedBackup;
	}
	
	public boolean getIsDeletedBackup(){
		return isDeletedBackup ;
	}
	
	/**
	 * Returns the open log writer, or opens sync_contact.log in the app files directory in append
	 * mode. A file above 12 * 1024 * 1024 = 12,582,912 bytes is deleted and recreated first.
	 * Returns null if opening fails.
	 */
	private PrintWriter getPrintWriter(){
		String path = mContext.getFilesDir() + "/sync_contact.log";
		if(outputStream!=null){
			return outputStream;
		}
		try {
			File currentFile = new File(path);
			if(currentFile.length()>1024*1024*12){ //12M
				currentFile.delete();
				log.i("delete file size:" + path);
				currentFile.createNewFile();
			}
			outputStream = new PrintWriter(new FileWriter(currentFile, true));
			
		} catch (IOException e1) {
			e1.printStackTrace();
		}  
		
		return outputStream;
	}
	
	/**
	 * Returns the comma-joined filter saved by the constructor, or null if none was saved.
	 */
	public static String getContactFilter(Context context){
		SharedPreferences share = context.getSharedPreferences("setting_contact_sync", Context.MODE_PRIVATE);
		return share.getString("load_contact_filter", null);
	}
	private static boolean setContactFilter(Context context ,String val){
		SharedPreferences share = context.getSharedPreferences("setting_contact_sync", Context.MODE_PRIVATE);
		share.edit().putString("load_contact_filter", val).commit();
		return true;
	}
	  
	 
	/**
	 * 将联系人ID写入请求参数中.
	 * @param syncParam
	 * @param contacts
	 * @throws JSONException 
	 */
	private void createJsonContentParam(JSONObject syncParam , List<RawContact> contacts ,Auth auth ,int action ,File cache_file) throws JSONException{
		// Fills the sync request params. client_id is the fixed string "4", and contact_count is
		// the current local contact count as a string.
		syncParam.put("session", auth.getSession());
		syncParam.put("push_sn", auth.getSyncSn());
		syncParam.put("client_id", "4");
		syncParam.put("contact_count", ""+ContactAccessor.getInstance().getLocalContactsCount(mContext));
		syncParam.put("device_id", auth.getDeviceId());
		
		// sync_frequency and sync_token are sent only when non-empty, so a cleared token (as after
		// isInit actions) is left out of the request.
		if(!TextUtils.isEmpty(auth.getSyncFrequency())){
			syncParam.put("sync_frequency", auth.getSyncFrequency());
		}
		
		syncParam.put("sync_mode", getBackUpMode(action,auth));
		syncParam.put("from", auth.getChannelId());
		syncParam.put("format", "json");
		
		if(!TextUtils.isEmpty(auth.getToken())){
			syncParam.put("sync_token", auth.getToken());
		}
				
	    // Uses the caller-supplied APK version if set, otherwise the installed app version.
	    syncParam.put("version", TextUtils.isEmpty(auth.getApkVersion())?getVersion(mContext):auth.getApkVersion());
	    syncParam.put("sdk_version", getSdkVersion());
	    
	    writeToLogJson("current channel:" + auth.getChannelId(), 0);
	    
	    // Contacts are sorted by state into three id maps (raw id to server id) and a list of new
	    // raw ids.
	    JSONObject delete_id_map = new JSONObject();
	    JSONObject update_id_map = new JSONObject();
	    JSONObject equal_id_map = new JSONObject();
	    JSONArray add_ids = new JSONArray();//增加
		
	    log.i("start write file:");
	    boolean hasItemCreated = false;
	    // DEL and EQUAL contacts only enter their id maps. REP contacts enter update_id_map and
	    // the cache file. Every other state counts as new, goes to add_ids and is written to the
	    // cache file.
	    for(int i = 0 ;i<contacts.size();i++){
	    	// Cancelling stops the loop, so later contacts are in neither the maps nor the cache
	    	// file.
	    	if(mCanceled){
	    		break;
	    	}
	    	
	    	RawContact rc = contacts.get(i);
	    	// A contact with more than 50 phone numbers is skipped entirely and never reaches the
	    	// server.
	    	if(rc.getPhones().size()>50){
	    		continue;
	    	}
	    	
	    	String raw_id = Long.toString(rc.getContactId());
	    	String server_id  = Long.toString(rc.getServerContactId());
	    	
	    	if(rc.getState() == SyncAction.DEL){
	    		// Pairs whose ids are empty or "0" are logged and left out of the map.
	    		if(isNormalData(raw_id, server_id)){
	    			delete_id_map.put(raw_id, server_id);	    			
	    		}
	    	} else if(rc.getState() == SyncAction.REP){
	    		if(isNormalData(raw_id, server_id)){
	    			update_id_map.put(raw_id, server_id);
	    		}
	    			// The cache file receives comma-separated "raw_id":{...} members without
	    			// enclosing braces. The first written item decides the leading comma: new
	    			// contacts 5 then 7 give "5":{...},"7":{...}.
	    			if(!hasItemCreated){
	    				wirteToCacheJsonItemFile(cache_file, "\""+ raw_id +"\":"+rc.toJSONObject().toString());
	    				hasItemCreated= true;
	    			}else{
	    				wirteToCacheJsonItemFile(cache_file, ",\""+ raw_id +"\":"+rc.toJSONObject().toString());
	    			}

	    	} else if(rc.getState() == SyncAction.EQUAL){
	    		if(isNormalData(raw_id, server_id)){
	    			equal_id_map.put(raw_id, server_id);	
	    		}
	    	}else{
	    		add_ids.put(raw_id);
    			if(!hasItemCreated){
    				wirteToCacheJsonItemFile(cache_file, "\""+ raw_id +"\":"+rc.toJSONObject().toString());
    				hasItemCreated= true;
    			}else{
    				wirteToCacheJsonItemFile(cache_file, ",\""+ raw_id +"\":"+rc.toJSONObject().toString());
    			}
	    	}
	    }
	    log.i("write file over:");
			// The arrays and maps are attached only after the loop, so they hold only the contacts
			// processed before any cancel.
			syncParam.put("add_ids", add_ids);
		
		syncParam.put("delete_id_map", delete_id_map);
		syncParam.put("update_id_map", update_id_map);
		syncParam.put("equal_id_map", equal_id_map);
	}
	
	/**
	 * Builds the add, update and delete id maps from each contact's getJsonMapItem key/value pair,
	 * skipping pairs that are empty or "0". jsonObject must already hold a "params" object, or
	 * getJSONObject throws JSONException; a map item missing "key" or "value" also throws.
	 */
	public static void createACKJson(JSONObject jsonObject , VCardProperty property) throws JSONException{
		JSONObject add_ids = new JSONObject();
		JSONObject update_ids = new JSONObject();
		JSONObject delete_ids = new JSONObject();
		if(property.getNewContacts() !=null){
			for(RawContact cr :property.getNewContacts()){
				JSONObject jm = cr.getJsonMapItem();
					String key = jm.getString("key");
					String value = jm.getString("value");
					if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
						continue;
					}
					if(TextUtils.equals("0", key) || TextUtils.equals("0", value)){
						continue;
					}
					add_ids.put(key, value);
			}
		}
		
		if(property.getUpdateContacts()!=null){
			for(RawContact cr :property.getUpdateContacts()){
				JSONObject jm = cr.getJsonMapItem();
					String key = jm.getString("key");
					String value = jm.getString("value");
					if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
						continue;
					}
					if(TextUtils.equals("0", key) || TextUtils.equals("0", value)){
						continue;
					}
					update_ids.put(key, value);
			}
		}
		
		if(property.getDeleteContacts()!=null){
			for(RawContact cr :property.getDeleteContacts()){
				JSONObject jm = cr.getJsonMapItem();
					String key = jm.getString("key");
					String value = jm.getString("value");
					if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
						continue;
					}
					if(TextUtils.equals("0", key) || TextUtils.equals("0", value)){
						continue;
					}
					delete_ids.put(key, value);
			}	
		}
		
		JSONObject params = jsonObject.getJSONObject("params");
		params.put("add_ids",add_ids);
		params.put("update_ids",update_ids);
		params.put("delete_ids",delete_ids);
	} 
	
	/**
	 * 构建request的头
	 * @param request
	 * @throws JSONException
	 */
	private void createJsonContentHeader(JSONObject request ,Auth auth ) throws JSONException{
		// JSON-RPC 2.0 envelope for contact/syncn with a request id from
		// HttpUtils.generateString(2); the auth argument is not read.
		request.put("jsonrpc", "2.0");
		request.put("method", "contact/syncn");
		request.put("id", ""+HttpUtils.generateString(2));
	}
	
	/**
	 * Scans raw text rather than parsing JSON. For "result":"1", start lands on the opening quote
	 * (9 is the length of "result":) and substring(start+1, end) yields 1.
	 */
	public static HashMap<String ,String> parseVerify(String result){
		HashMap<String ,String> map = new HashMap<String , String>();
		int start = 0;
		int end = 0;
		if(result.contains("\"result\":")){
			start = result.indexOf("\"result\":");
			if(start!=-1){
				start = start + 9;
				end = result.indexOf("\"", start+1);
				map.put("result", result.substring(start+1, end));
			}
			
		}
		
		// The enable_sync= search starts after the result value; 12 is the length of
		// "enable_sync=". A key found here must be followed by a newline, otherwise substring
		// receives -1 as its end.
		start = result.indexOf("enable_sync=", end);
		if(start != -1){
			end =  result.indexOf("\n", start);
			map.put("enable_sync", result.substring(start+12, end));
		}
		
		// 7 is the length of "result:"; this also needs a trailing newline. The text "result":
		// with quotes does not match, because a quote sits between t and the colon.
		start = result.indexOf("result:");
		if(start != -1){
			end =  result.indexOf("\n", start);
			map.put("sync_result", result.substring(start+7, end));
		}
		
		return map;
	}
	
	/**
	 * Splits the text into lines and maps the text before each line's first colon to the rest.
	 * "a:1\nb:2:3" gives a to "1" and b to "2:3"; lines without a colon are ignored, and a
	 * repeated key keeps its last value.
	 */
	public static HashMap<String, String> parseResultStatus(String result){
		HashMap<String , String> map = new HashMap<String ,String>();
		StringTokenizer st = new StringTokenizer(result, "\n");                     
		while(st.hasMoreTokens()){//1.判断是否有令牌     
	     String item = st.nextToken();
			int end = item.indexOf(":");
			if(end!=-1 ){
				String key = item.substring(0, end);
				String value = item.substring(end+1);
				map.put(key, value);
			}
		}
		return map;
	}
	
	/**
	 * Returns the raw contact/sync/status reply, or the literal string "JSONException" when
	 * building the request fails.
	 */
	public static String querySyncStatus(Context ctx ,Auth auth){
		JSONObject jsonObject = new JSONObject();
		
		JSONObject jsonObject_params = new JSONObject();
		try {
			//参数
			jsonObject_params.put("session", auth.getSession());
			jsonObject_params.put("device_id", PhoneUtil.getUUID(ctx));
			
			jsonObject.put("id", HttpUtils.generateString(2));
			jsonObject.put("jsonrpc", "2.0");
			jsonObject.put("params", jsonObject_params);
			jsonObject.put("method","contact/sync/status");
			
			return HttpUtils.HttpPost(ctx, HttpUtils.getSyncUrl(), jsonObject.toString());

			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return "JSONException";

	}
	
	/**
	 * Posts contact/auto/sync/set when switchNow is true and contact/auto/sync/unset otherwise; it
	 * shares the "JSONException" sentinel return.
	 */
	public static String openSyncSwitchStatus(Context ctx ,Auth auth , boolean switchNow){
		JSONObject jsonObject = new JSONObject();
		
		JSONObject jsonObject_params = new JSONObject();
		try {
			//参数
			jsonObject_params.put("session", auth.getSession());
			jsonObject_params.put("device_id", PhoneUtil.getUUID(ctx));
			
			jsonObject.put("id", HttpUtils.generateString(2));
			jsonObject.put("jsonrpc", "2.0");
			jsonObject.put("params", jsonObject_params);
			jsonObject.put("method", switchNow?"contact/auto/sync/set":"contact/auto/sync/unset");
			
   
			return HttpUtils.HttpPost(ctx, HttpUtils.getSyncUrl(), jsonObject.toString());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return "JSONException";

	}
	
	/**
	 * Sent as sdk_version and used as the fallback app version.
	 */
	private  static String sdk_version = "3.1.7";
	/** 
	 * 获取当前应用Version
	 * @param context
	 * @return
	 */
	public static String getVersion(Context context){
		String current_version = sdk_version;
		
		// Third-party callers get the SDK version; otherwise a null context falls back to the
		// singleton's context. A package lookup failure leaves the SDK version in place.
		if(isThirdParty){
			return current_version;
		} 
		
		if(context==null && ContactManager.sInstance==null){
			return current_version;
		}

		if(context ==null){
			if(ContactManager.sInstance!=null){
				context = ContactManager.sInstance.mContext;
			}else{
				return current_version;
			}
		}
		 

		PackageManager pManager = context.getPackageManager();
		PackageInfo pInfo;
		try {
			pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
			current_version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return current_version;
	}
	
	/**
	 * Registers the device only when DeviceSp reports no earlier successful registration.
	 */
	private void register(String channelId ,String version,PermissionManage.ICheckPermission checkObj){
		if(!DeviceSp.is_reg_success(getContext())){
			ContactSyncManager.registerDevice(getContext(),channelId,version,checkObj);
		}else{
			log.i("已经注册");
		}
	}
	
	
	/**
	 * Makes up to two attempts while the reply is null. A null reply is logged as code 13 with
	 * -99, and a reply holding neither "result" nor "error" as -92.
	 */
	public String getContactList(Auth auth,int limit,int offset){
		int index = 0;
		String result = null;
		
		while (index < 2 && result == null) {// retry
			SyncContactJsonProducer process = new SyncContactJsonProducer(auth ,CONTACT_QUERY,true,limit,offset);
			result = HttpUtils.HttpPost(mContext, HttpUtils.BASE_URL_MCLOUD,
					observable, process,true);
			index++;
		}
		
		 
		
		if(result==null){
			LogDatabaseManager.getInstance().insert(13, 0, -99);
		}else if(!result.contains("result") && !result.contains("error")){
			LogDatabaseManager.getInstance().insert(13, 0, -92);
		}
		
		// isQuerying is set inside the report thread, so the check skips a new report only while
		// an earlier report thread is running.
		if(!isQuerying){ //避免重复提交数据
			new Thread(){
				public void run() {
					isQuerying = true;
					LogHttpManager.report(mContext, HttpUtils.getReportUrl() , null ,auth);
					isQuerying = false;
				};
			}.start();
		}

		return result;
	}
	
	private boolean isQuerying = false;
	/**
	 * 获取联系人的个数
	 * @param auth
	 * @return
	 */
	public int getContactListcount(Auth auth){
		// Returns -1 unless the reply parses. A result object yields its count, and an error
		// object yields its error code through the same int: {"result":{"count":"12"}} gives 12,
		// {"error":{"code":"-5"}} gives -5. Any exception leaves -1.
		int count = -1;
		JSONObject jsonObject = new JSONObject();
		
		JSONObject jsonObject_params = new JSONObject();
		//参数
		try {
			jsonObject_params.put("session",auth.getSession());
			jsonObject_params.put("from",auth.getChannelId());
			jsonObject_params.put("version",TextUtils.isEmpty(auth.getApkVersion())?getVersion(mContext):auth.getApkVersion());
			
			jsonObject.put("id", HttpUtils.generateString(2));
			jsonObject.put("jsonrpc", "2.0");
			jsonObject.put("params", jsonObject_params);
			
			jsonObject.put("method", "contact/count");

			SyncContactJsonProducer process = new SyncContactJsonProducer(auth, CONTACT_QUERY_COUNTS, false, jsonObject);
			
			byte[] body = HttpUtils.doRequest
					(mContext, 
							HttpUtils.BASE_URL + "mcloud/jsonrpc_api.php", 
							new ConnObservable(), 
							process,
							false);
			
			String r = new String(body);
			JSONObject jsonObj = VCardParser.getJsonObj(r);
			if(jsonObj!=null
					&& !TextUtils.isEmpty(jsonObj.optString("result"))){
				 String data = jsonObj.getJSONObject("result").optString("count");
				 count = Integer.valueOf(!TextUtils.isEmpty(data)?data.toString():"-1");
			}else if(jsonObj!=null
					&& !TextUtils.isEmpty(jsonObj.optString("error"))){
				 String data = jsonObj.optJSONObject("error").optString("code");
				 count = Integer.valueOf(!TextUtils.isEmpty(data)?data.toString():"-1");
			}
			 
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}
	
	/**
	 * Actions that start without prior mapping; commitUserData clears the mapping table and token
	 * before running them. Only FIRST and the two auto-sync actions are excluded.
	 */
	private boolean isInit(int action){
		return action ==CONTACT_DOWNLOAD || 
				action == CONTACT_UPLOAD   ||
				action == CONTACT_SYNC1 || 
				action == CONTACT_UPLOAD_APPEND || 
				action == CONTACT_DOWNLOAD_APPEND || 
				action == CONTACT_DOWNLOAD_FORCE || 
				action == CONTACT_UPLOAD_KEEP_MAPPING ||
				action == CONTACT_DOWNLOAD_KEEP_MAPPING;
	}
	
	
	/**
	 * Writes each non-deleted contact's text to the file. While the running thread's action is an
	 * auto-sync action, it also appends a BEGIN:MAP..END:MAP block with the map item of every
	 * contact, deleted ones included.
	 */
	private void writeToCacheFile(File cache_file, List<RawContact> contacts){
			PrintWriter writer = null;
			try {
				StringBuilder sBuilder = null;
				if(mVCardReadThread!=null && isSyncAction(mVCardReadThread.getListener().getAction())){
					sBuilder = new StringBuilder();
					sBuilder.append("BEGIN:MAP\n");
				}

				
				if (contacts != null) {
					writer = new PrintWriter(new FileWriter(cache_file));
					for (int i = 0; i < contacts.size(); i++) {
						if (contacts.get(i).getState() != SyncAction.DEL) {
							writer.write(contacts.get(i).toString());
							log.i(contacts.get(i).toString());
						}

						if(sBuilder!=null){
							sBuilder.append(contacts.get(i).getMApItem());
							log.i(contacts.get(i).getMApItem());
						}
					}
				}
				
				if(sBuilder!=null){
					sBuilder.append("END:MAP\n");
					log.i(sBuilder.toString());
					writer.write(sBuilder.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (writer != null) {
					writer.flush();
					writer.close();
				}
			}	
	}
	
	/**
	 * Set while a sync thread exists and cleared in its finally block; the listener-forwarding
	 * methods do nothing while it is null.
	 */
	private SyncThread mVCardReadThread = null;
	private Context mContext;
	private TelephonyManager tm;
	
	/**
	 * Sets the flag that the worker checks between steps, notifies observers of the shared
	 * ConnObservable and deletes the cache file; it returns true.
	 */
	public boolean cancel() {
		mCanceled = true;
		ContactManager.getInstance().getObservable().notifyObservers();
		setRetry(false);
		return mCanceled;
	}

	
	/**
	 * Reset to false by initSync when a thread is created and again in run's finally block.
	 */
	private boolean mCanceled;
	/**
	 * Deletes cache_data.txt when isRetry is false; true leaves the file alone.
	 */
	public void setRetry(boolean isRetry){
		File cache_file;
		cache_file =  new File(  mContext.getCacheDir() + "/cache_data.txt");
		if(!isRetry&&cache_file.exists()){
			cache_file.delete();
		}
	}
	
	public boolean isCancel() {
		return mCanceled;
	}

	/**
	 * Returns false before init has created the singleton.
	 */
	public static boolean isCanceled() {
		if (getInstance() == null) {
			return false;
		}
		return getInstance().isCancel();
	}

	/**
	 * Runs one sync; the constructor prepares auth on the calling thread, and run carries out the
	 * session, upload, apply, ACK and group-cleanup steps in that order.
	 */
	private class SyncThread extends Thread {
		private Context context;
		private SyncListener listener;
		private Auth auth;
		private int action;
		private ContentResolver cr;
		/**
		 * Passed to VCardParser.parse. commitUserData sets 2 when sync is enabled, 1 for auto-sync
		 * without it, and 0 otherwise.
		 */
		private int mSyncMode = 0;
		public SyncThread(Context context, SyncListener listener) {
			initSync(context, listener);
		}

		/**
		 * Keeps only groups with a positive member count, keyed by group id; a null list gives an
		 * empty table.
		 */
		private Hashtable<Long ,GroupKind> toGroupHashtable(GroupList list){
			Hashtable<Long ,GroupKind> hashtable = new Hashtable<Long ,GroupKind>();
			       if(list!=null){          
			    	   log.e("auto sync. lookup group list convert to hash.");
			    	   for (int i = 0; i < list.size(); i++) {
			    		   if(list.get(i).getCount()>0){
			    			   hashtable.put(list.get(i).getGroupId(), list.get(i));
			    		   }
			    	   }
			        }                                                  
			       return hashtable;
		}
		/**
		 * Takes a group snapshot only for auto-sync actions; otherwise null, so the table is empty
		 * and deleteEmptyGroups does nothing.
		 */
		private GroupList getGroupListForSync(int action) {
			GroupList result = null;
			if (isSyncAction(action)) {
				result = ContactAccessor.getInstance().getGroupList(context.getContentResolver(), false);
			}
			return result;
		}
		
		/**
		 * Deletes groups that had members before the sync and have none after. A group with 3
		 * members before and 0 after is deleted, while a group already empty before is kept
		 * because the snapshot dropped it.
		 */
		private void deleteEmptyGroups(Hashtable<Long ,GroupKind> beforegroups){
			if(beforegroups.size()>0){
				ContactAccessor accessor = ContactAccessor.getInstance();
				ContentResolver cr = context.getContentResolver();
				List<GroupKind> listAfterGroups = accessor.getGroupList(cr, false);
				
				if(listAfterGroups!=null && listAfterGroups.size()>0){
					List<Long> delGroups = new ArrayList<Long>();
					
					for(int i = 0 ; i< listAfterGroups.size();i++){
						GroupKind kind = listAfterGroups.get(i);
						
						if(kind.getCount()==0){
							GroupKind other = beforegroups.get(kind.getGroupId());
							if(other!=null && other.getCount()>0){
								log.e("add del group id:" + other.getGroupId());
								delGroups.add(other.getGroupId());
							}
						}
					}

					log.e("start to delete group."); 
					ContactAccessor.getInstance().deleteGroupByIds(this.context, context.getContentResolver(), delGroups);
					beforegroups.clear();
					listAfterGroups.clear();
					delGroups.clear();
					
				}
			}
		}

		public SyncListener getListener() {
			return listener;
		}

		/**
		 * Runs on the caller's thread inside the constructor, so mCanceled is reset and isRunning
		 * is set before start. A second syncContacts call therefore sees the run as busy at once.
		 */
		private void initSync(Context context, SyncListener listener) {
			this.context = context;
			this.listener = listener;
			this.cr = context.getContentResolver();

			mCanceled = false;
			isThirdParty = listener.getAuth().getThirdPart();
			auth = listener.getAuth();
			auth.setUserId(listener.getAuth().getUserId());   
			// Falls back to the installed version when the listener's auth has no APK version.
			auth.setApkVersion((listener.getAuth()!=null && !TextUtils.isEmpty(listener.getAuth().getApkVersion()))?listener.getAuth().getApkVersion():getVersion(mContext));
			// Loads the token saved for this user; applyServerResponse writes it back after a
			// mapping action.
			auth.setToken(mContext.getSharedPreferences("token_setting", Context.MODE_PRIVATE).getString(auth.getUserId(), null));
			
			// Reads the device id through TelephonyManager, which needs READ_PHONE_STATE, one of
			// the permissions checked in run.
			auth.setImei(tm.getDeviceId());
			action = listener.getAction();
		  	auth.setChannelId(listener.getAuth().getChannelId());
		  	auth.setThirdPart(listener.getAuth().getThirdPart());
		  	auth.setSession(listener.getAuth().getSession());
		  	auth.setDeviceId(listener.getAuth().getDeviceId());
			 
			
			    String regex="(?ms)BEGIN:AUTH\n" +
		             "(.*?)\n" +
		             "END:AUTH\n" +
		             "(BEGIN:INFO\n" +
		             "uuid=(.*?)\n" +
		             "enable_sync=(.*?)\n" +
		             "(token=(.*?)\n)?" +
		             "END:INFO)?";
				Pattern.compile(regex);
			isRunning = true;
		}

		/**
		 * Parses the reply with the current mSyncMode. When not cancelled and parsed, it saves the
		 * token for mapping actions and writes the contacts into the local store. A null parse
		 * that is not cancelled reports onSync(false). Returns the parse result, which may be
		 * null.
		 */
		private VCardProperty applyServerResponse(String result) throws Exception{
			VCardProperty p = VCardParser.parse(mContext,result, auth,mSyncMode);
			if (mCanceled != true && p != null) {
				//保存服务端返回的token
				if(isUpdateRelationMapAction(action)){
					SharedPreferences prf =  mContext.getSharedPreferences("token_setting", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = prf.edit();
					edit.putString(auth.getUserId(), auth.getToken());
					edit.commit();
				}
				
				writeToLogJson("开始更新联系人数据 updateContacts", 0);
				ContactAccessor.getInstance().updateContacts(mContext, p);
			}else if (!mCanceled) {// 没有可更新的数据时也回调
				listener.onSync(auth, listener.getAction(), false);
			}
			
			return p;
		}
		//更新映射关系并向服务端发送ACK
		private void sendUpdateAck(VCardProperty p) throws OperationApplicationException, RemoteException,
				InterruptedException, JSONException {
			// Skipped after a cancel or with nothing parsed. Mapping actions update the state
			// table, send the ACK and report success only if the reply's result is "1"; other
			// actions report success without an ACK.
			if (!mCanceled && p!=null) {// 取消后不提交ACK
				if(isUpdateRelationMapAction(action)){
					
					MethodLogInfo ackinfo  =  createMethodStartInfo("5", "updateUserState");
					long ackTime = DateUtil.getCurrentTime();
					
					ContactAccessor.getInstance().updateStates(cr, p, auth);
					
					// JSONObjectFactory kind 3 builds the ACK envelope; createACKJson then adds
					// the three id maps under params.
					JSONObject param = JSONObjectFactory.getInstance().create(auth, 3);
					createACKJson(param,p);

					JSONObject params = param.getJSONObject("params");
					setClientChangeLog(params);
					writeToLogJson(param, 0);

					log.i("ACK Request:");
					String response = null;
					listener.onPreAck(auth);
					
					int index = 0;
					// Posts until a non-empty reply, at most 3 times, sleeping 2000 ms after each
					// empty reply. Three empty replies cost about 6 seconds before giving up.
					while (index < 3) {
						response = HttpUtils.HttpPost(mContext,
								HttpUtils.getSyncUrl(), observable,
								new SyncContactJsonProducer(auth ,action ,false ,param),false);
						listener.setAction(action);
						if (!TextUtils.isEmpty(response)) {
							break;
						}
						Thread.sleep(2000);
						index++;
					}
					writeToLogJson(response, 0);
					listener.onAck(auth, response);
					
					if (response != null) {
						if(response.length()<1024*10){
							log.e("更新映射表 " + " ACK Resp:" + response);
						}else{
							log.e("更新映射表 ACK Resp:" + response.length() + "超大数据量");
						}
						
						// A non-JSON reply throws JSONException here, which run turns into
						// JSON_PARSE_ERROR.
						JSONObject r = new JSONObject(response);
						String result = VCardParser.getJSONString("result", r);
						if (result != null && result.equals("1")) {
							listener.onSync(auth, listener.getAction(), true);
						} else {
							listener.onSync(auth, listener.getAction(), false);
						}
					} else {
						listener.onSync(auth, listener.getAction(), false);
					}
					setMethodEndInfo(ackinfo, ackTime);
				}else{
					listener.onSync(auth, listener.getAction(), true);
				}
				
				if(p!=null){
					p.clear();
				}
			}
			
			// The cache file is deleted whether or not the ACK ran.
			setRetry(false);
		}
		
		//校验用户会话
		private void checkUserData() throws JSONException{
			MethodLogInfo loadinitinfo = new MethodLogInfo();
			loadinitinfo.setInterfaceName("checkUserData");
			loadinitinfo.setInterfaceStartTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
			loadinitinfo.setInterfaceBehavior(""+CONTACT_DOWNLOAD);
			long loadBeginTimes = DateUtil.getCurrentTime();
			boolean isLogin = false;
			// 自动同步且没有映射关系、本地有联系人时不走会话校验
			if(isSyncAction(action) && auth.isLocalIntent() && auth.isAutoSync()){
					List<RawContact> mapList = ContactAccessor.getInstance().loadContactIdsByState(cr,auth);
					if(mapList.size()==0){
						if(getLocalContactsCount(mContext)>0){
							isLogin  = true;
							auth.setResult_code(0);
							loadinitinfo.setInterfaceEndTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
						}
					}
			}
				
				if(!isLogin){
				  listener.onPreExecuteAuthSession(auth);
									// JSONObjectFactory kind 2 builds the login request posted to
									// check the session.
									JSONObject loginParam = JSONObjectFactory.getInstance().create(auth, 2);
									writeToLogJson(loginParam, 0);
									String response = HttpUtils.HttpPost(
											mContext, HttpUtils.getSyncUrl(),
											observable, new SyncContactJsonProducer(auth ,action ,false ,loginParam),false);
									
									if(!mCanceled && response !=null){
										
										JSONObject r = new JSONObject(response);
										writeToLogJson(r, 0);
										// A reply without a result object counts as an error. The
										// code and message are stored, the device is registered if
										// needed, the result code becomes 0 and onAuthSession
										// reports true.
										if(VCardParser.getJSONObject("result", r)==null){
											int code =0;
											JSONObject errorJson = VCardParser.getJSONObject("error", r);
											if(errorJson!=null){
												try {
													code = Integer.parseInt(errorJson.getString("code"));
													auth.setError_code(code);
													auth.setError_message(errorJson.getString("message"));
													
													register(auth.getChannelId(),auth.getApkVersion(),new PermissionManage.ICheckPermission() {
														
														@Override
														public void result(String[] permissions) {
														}
													});
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
								
											auth.setResult_code(0);
											listener.onAuthSession(auth, true);
												
										}else{
											// A valid session sets result code 1. For auto-sync
											// the server's enable_sync equal to "1" turns sync on,
											// while any other value clears the local mapping and
											// token.
											auth.setResult_code(1);
											listener.onAuthSession(auth, false);
												
											//更新是否自动开启开关
											if(isSyncAction(action)){
												JSONObject resultObject = r.getJSONObject("result");
												String enable_sync = resultObject.getString("enable_sync");
													
												boolean enableSync = enable_sync.equals("1");
												auth.setEnableSync(enableSync);
												setRetry(false);
	
												if(!enableSync){
												  clearAutoSyncRelationMap(mContext,auth.getUserId());
												}
											}
										}
									}else{
										// A cancelled run gets -3 and a null reply gets
										// NETWORK_ERROR's value -100; both leave the result code
										// at 0.
										if (mCanceled) {
											auth.setResult_code(0);
											auth.setError_code(-3);
											auth.setError_message("用户取消同步操作!");
										} else {
											auth.setResult_code(0);
											auth.setError_message("网络链接超时，请稍后重试!");
											auth.setError_code(-100);
										}
										listener.onAuthSession(auth, true);
									}

								loadinitinfo.setInterfaceEndTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
				}
			loadinitinfo.setInterfaceCost(""+(DateUtil.getCurrentTime()-loadBeginTimes));
			// Added directly instead of through setMethodEndInfo; on the shortcut path the end
			// time is set inside the shortcut branch.
			methodInfoList.add(loadinitinfo);
		}
		
		/**
		 * Runs only when not cancelled and the session is valid; otherwise it falls through to the
		 * empty-result exception at the end.
		 */
		private String commitUserData() throws Exception{
			MethodLogInfo methodLogInfo  =  createMethodStartInfo("5", "commitUserData");
			long startTime = DateUtil.getCurrentTime();
			
			String result = null;
			if(!mCanceled &&  auth.getResult_code()==RESULT_OK){
				String cache_path = mContext.getCacheDir() + "/cache_data.txt";
				File cache_file = new File(cache_path);
				
				if(auth.getEnableSync()){
					setRetry(false);
				}
				
				if(isInit(action)){
					log.e("清除映射关系");
					writeToLogJson("清除映射关系", 0);
					// The lock is this SyncThread instance, so it excludes only other code
					// synchronized on the same thread object.
					synchronized (this) { //防止异步提交这把进行一次加锁
						clearAutoSyncRelationMap(mContext ,auth.getUserId());
						auth.setToken("");
						setRetry(false);
					}	
				}
				
				JSONObject syncContactData = new JSONObject();
				log.e("cache file not exists! create ag!");
				List<RawContact> contacts = null;
				// With sync enabled, contacts are loaded for the action in mode 2; otherwise the
				// full initial contact set is loaded.
				if(auth.getEnableSync()){
				    contacts = ContactAccessor.getInstance().loadContacts(cr ,action ,auth);
				    mSyncMode = 2;
				}else{
					MethodLogInfo loadinitinfo  = createMethodStartInfo("1", "loadInitContactsDatas");
					long loadBeginTimes = DateUtil.getCurrentTime();
					contacts = ContactAccessor.getInstance().loadInitContactsDatas(cr, null);
					writeToLogJson("读取联系人,上传联系人数量："+contacts.size(), 0);
					setMethodEndInfo(loadinitinfo, loadBeginTimes);
					if(isSyncAction(action)){
						mSyncMode =1;
					}else{
						mSyncMode = 0;
					}
				}
				
				 
				long syncBeginTimes = DateUtil.getCurrentTime();
				MethodLogInfo syncinfo  = createMethodStartInfo("5", "contact/sync");
				 
				createJsonContentHeader(syncContactData, auth);
				JSONObject param = new JSONObject();
				// Contact bodies are streamed into cache_file while the params hold only ids; the
				// producer below gets both the envelope and the file.
				createJsonContentParam(param,contacts,auth,action ,cache_file);
				
				//清除
				contacts.clear();


				syncContactData.put("params", param);
				
				if(!mCanceled){
					int index = 0;
					ConnObservable connobservable= observable;
					// Because index goes up by 2 per attempt, there are at most two attempts, at 0
					// and 2. An exception on the first is logged and retried, and an exception on
					// the second is rethrown.
					while (index < 3) {
						if(mCanceled){
							break;
						}
						listener.onExecuting(auth, listener.getAction()); 
						try {
							 result = HttpUtils.syncContacts(mContext, 
									 HttpUtils.getSyncUrl(), 
									 connobservable, 
									 new SyncContactJsonProducer(auth ,action ,true ,syncContactData,cache_file).setContactManager(ContactManager.this));
							writeToLogJson(result, 0);
							setMethodEndInfo(syncinfo, syncBeginTimes);
							if(result.length()<1024*10){
								log.e("commitUserData Resp:" + result);
							}else{
								log.e("commitUserData Resp:" + result.length() + "超大数据量");
							}
						} catch (Exception e) { 
							e.printStackTrace();
							if(index==2){
								throw e;
							}
						}
						if(!TextUtils.isEmpty(result)){
							break;
						}
						
						// 每次重试步进2
						index += 2;
					}
					
				}else{
					setRetry(false);
				}
			}
			
			setMethodEndInfo(methodLogInfo, startTime);
			// A null or empty result, from cancel, a skipped commit or an empty reply, is turned
			// into an Exception, which run reports as UNKNOW_ERROR.
			if(TextUtils.isEmpty(result)){
				throw  new Exception("同步数据返回空,接口失败或同步被用户中止！");
			}
			
	        return result;		
		}
		
		/**
		 * Sets up monitoring, checks permissions and read/write access, then runs the sync steps
		 * only when the session is valid.
		 */
		public void run() {
			isRunning = true;
			try {
				startTime = DateUtil.getCurrentTime();
				initMonitorLogInfo(mContext, auth);
				setUserBehavior(action ,auth);

				listener.getAuth().setError_code(0);
				if(mContext!=null){
					// checkPerMissionObj throws NoPermissionException when any permission in the
					// list is denied; it is handled by the catch below.
					PermissionManage.getInstance().checkSelfPermissionWithResult(mContext, checkPerMissionObj, permissions);
				}
				
				if(!listener.isContactCanReadAndWrite()){
				     writeToLogJson("系统读取删联系人限制,或者您没有设置SyncListener#isContactCanReadAndWrite 接口返回false", 0);
					throwNoRWDException(listener);
				}
				
				checkUserData();
				if(auth.getResult_code()==RESULT_OK){
				  Hashtable<Long ,GroupKind> groupHash = toGroupHashtable(getGroupListForSync(action));
				 
				  String result= commitUserData(); 
					// The contact-change observer is told to stop before the server's changes are
					// written locally and to start again after group cleanup and in finally.
					stopContactObserver(mContext);
					//解析数据
					VCardProperty property = applyServerResponse(result);
					writeToLogJson("更新联系数据结束，开始更新映射表信息", 0);
					sendUpdateAck(property);

					if (property != null) {
						property.clear();
					}
					writeToLogJson("更新映射表信息结束，比较分组变化", 0);
					MethodLogInfo compareGroup  =  createMethodStartInfo("3", "dealWithGroupChange");
					long compareGroupTime = DateUtil.getCurrentTime();
					deleteEmptyGroups(groupHash);
					startContactObserver(mContext);
					setMethodEndInfo(compareGroup, compareGroupTime);
				}
			} catch (IOException e) { 
			  setErrorInfo("1",e);
        
				writeToLogJson(e, 0);
				if (!mCanceled) {
					listener.getAuth().setError_code(NETWORK_ERROR);
					listener.getAuth().setError_message("网络异常，请稍后重试!");
					onThrowException(e);
				}
			}catch (IllegalStateException e) { 

				setErrorInfo("1",e);
				
				writeToLogJson(e, 0);
				listener.getAuth().setError_message("联系人同步失败，请稍候重试！");
				listener.getAuth().setError_code(SYNC_ERROR);
				onThrowException(e);
			}catch (JSONException e) { 
				setErrorInfo("2",e);
				writeToLogJson(e, 0);
				
				listener.getAuth().setError_message("解析错误，请稍后重试!");
	     	listener.getAuth().setError_code(JSON_PARSE_ERROR);
				onThrowException(e);
			}catch(NoRWDException noRWDException){
				setErrorInfo("3",noRWDException);
				
				writeToLogJson(noRWDException, 0);
				 
				listener.getAuth().setError_message(getExceptionMsg("无读写删联系人权限，请设置!", noRWDException));
	     	listener.getAuth().setError_code(NO_RWD_RIGHT_ERROR);
				
				onThrowException(noRWDException);
			} catch(NoPermissionException noRWDException){
				setErrorInfo("3",noRWDException);
				
				writeToLogJson(noRWDException, 0);
				 
				listener.getAuth().setError_message(getExceptionMsg("无系统权限，请设置!", noRWDException));
	     	listener.getAuth().setError_code(NO_PERMISSION_ERROR);
				        
				onThrowException(noRWDException); 
			} 
			catch (Exception e) {
				setErrorInfo("4",e); 
				writeToLogJson(e, 0);
				 
				listener.getAuth().setError_code(UNKNOW_ERROR);
				listener.getAuth().setError_message(getExceptionMsg("未知异常,请稍后重试!", e));
				onThrowException(e);
			} finally { 
				// Clears the cancel flag, the running flag and the thread reference so the next
				// syncContacts can start. It then either stores the monitor log or stops the
				// upload alarm.
				try {
					mCanceled = false;
					isRunning = false;
					mVCardReadThread = null;
					listener.setAction(action);
					startContactObserver(mContext);
					if(isOpeningLogSwitch()){
							loggingAction(auth);
					}else{
						stopClockUpLoad(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					System.gc();
				}
			}

		}
	}  
	
	/**
	 * Prefers the exception's own message and uses the default text when it is null or empty.
	 */
	private String getExceptionMsg (String defaultStr , Exception msg){
		String emsg = msg!=null? msg.getMessage():"";
		return !TextUtils.isEmpty(emsg)?emsg:defaultStr;
	}
	  
	public static boolean getisThirdParty(){
		return isThirdParty;
	}
	
	
  /**
   * These forwarders pass SDK events to the current run's listener and do nothing when no sync
   * thread is set.
   */
  public void onProgress(int progress, int max, int action ){
  	if (mVCardReadThread != null) {
  		SyncListener listener =  mVCardReadThread.getListener();
			listener.onProgress(listener.getAuth(), progress, max, action);
		}
  }
  
  public void onDeletedActon(List<RawContact> contacts){
  	if (mVCardReadThread != null) {
			mVCardReadThread.getListener().onDeleteContacts(contacts);
		}
  }
  
  public void onSyncFailData(List contacts){
  	if (mVCardReadThread != null) {
			mVCardReadThread.getListener().onSyncFailData(contacts);
		}
  }
  
  public void onThrowException(Exception e){
  	if (mVCardReadThread != null) {
  		SyncListener listener =  mVCardReadThread.getListener();
			listener.onThrowException(listener.getAuth(), listener.getAction(), e);
		}
  }
  
  public void httpResponseText(String url ,String body){
  	if (mVCardReadThread != null) {
  		SyncListener listener =  mVCardReadThread.getListener();
			listener.httpResponseText(url, body);
		}
  }
	/**
	 * Reports isRuning while a run is active. Otherwise it starts a new thread only when no thread
	 * reference is held.
	 */
	public void syncContacts(SyncListener listener) {
		if (isRunning) {
			listener.isRuning(listener.getAuth());
		} else {
			if (mVCardReadThread == null) {
				mVCardReadThread = new SyncThread(mContext, listener);
				mVCardReadThread.start();
			}
		} 
		
	}
	
  /**
   * Only the two auto-sync actions count; they control group snapshots, the MAP block and the
   * auto-sync branches of checkUserData.
   */
  public static boolean isSyncAction(int action){
  	return action == ContactManager.CONTACT_SYNC2 || action ==ContactManager.CONTACT_SYNC2_DIN;
  }

	/**
	 * Only the first call has an effect, so the first context passed in is kept for the life of
	 * the process.
	 */
	public static void init(Context context) {
		if (sInstance == null) {
			sInstance = new ContactManager(context);
			LogDatabaseManager.init(context);
		}
	}
		
	/**
	 * Callbacks from openSyncSwitch, called on its background thread before and after the request.
	 */
	public static interface SyncSwitchListener{
		public void onPreOpenSwitch();
		public void onOpenSwitch(String result, boolean enable_sync);
	}
	
	/**
	 * Callbacks invoked from the sync worker thread. The action from getAction is captured once in
	 * initSync and written back through setAction after the ACK and in finally.
	 */
	public static interface SyncListener {
 
		public abstract void onThrowException(Auth auth, int action, Exception e);

		public abstract void onAuthSession(Auth auth, boolean newAcount);

		public abstract void onExecuting(Auth auth, int action);

		public abstract void onPreAck(Auth auth);

		public abstract void onAck(Auth auth, String ackResult);

		public abstract void onProgress(Auth auth, int process, int max, int action);
 
		public abstract int getAction();

		public abstract void onSync(Auth auth, int action, boolean success);
		
		public abstract void httpResponseText(String url ,String body);
		public abstract void onDeleteContacts(List<RawContact> contacts);
		public abstract void onSyncFailData(List<RawContact> contacts);
		public abstract String getUser();
		public abstract String getAuthToken();
		public abstract String getFrom();
		public abstract Auth getAuth();
		public abstract void setAction(int action);
		public abstract void isRuning(Auth auth);
		public abstract void onPreExecuteAuthSession(Auth auth);
		/**
		 * Returning false makes run throw NoRWDException and report NO_RWD_RIGHT_ERROR.
		 */
		public abstract boolean isContactCanReadAndWrite();
	}

 
	public void setHasLoseTask(boolean hasLoseTask) {
		this.hasLoseTask = hasLoseTask;
	}

	public boolean hasloseTask() {
		return hasLoseTask;
	}
	
	
	public boolean isRunning(){
		return isRunning;
	}
	
	/**
	 * Set in initSync and cleared in run's finally block; syncContacts reads it to refuse
	 * overlapping runs.
	 */
	private boolean isRunning;
	
	public Context getContext() {
		return mContext;
	}

	public static ContactManager getInstance() {
		return sInstance;
	}
	 
	public static void setDebugMode(boolean debug){
		debugMode = debug;
	}



	/**
	 * Sends a kind-4 login request. On success it stores result.user_id on auth, sets result code
	 * 0 and returns the id. On an error reply it stores the code and message with result code -1;
	 * that case and any exception return null.
	 */
	public String getUserIdBySession(Auth auth){
		String result = TextUtils.isEmpty(auth.getApkVersion())?getVersion(mContext):auth.getApkVersion();
		JSONObject param = JSONObjectFactory.getInstance().createLoginJSONObject(4, auth.getSession(), "", auth.getDeviceId(), auth.getChannelId(),result);
		SyncContactJsonProducer process = new SyncContactJsonProducer(auth, 0, false, param);
 
		log.i(param.toString());
		String response = HttpUtils.HttpPost(mContext,
				HttpUtils.getSyncUrl(), observable, process ,false);
		if(response==null){
			return null;
		}
		
		log.e("result:" + response);
		
		try {
			JSONObject jo = new JSONObject(response);
			if(VCardParser.getJSONObject("result", jo)!=null){
				result = VCardParser.getJSONString("user_id",VCardParser.getJSONObject("result", jo));
				auth.setUserId(result);
				auth.setResult_code(0);
				return result;
			}else{
				JSONObject errorItem = VCardParser.getJSONObject("error", jo);
				String errorMsg;
				if(errorItem !=null){
					auth.setError_code(Integer.valueOf(errorItem.getString("code")));
					errorMsg = errorItem.getString("message");
				}else{
					auth.setError_code(-1);
					errorMsg = "未知错误  返回串:" + response;
				}
				
				auth.setError_message(errorMsg);
				auth.setResult_code(-1);
			}
			
		}catch (JSONException e){
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}	
		return null;
	}
	
	/**
	 * Fills auth from the parsed login text. The result code is 1 when there is no "code" key and
	 * 0 when one exists, in which case the code becomes the error code. upgrade_status defaults to
	 * 0, and the session is replaced only when updateSession is true.
	 */
	public void initAuth(Auth auth, String authBody, boolean updateSession){
		HashMap<String ,String> loginMap = VCardParser.getLoginMap(authBody);
		int resultCode = loginMap.get("code") == null ? 1 : 0;
		auth.setResult_code(resultCode);
		if(resultCode == 0){
			String code = loginMap.get("code");
			auth.setError_code(Integer.parseInt(code == null ? "0" : code));
		}
		String upgradeStatus = loginMap.get("upgrade_status");
		auth.setUpgrade_status(Integer.parseInt(upgradeStatus != null ? upgradeStatus : "0"));
		auth.setError_message(loginMap.get("message"));
		auth.setUpgrade_title(loginMap.get("title"));
		auth.setUpgrade_content(loginMap.get("content"));
		auth.setUpgrade_url(loginMap.get("upgrade_url"));
		if(updateSession){
			auth.setSession(loginMap.get("session"));
		}
		auth.isAutoSync();
		auth.setSession_key(loginMap.get("session_key"));
		auth.setUser_id_139(loginMap.get("user_id"));
		// The user id is replaced only by a non-empty value, while user_id_139 takes whatever was
		// parsed, null included.
		if(!TextUtils.isEmpty(loginMap.get("user_id"))){
			auth.setUserId(loginMap.get("user_id"));
		}
		auth.setCcid(loginMap.get("ccid"));
		auth.setmContact_session(loginMap.get("mcontact_session"));
		// The password state is parsed only when present; a non-numeric value throws
		// NumberFormatException to the caller.
		if(loginMap.get("password") != null){
			auth.setPasswordState(Integer.parseInt(loginMap.get("password")));
		}
		auth.setUsername(loginMap.get("mobile"));
		auth.setContactUserId(loginMap.get("contact_user_id"));
		loginMap.clear();
	}
	
	/**
	 * With a callback, the login runs on a new thread and this returns null at once, with the
	 * reply delivered through onAsyncTaskResult. Without one, the call blocks and returns the
	 * reply.
	 */
	public String loginByOtherToken(final Auth auth, final String cloudWebDiskToken, final String thirdToken ,final String context_id ,final String user_id, final List<String> tag_params,  AbAsyncTask asyncback){
		if(asyncback!=null){
			new Thread(){
				public void run() {
					if(asyncback!=null){
						asyncback.onPreAsyncTask(asyncback.getAction());
					}
					
					String result = loginByOtherToken(auth ,cloudWebDiskToken ,thirdToken ,context_id ,user_id ,tag_params);
					if(asyncback!=null){
						asyncback.onAsyncTaskResult(asyncback.getAction(), result);
					}
				}
			}.start();
			return null;
		}else{
			return loginByOtherToken(auth ,cloudWebDiskToken ,thirdToken ,context_id ,user_id ,tag_params);
		}
		
	}
	
	/**
	 * Uses "RCS" as the channel when no third-party token is given, and posts to the PIM sync
	 * endpoint.
	 */
	private String loginByOtherToken(Auth auth, String cloudWebDiskToken ,String thirdPartToken ,
			final String context_id ,final String user_id, List<String> tag_params){
		String channel = thirdPartToken;
		if(TextUtils.isEmpty(channel)){
			channel = "RCS";
		}
		
		JSONObject param = JSONObjectFactory.getInstance().createAuthTokenLogin(auth ,cloudWebDiskToken,channel ,context_id ,user_id ,tag_params);
		if(debugMode){
			log.e(HttpUtils.getPimSyncUrl() + " " +param.toString());
		}
		writeToLogJson(param, 0);
		String response =  HttpUtils.HttpPost(mContext, HttpUtils.getPimSyncUrl(), param.toString());
		if(debugMode){
			log.e(response);
		}
		
		writeToLogJson(response, 0);
		return response;
	}
	
	/**
	 * 自动同步 打开与关闭 
	 * @param context
	 * @param auth
	 * @param turnOnOrAuto
	 * @param listener
	 */
	public void openSyncSwitch(final Context context ,final Auth auth, final boolean turnOnOrAuto, final SyncSwitchListener listener){
		new Thread(){
			public void run() {
				if(listener!=null){
					listener.onPreOpenSwitch();
				}
				
				String result = openSyncSwitchStatus(context ,auth, turnOnOrAuto);
				
				if(listener!=null){
					listener.onOpenSwitch(result, turnOnOrAuto);
				}
			}
		}.start();
	}
	 
	/**
	 * Throws NoPermissionException when any requested permission is reported denied; a null or
	 * empty array passes.
	 */
	PermissionManage.ICheckPermission checkPerMissionObj = new PermissionManage.ICheckPermission() {
		@Override
		public void result(String[] denied)  throws NoPermissionException{
			if (denied != null&&
					denied.length > 0) {
				throw new NoPermissionException();
			}
		}
	};
	
	/**
	 * The permissions run checks before syncing: contact read and write, plus phone state for the
	 * device id read in initSync.
	 */
	String[] permissions = new String[] {
			android.Manifest.permission.READ_CONTACTS,
			android.Manifest.permission.WRITE_CONTACTS,
			android.Manifest.permission.READ_PHONE_STATE};
	
	/**
	 * Set at the start of run; loggingAction subtracts it to get the total user cost.
	 */
	private long startTime;
  
	/**
	 * Records NO_RWD_RIGHT_ERROR on the listener's auth before throwing, so the code is set even
	 * before run's catch sets it again.
	 */
	private void throwNoRWDException(SyncListener listener)
			throws NoRWDException {
		NoRWDException noRWDException = new NoRWDException();
		if(listener!=null){
			listener.getAuth().setError_code(NO_RWD_RIGHT_ERROR);
		}
		
		throw noRWDException;
	}
	
	
	/**
	 * FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach receivers in packages that are in the
	 * stopped state.
	 */
	private void startContactObserver(Context context){
		Intent intent=new Intent();
	 	intent.putExtra("pkg", context.getPackageName()); 
	 	intent.setAction(ACTION_START_CONTACTOBSERVER);
	 	intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
	 	context.sendBroadcast(intent);
	 	writeToLogJson("开启联系人变化监听", 0);
	}
	private void stopContactObserver(Context context){
		Intent intent=new Intent();
	 	intent.putExtra("pkg", context.getPackageName()); 
	 	intent.setAction(ACTION_STOP_CONTACTOBSERVER);
	 	intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
	 	context.sendBroadcast(intent);
	 	writeToLogJson("取消联系人变化监听", 0);
	}
	
	/**
	 * Rejects id pairs where either id is empty or "0", and logs each rejected pair.
	 */
	private boolean isNormalData(String raw_id , String server_id){
		boolean result = true;
		if(TextUtils.isEmpty(raw_id) || TextUtils.isEmpty(server_id)|| TextUtils.equals("0", raw_id)|| TextUtils.equals("0", server_id)){
			result = false;
			writeToLogJson("不正常数据，raw_id："+raw_id+"server_id: "+server_id, 0);
		}
		return result;
	}
	
	 
	
	/**
	 * When true, run's finally stores the monitor log; when false, it cancels the upload alarm.
	 */
	private boolean mLogSwitch = true;
	
	public boolean isOpeningLogSwitch() {
		return mLogSwitch;
	}
	/**
	 * Returns this so the call can be chained.
	 */
	public ContactManager setMLogSwitch(boolean mLogSwitch) {
		this.mLogSwitch = mLogSwitch;
		return this;
	}
	
	/**
	 * Both clock helpers log through getInstance, so they need init to have run.
	 */
	public void startClockUpLoad(Context mContext,long time){
						ClockTime.sendAlarm(mContext, time);
						getInstance().writeToLogJson("tag:监控日志--->设置上传监控日志定时器，设置时间-->"+time+"分      ", 0);
	}
	
	public void stopClockUpLoad(Context mContext){
		ClockTime.cancelAlarm(mContext);
		getInstance().writeToLogJson("tag:监控日志--->停止上传监控日志定时器-->    ", 0);
	}
	
	public ConnObservable getObservable(){
		return observable;
	}
	
	/**
	 * Completes the monitor record and fetches log settings for the session. Without a mobile
	 * account in the reply it returns without storing anything.
	 */
	private void loggingAction(Auth auth){
		try{
			String endTime =  DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss");
			if(!TextUtils.isEmpty(endTime)){
				monitorLog.setUserBehaviorEndTime(endTime);
			}
			
			int localCount = ContactAccessor.getInstance().getLocalContactsCount(mContext);
			monitorLog.setLocalContactsCount(""+localCount);
			
			long consume = DateUtil.getCurrentTime() - startTime;
			monitorLog.setUserCost(""+consume);
			monitorLog.setMethodInfoList(methodInfoList);

			String getLogSetUrl = "https://logupload.example/logupload/api/logSetting/getLogSetting";
			JSONObject logSetResult = HttpMLog.getUserLogInfo(getLogSetUrl, auth.getSession() ,auth.getChannelId());
			String uploadFrequency ="0" ;
			if(logSetResult!=null){
				String type = logSetResult.optString("type", "0");
				uploadFrequency = logSetResult.optString("uploadFrequency","0");
				
				monitorLog.setIswhiteList(type);
				String mobile = logSetResult.optString("account" , "");
				monitorLog.setMobile(mobile);
			}
			
			if(TextUtils.isEmpty(monitorLog.getMobile())){
				return;
			}
			
			
			com.google.gson.Gson gson = new com.google.gson.Gson();
			String content = gson.toJson(monitorLog); //monitorLog转为json字符串
			
			// When MLDBManager reports the 2500-entry limit exceeded, all stored entries are
			// deleted before this one is added.
			if(MLDBManager.getInstance(mContext).isExceedMaxNum(2500)){
				MLDBManager.getInstance(mContext).deleteLogAllData();
			}
			MLDBManager.getInstance(mContext).addLogData(auth.getUserId(),monitorLog.getIswhiteList(), content);
			
			//根据uploadFrequency判断是否创建定时器
			if(!TextUtils.equals("0", uploadFrequency)){
				long time = Long.valueOf(uploadFrequency);
				startClockUpLoad(mContext, time);
			}else{
				stopClockUpLoad(mContext);
			}
		}catch(Exception e){
					e.printStackTrace();
		}			
		
	}
	
	/**
	 * Creates a fresh record for each run. The app version falls back from auth, to the installed
	 * version, to "0.0". Counts and cost start at "-1" until loggingAction fills them.
	 */
	private void initMonitorLogInfo(Context mContext,Auth auth){	
		String appVersion = auth.getApkVersion();
		monitorLog = new MonitorLogEntity();
		
		if(TextUtils.isEmpty(appVersion)){
			appVersion = getVersion(mContext);
		}
		if(TextUtils.isEmpty(appVersion)){
			appVersion = "0.0";
		}
		monitorLog.setAppVersion(appVersion);
		monitorLog.setDeviceId(auth.getDeviceId());
		monitorLog.setUserId(auth.getUserId());
		monitorLog.setSession(auth.getSession());
		monitorLog.setDeviceName(android.os.Build.MODEL);
		monitorLog.setFrom(auth.getChannelId());
		monitorLog.setImei(auth.getImei());
		String networkType = MobileInfoUtil.getNetworkType(mContext);
		monitorLog.setNetwork(networkType);
		int operator = MobileInfoUtil.getOperators(mContext);
		monitorLog.setOperator(operator+"");
		monitorLog.setOsVersion(android.os.Build.VERSION.RELEASE);
		
		monitorLog.setUserBehaviorStartTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
		monitorLog.setLocalContactsCount("-1");
		monitorLog.setUserCost("-1");
		monitorLog.setIswhiteList("0");
		monitorLog.setMobile("");
		monitorLog.setUserBehaviorEndTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
		
		MethodLogInfo methodInfo = createMethodStartInfo("0", "initMonitorLogInfo");
		 
		monitorLog.setMethodInfoList(this.methodInfoList);
		
		// Passing the current time as the start gives this record a cost of about 0.
		setMethodEndInfo(methodInfo, DateUtil.getCurrentTime());
	}
	
	private MonitorLogEntity monitorLog;

 
	/**
	 * Records the ACK's add, update and delete counts. sendUpdateAck's params hold all three maps
	 * because createACKJson adds them.
	 */
	public void setClientChangeLog(JSONObject setParams) {
		if (setParams==null || monitorLog==null) {
			return;
		}
		
		JSONObject add_ids = setParams.optJSONObject("add_ids");
		JSONObject update_ids = setParams.optJSONObject("update_ids");
		JSONObject delete_ids = setParams.optJSONObject("delete_ids");
		
		int add_count = add_ids.length();
		int update_count = update_ids.length();
		int delete_count = delete_ids.length();
		
		monitorLog.setClientAddCount("" + add_count);
		monitorLog.setClientDeleteCount("" + delete_count);
		monitorLog.setClientUpdateCount(""+ update_count);
		
	}
	

	
	
	
	/**
	 * optInt gives 0 for any missing count.
	 */
	public void setServiceChangeLog(JSONObject result) {
		if (result==null || monitorLog==null) {
			return;
		}
		
		int add_count = result.optInt("add_count");
		int update_count = result.optInt("update_count");
		int delete_count = result.optInt("delete_count");
		int after_count = result.optInt("after_count");
		
		monitorLog.setServiceAddCount("" + add_count);
		monitorLog.setServiceDeleteCount("" + delete_count);
		monitorLog.setServiceUpdateCount(""+ update_count);
		monitorLog.setServiceContactsCount("" + after_count);
		
	}
	
	public List<MethodLogInfo> getMethodList() {
		return methodInfoList;
	}
	
	/**
	 * Uses the sync_mode code when there is one and the plain action number otherwise:
	 * CONTACT_QUERY (11) has no mode, so the behavior becomes "11".
	 */
	private void setUserBehavior(int action ,Auth auth){
		String behavior = getBackUpMode(action ,auth);
		if(TextUtils.isEmpty(behavior)){
			behavior = ""+action;
		}
		if (monitorLog != null) {
			monitorLog.setUserBehavior(behavior);
		}
	}
	
	
	/**
	 * A null or message-less exception is recorded with a generic cause text.
	 */
	private void setErrorInfo(String errorType , Exception e){
		if (monitorLog == null) {
			return;
		}
		monitorLog.setErrorType(errorType);
		String errorCause = e!=null? e.getMessage():"";
		if(TextUtils.isEmpty(errorCause)){
			errorCause = "未知错误";
		}
		monitorLog.setErrorCause(errorCause);
	}
	
	public void setWriteFileLog(boolean isWriteFile) {
		this.isWriteFile = isWriteFile;
	}
	
	/**
	 * Returns a fixed default for third-party use or when no sync is running. Otherwise it returns
	 * the listener's from value, or "mcontact_www" when that is empty.
	 */
	public String getFrom() {
		String result = "mcontact_sdk_huawei"; 
		if (!isThirdParty && mVCardReadThread != null) {
			String name = mVCardReadThread.getListener().getFrom();
			if(!TextUtils.isEmpty(name)){
				result = name;
			}else{
				result = "mcontact_www";
			}
		}
		return result;
	}
	 
	/**
	 * Pairs with setMethodEndInfo: call this before the work and pass the recorded start time to
	 * the end call.
	 */
	public MethodLogInfo createMethodStartInfo(String behavior , String method){
    	MethodLogInfo logInfo = new MethodLogInfo();
    	logInfo.setInterfaceStartTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
    	logInfo.setInterfaceBehavior(behavior);
    	logInfo.setInterfaceName(method);
    	return logInfo;
  }
	
	/**
	 * Appends to the singleton's list rather than this instance's, so init must have run.
	 */
	public void setMethodEndInfo(MethodLogInfo logInfo , long startTime){
		logInfo.setInterfaceEndTime(DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss"));
		logInfo.setInterfaceCost(""+(DateUtil.getCurrentTime() - startTime));
		getInstance().getMethodList().add(logInfo);
	}

	/**
	 * Counts changed contacts without a listener, so the read/write check is skipped.
	 */
	public int getContactChanged(Auth auth) {
		return getContectChangedWithPermission(auth, null);
	}

	/**
	 * Returns 0 when ContactAccessor has no instance.
	 */
	private int getLocalContactsCount(Context context) {
		ContactAccessor accessor = ContactAccessor.getInstance();
		if (accessor != null) {
			return accessor.getLocalContactsCount(context);
		}
		return 0;
	}

	/**
	 * Returns -1 when there is no context or the query returns no cursor. With a cursor, returns
	 * -3 when the listener denies read/write access, and otherwise the number of contacts
	 * ContactAccessor finds changed against the mapping. An exception leaves the last value set.
	 */
	private int getContectChangedWithPermission(Auth auth,
			SyncListener listener) {
		int result = -1;
		ContentResolver cr;
		if (mContext == null) {
			return result;
		} else {
			cr = mContext.getContentResolver();
		}

		try {
			Cursor c = cr.query(SyncStateContract.SyncState.CONTENT_URI, null, "userid=?", new String[]{auth.getUserId()}, null);
			if (c == null) {
				result = -1;
			} else {
				c.moveToLast();
				result = c.getCount();
				
				writeToLogJson("tag:读取本地人数量方法 --》读取映射关系表   " + result, 0);
				c.close();
			}

			if (result >= 0) {
				if (listener != null && !listener.isContactCanReadAndWrite()) {
					result = -3;
				} else {
					result = ContactAccessor.getInstance().loadContactIdsByChangedState(mContext.getContentResolver(),auth);
					writeToLogJson("tag:读取本地人数量方法 --》比较映射关系表后数量   " + result, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			writeToLogJson("tag:获取联系人变化的数量抛出异常 " + e.getMessage(), 0);
		}
		return result;
	}
	
	
	/**
	 * Public entry point that supplies a listener so the read/write check applies.
	 */
	public int getContactChangedWithPermission(Auth auth, SyncListener listener) {
		return getContectChangedWithPermission(auth, listener);
	}
	
	/**
	 * Maps an action to its sync_mode code. The auto-sync codes depend on enableSync:
	 * CONTACT_SYNC2 gives "d" when enabled and "di" when not. Actions not listed give "".
	 */
	private String getBackUpMode(int actionport ,Auth auth){
		String response ="";
		switch(actionport){
				case ContactManager.CONTACT_SYNC1 :
								response = "m";
						break;
				case ContactManager.CONTACT_SYNC2 :
						if(auth.getEnableSync()){
									response = "d";
							}else{
									response = "di";
							}
						break;
				case ContactManager.CONTACT_SYNC2_DIN :
							if(auth.getEnableSync()){
								response = "dn";
							}else{
								response = "din";
							}
	            break;
				case ContactManager.CONTACT_UPLOAD :
								response = "i";
							break;
				case ContactManager.CONTACT_UPLOAD_APPEND :
								response = "id";
							break;
				case ContactManager.CONTACT_DOWNLOAD :
								response = "o";
							break;
				case ContactManager.CONTACT_DOWNLOAD_APPEND :
								response = "od";
							break;
				case ContactManager.CONTACT_DOWNLOAD_FORCE :
								response = "or";
							break;
				case ContactManager.CONTACT_UPLOAD_KEEP_MAPPING :
								response = "dii";
							break;
				case ContactManager.CONTACT_DOWNLOAD_KEEP_MAPPING :
								response = "dio";
							break;
		}
		return response;
	}



}
