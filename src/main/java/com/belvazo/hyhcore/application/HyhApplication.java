/*
 * Runs process-wide startup and holds state that screens share. onCreate sets the Glide tag id and
 * bootstraps networking with a debug flag read from the application info. It registers each module
 * listed in MODULES, starts statistics and publishes appContext. It then starts X5 web core
 * initialization, creates an external Hyh folder and installs an RxJava error handler. The static
 * instance and appContext are null until onCreate assigns them, and CustomActivity writes and
 * reads lastPauseTime to measure time spent in the background.
 */
package com.belvazo.hyhcore.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.util.Log;

import cn.kruan.moduleglue.ModuleRegistry;
import cn.kruan.moduleglue.module.Module;

import com.bumptech.glide.request.target.ViewTarget;
import com.belvazo.hyh.config.CallMsgTable;
import com.belvazo.hyh.config.HyhHttpConfig;
import com.belvazo.hyhcommon.routing.PathMapper;
import com.belvazo.hyhcore.AppBootstrapKt;
import com.belvazo.hyhcore.R;
import com.belvazo.statscore.StatsHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;

public class HyhApplication extends Application {
    /**
     * Every module of the program, registered at start in this order. A module whose part is not
     * in the build yet is skipped.
     */
    private static final String[] MODULES = {
            "com.belvazo.hyh.MainModuleImpl",
            "com.belvazo.hyhhome.HomeModuleImpl",
            "com.belvazo.hyhsecurity.SecurityModuleImpl",
            "com.belvazo.hyhupdater.UpdaterModuleImpl",
            "com.belvazo.hyhauth.AuthModuleImpl",
            "com.belvazo.hdh.HdhModuleImpl",
            "com.belvazo.hyhweb.WebviewModuleImpl",
            "com.belvazo.hyhbackup.module.HeBackupModuleImpl",
            "com.belvazo.hyhsearch.SearchModule",
            "com.belvazo.hyhusercenter.UserCenterModuleImpl",
            "com.belvazo.hyhstats.StatsModule",
    };

    /**
     * Assigned first in onCreate, so getInstance works for everything onCreate calls afterwards.
     */
    private static HyhApplication instance;
    private static Context appContext;

    static {
        //加载so库
        System.loadLibrary("GetKey");
    }

    /**
     * 0 means no CustomActivity has stopped yet; CustomActivity skips its timeout check in that
     * case.
     */
    private long lastPauseTime = 0L;
    /**
     * X5内核初始化状态，初始为false
     */
    private boolean x5Ready = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //设置Glide使用的View tag id
        ViewTarget.setTagId(R.id.glide_tag);
        //初始化网络、用户与菜单
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // debug is true only when FLAG_DEBUGGABLE is set in the application info, and it goes to
        // the bootstrap together with the HTTP config.
        AppBootstrapKt.init(this, new HyhHttpConfig(this, CallMsgTable.INSTANCE.getCallMsgIds()), debug);
        //注册各模块
        registerModules();
        //初始化统计埋点
        StatsHelper.initialize(this, "YOUR_STATS_APP_KEY", AppUrlProvider.getChannel(this));

        // Reset before initX5Core; the SDK callback sets it to true later, once view
        // initialization finishes.
        x5Ready = false;
        // appContext is set only after the modules are registered, so getAppContext returns null
        // during their init calls.
        appContext = getApplicationContext();

        //初始化X5内核
        initX5Core();

        String hyhDir = Environment.getExternalStorageDirectory().getPath()
                + "/Hyh/";
        File file = new File(hyhDir);
        if (!file.exists()) {
            // mkdir creates only the last path level and its result is not checked, so the folder
            // can still be missing afterwards.
            file.mkdir();
        }
        getFilesDir();
        //RxJava框架 Error handler
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.w("HyhApplication", "RxJava Error Handler");
                Log.w("HyhApplication", Log.getStackTraceString(throwable));
                // Every Rx error is only logged, never rethrown.
            }
        });

    }

    /**
     * The legacy path converter goes in first, so that every route opened from a module's init
     * is converted too.
     */
    private void registerModules() {
        ModuleRegistry registry = ModuleRegistry.getInstance();
        // Set before the loop, so it applies to every module registered below, in MODULES order.
        registry.setPathConverter(new PathMapper());
        for (String name : MODULES) {
            Class<?> type;
            try {
                // A missing class is only logged and skipped, so a build without some modules
                // still starts.
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                Log.w("HyhApplication", "Module not in the build: " + name);
                continue;
            }
            try {
                // Each module needs a no-argument constructor; a reflective failure ends startup
                // with IllegalStateException, and a class that is not a Module fails the cast with
                // ClassCastException.
                registry.register(this, (Module) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create module " + name, e);
            }
        }
    }

    public static HyhApplication getInstance() {
        return instance;
    }

    /**
     * Same field as getAppContext; both return null until onCreate reaches the appContext
     * assignment.
     */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initX5Core() {
        Log.e("app", "begin initX5Core");
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            //启动回调监听
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d("HyhApplication", " onViewInitFinished is " + isX5Core);
                // Set whether or not the X5 core was actually used, so the flag marks that
                // initialization ended, not that it succeeded.
                x5Ready = true;
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("HyhApplication", " onCoreInitFinished");
            }
        };
        // This listener only logs download and install progress.
        QbSdk.setTbsListener(new TbsListener() {
            //下载回调
            @Override
            public void onDownloadFinish(int i) {
                Log.d("app", "onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {

                Log.d("app", "onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.d("app", "onDownloadProgress:" + progress);
            }
        });
        // The outcome is reported later through the callbacks in cb, not by this call.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public long getLastPauseTime() {
        return lastPauseTime;
    }

    /**
     * CustomActivity.onStop passes the current time in milliseconds.
     */
    public void setLastPauseTime(long lastPauseTime) {
        this.lastPauseTime = lastPauseTime;
    }
}
