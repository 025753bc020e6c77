/*
 * Main-thread message loop of the SDK, keyed by msg.what. Code 1 re-posts itself every second.
 * Code 2 asks UploadManager to check and upload, and keeps a single 60-second repeat pending. Code
 * 3 is the startup step posted by TokenTask: it replays data cached by DataUploader, starts the
 * code 2 cycle and sends a firstLaunch event when the stored app version differs from the current
 * one.
 */
package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import analytics.buffer.FileLogger;
import analytics.buffer.UploadManager;
import app.sdk.session.AppContext;
import com.valrerex.analitics.common.DataUploader;
import com.valrerex.analitics.common.DeviceInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class TimerHandler extends Handler
{
    TimerHandler(Looper pMainLooper)
    {
    	
        super(pMainLooper);
        
    }

    @Override
    public final void handleMessage(Message msg)
    {
    	
        switch(msg.what) {
        	
        case 1:
            long curtime = System.currentTimeMillis();
            // Once a 1 is in the queue, this keeps a one-second tick going.
            Analytics.timerHandler.sendEmptyMessageDelayed(1, 1000L);
            break;
        case 2:
        	
        	FileLogger.logInfo("定时上报  60 s ");
            // The message being handled is already out of the queue, so this re-posts unless
            // another 2 is pending, keeping at most one cycle alive.
            if(!Analytics.timerHandler.hasMessages(2))Analytics.timerHandler.sendEmptyMessageDelayed(2, 60000L);
            UploadManager.getInstance(Analytics.appContext).checkAndUpload();
            break;
        case 3:
        	try{
	        	// 读取本地缓存的数据并重新上报
	        	String savedLog;
	        	// Reading and deleting under one lock on DataUploader.class makes the pair atomic
	        	// against other code holding that lock. The file is deleted before uploading, so
	        	// entries that then fail are not read again.
	        	synchronized (DataUploader.class) {
	        		savedLog= DataUploader.readDataLog();
	        		if (!TextUtils.isEmpty(savedLog)) DataUploader.deleteDataLog();
	        	}
	        	if (!TextUtils.isEmpty(savedLog)) {
	        		
	        		
	        		
							// Records are separated by "###boarderline###":
							// "{a:1}###boarderline###{b:2}" yields two JSON objects. A malformed
							// piece throws, skipping the rest of the pieces and the custom-info
							// replay below.
							String[] splitArray = savedLog.split("###boarderline###");

							for (int i = 0; i < splitArray.length; i++) {
								JSONObject json_obj = new JSONObject(splitArray[i]);
								
								DataUploader.getInstance().submitUpload(json_obj);
								
							}
					
				} else {
					FileLogger.logInfo("file is null");
				}
	        	
	        	
	        	// 自定义信息
	        	synchronized (DataUploader.class) {
	        		// Same read-then-delete pattern for the custom info file, whose records go to
	        		// submitCusUpload.
	        		savedLog= DataUploader.readCustomInfoLog();
	        		if (!TextUtils.isEmpty(savedLog)) DataUploader.deleteCustomInfoFile();
	        	}
	        	if (!TextUtils.isEmpty(savedLog)) {
	        		
	        		
	        		
						String[] splitArray = savedLog.split("###boarderline###");

						for (int i = 0; i < splitArray.length; i++) {
							JSONObject json_obj = new JSONObject(splitArray[i]);
							
							DataUploader.getInstance().submitCusUpload(json_obj);
							
						}
				
			} else {
				FileLogger.logInfo("custom file is null");
			}	
        	
        	} catch (Exception e) {
				e.printStackTrace();
        	}
        	
        	// 检查并上报firstLaunch事件
        	Analytics.timerHandler.sendEmptyMessageDelayed(2, 60000L);
            // Stays empty when nothing was stored, so a first install reports oldAppVersion "".
            String appVersion = "";
			try {
				SharedPreferences deviceSp = AppContext.getContext().getSharedPreferences("deviceConfigure", Context.MODE_PRIVATE);				
				String spAppVersion = deviceSp.getString("SP_DEVICE_CONFIG_APP_VERSION", "");
				String curAppVersion = DeviceInfo.getAppVersion();
				appVersion = spAppVersion;
				// A missing, empty or different stored version counts as a first launch. With
				// "1.0" stored and "1.1" current, "1.1" is saved and firstLaunch carries
				// oldAppVersion "1.0" and appVersion "1.1".
				if (spAppVersion == null || spAppVersion.length() <= 0 || !spAppVersion.equals(curAppVersion)) {
					SharedPreferences.Editor deviceEditor = deviceSp.edit();
		        	deviceEditor.putString("SP_DEVICE_CONFIG_APP_VERSION", curAppVersion);
					// The new version is committed before the event is logged, so if
					// logCustomEvent drops it because the SDK is not initialized, it is not
					// attempted again.
					deviceEditor.commit();
					
					Map<String,String> params = new HashMap<String,String>();
					params.put("time", ""+new Date().getTime());
					if(appVersion == null) appVersion = "";
					params.put("oldAppVersion", appVersion);
					params.put("appVersion", curAppVersion);
					
					Analytics.logCustomEvent("firstLaunch", params, (int)0);
				}
			} catch (Exception e) {
				e.printStackTrace();
	        	FileLogger.logInfo("sendFirstLaunch fail and exception is: "+e.getMessage());
			}
        	
        	break;
        }
        // Runs for every code; the base Handler implementation does nothing by default.
        super.handleMessage(msg);
    }

	
}
