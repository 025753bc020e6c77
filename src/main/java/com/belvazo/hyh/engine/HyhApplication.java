/*
 * Application subclass that prepares process-wide state at startup. It keeps the application
 * context in a static field for classes without their own Context, starts the X5 web core, records
 * cache and files paths in ApiConfig, and creates an external "Hyh" folder. It then initializes
 * the cache manager and, if ApiConfig allows it, further services. On a background thread it
 * fetches splash-screen data when the stored copy is no longer valid, and it finally registers the
 * app with the WeChat API. Because these steps run in order inside onCreate, each later step can
 * rely on appContext already being set.
 */
package com.belvazo.hyh.engine;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.NetCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.entity.SplashyInfoItem;
import com.belvazo.hyh.proto.update.Menutuple;
import com.belvazo.hyh.proto.update.SyncRequest;
import com.belvazo.hyh.proto.update.SyncResponse;
import com.belvazo.hyh.utils.FlowUtils;
import com.belvazo.hyh.utils.Logger;
import com.belvazo.hyh.utils.ServiceInitializer;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.util.List;

public class HyhApplication extends Application {

    /**
     * Set once in onCreate; until then getAppContext returns null, and User and the rest of
     * onCreate check for that.
     */
    private static Context appContext;
    public static long lastActiveTime;
    public static long startTimestamp;
    private IWXAPI wxApi;

    static {
        // Runs when the class is first loaded, before onCreate. If the native library cannot be
        // loaded, class initialization fails and the application cannot start.
        System.loadLibrary("GetKey");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored first because the static getter and the background splash thread below read it.
        appContext = getApplicationContext();

        initX5Core();

        // Both paths end with a slash so callers can append file names directly.
        ApiConfig.cachePath = appContext.getCacheDir().getPath() + "/";
        ApiConfig.filesPath = appContext.getFilesDir().getPath() + "/";

        // mkdir creates only the last path segment, and its boolean result is not checked.
        String phonePath = Environment.getExternalStorageDirectory().getPath() + "/Hyh/";
        File file = new File(phonePath);
        if (!file.exists()) {
            file.mkdir();
        }
        getFilesDir();

        CacheManager.getInstance().init();

        if(ApiConfig.enableServiceInit) {
            ServiceInitializer.getInstance().init(getApplicationContext());
        }

        // The file check, request building and response handling run here rather than on the main
        // thread during onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // While the previously saved splash info is still valid, no request is sent at
                // all.
                if (!SplashyInfoItem.IsFileContentValid(getAppContext())) {
                    Log.e("splashy", "获取闪屏信息");
                    // Requests the SPLASHY menu group with one entry per page, starting at page 0;
                    // the callback reads only the first returned entry.
                    SyncRequest request = SyncRequest.newBuilder()
                            .setCallSequence(FlowUtils.getCallSequence())
                            .setCallVersion(1)
                            .setMenuGroupId("SPLASHY")
                            .setAppVersion(FlowUtils.getAppVersion())
                            .setMenuGroupIfNoResource(true)
                            .setMenuIfNoPid(false)
                            .setMenuIfNoImg(false)
                            .setMenuIfNoTitle(false)
                            .setPerPage(1)
                            .setCurPage(0)
                            .build();

                    if (getAppContext() != null) {
                        EngineClient.getInstance().sendRequest(getAppContext(), "sync", null, request.toByteArray(), new NetRequest(
                                new NetCallback() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(byte[] data) {

                                        Logger.print("splashy", "syn onSuccess");
                                        try {
                                            // A payload that does not parse as SyncResponse is
                                            // caught below and only printed, and no splash file is
                                            // written.
                                            SyncResponse response = SyncResponse.parseFrom(data);
                                            int validTime = response.getValidtime();
                                            List<Menutuple> lists = response.getMenulistList();
                                            // An empty list means no splash entry came back, and
                                            // the existing file is left as it is.
                                            if (lists != null && lists.size() > 0) {
                                                String menuiflink = lists.get(0).getMenuiflink().toStringUtf8();
                                                Log.e("splashy", menuiflink);

                                                String img = lists.get(0).getMenuimg();
                                                // An empty link also writes nothing. Otherwise the
                                                // link, the response's validtime and the first
                                                // entry's image become a SplashyInfoItem, which is
                                                // saved through writeToFile.
                                                if (menuiflink != null && !menuiflink.equals("")) {
                                                    SplashyInfoItem item = SplashyInfoItem.parseFrom(menuiflink, validTime, img);
                                                    item.writeToFile(HyhApplication.this);
                                                }
                                            }
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Errors and failures are only logged; nothing here retries
                                    // the request.
                                    @Override
                                    public void onError(String msg) {
                                        Log.e("splashy", msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                    }

                                    @Override
                                    public void onFailure(int code, String message, String phone) {
                                        Log.e("splashy", code + ";" + message + ";" + phone);
                                    }
                                }));
                    }
                } else {
                    Logger.print("splashy", "本地闪屏仍然有效");
                }
            }
        }).start();

        // The third argument turns on the WeChat SDK's signature check for this app.
        wxApi = WXAPIFactory.createWXAPI(this, ApiConfig.wxAppId, true);
        wxApi.registerApp(ApiConfig.wxAppId);
    }

    public static Context getAppContext() {

        return appContext;
    }

    /**
     * The callbacks only log core and view init results and download or install progress;
     * initX5Environment then starts the setup with the application context.
     */
    private void initX5Core() {

        Log.e("app","begin initX5Core");

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.e("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("app", " onCoreInitFinished");
            }
        };

        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("app","onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("app","onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("app","onDownloadProgress:"+i);
            }
        });

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
