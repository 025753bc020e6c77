package com.belvazo.hyhcore.application;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.belvazo.hyhcore.CacheKeys;
import com.belvazo.hyhcore.R;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.kernel.api.ApiClient;
import com.belvazo.hyhcore.service.ServiceLocator;
import com.belvazo.hyhcore.utils.CrashReporter;
import com.belvazo.hyhcore.utils.ImageUrlUtils;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.statscore.StatsAgent;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.List;

/**
 * Application-wide setup, plus the shared lastPauseTime that CustomActivity uses for the idle
 * timeout.
 */
public class HyhApplication extends MultiDexApplication {
    private static Context appContext;

    static {
        //加载so库
        System.loadLibrary("GetKey");
    }

    /**
     * 0 means no stop has been recorded yet. CustomActivity treats this as "no timeout".
     */
    private long lastPauseTime = 0L;
    /**
     * X5内核初始化状态，初始为false
     */
    private boolean x5Ready = false;

    @Override
    public void onCreate() {
        super.onCreate();
        //设置Glide使用的View tag id
        ViewTarget.setTagId(R.id.glide_tag);
        //初始化服务定位器
        ServiceLocator.init(this);
        //初始化统计埋点
        StatsAgent.init(this, "YOUR_STATS_APP_KEY", AppUrlProvider.getChannel(this));
        //菜单数据加载后预加载菜单图片
        ApiClient.setMenuGroupConsumer(new Consumer<HyhMenuGroup>() {
            @Override
            public void accept(HyhMenuGroup hyhMenuGroup) throws Exception {
                List<HyhMenu> tuples = hyhMenuGroup.getMenutuple();
                // A null or empty menu list starts no image loads.
                if (tuples != null && tuples.size() > 0) {
                    preloadMenuImages(tuples);
                }
            }
        });

        x5Ready = false;
        // appContext is set only after ServiceLocator and StatsAgent are initialized, so
        // getAppContext returns null during those calls.
        appContext = getApplicationContext();

        //初始化X5内核
        initX5Core();

        /**
         * 初始化常量
         *
         */
        CacheKeys.cachePath = appContext.getCacheDir().getPath() + "/";
        CacheKeys.filesPath = appContext.getFilesDir().getPath() + "/";
        String hyhDir = Environment.getExternalStorageDirectory().getPath()
                + "/Hyh/";
        File file = new File(hyhDir);
        if (!file.exists()) {
            // The mkdir result is ignored. A failure, such as missing storage permission, passes
            // unnoticed.
            file.mkdir();
        }
        getFilesDir();
        if (CacheKeys.crashReportEnabled) {
            //采用单例模式
            CrashReporter.getInstance().init(getApplicationContext());
        }
        //RxJava框架 Error handler
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.warn("HyhApplication", "RxJava Error Handler");
                Logger.warn("HyhApplication", Log.getStackTraceString(throwable));
                // Every Rx error is only logged, never rethrown. Only UndeliverableException goes
                // to the crash reporter, and only when reporting is on.
                if (throwable instanceof UndeliverableException && CacheKeys.crashReportEnabled) {
                    CrashReporter.getInstance().handleException(throwable, false);
                }
            }
        });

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
                Logger.debug("HyhApplication", " onViewInitFinished is " + isX5Core);
                // Set from the SDK callback, so it stays false until the web view setup finishes.
                x5Ready = true;
            }

            @Override
            public void onCoreInitFinished() {
                Logger.debug("HyhApplication", " onCoreInitFinished");
            }
        };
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
            public void onDownloadProgress(int i) {
                Log.d("app", "onDownloadProgress:" + i);
            }
        });
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public long getLastPauseTime() {
        return lastPauseTime;
    }

    public void setLastPauseTime(long lastPauseTime) {
        this.lastPauseTime = lastPauseTime;
    }

    /**
     * 预加载主页面菜单图片，包括子菜单图片
     */
    private void preloadMenuImages(List<HyhMenu> menus) {
        for (HyhMenu menu : menus) {
            // Child menus are loaded only when the parent has an image. Children under an
            // image-less parent are skipped.
            if (menu.getImg() != null && !TextUtils.isEmpty(menu.getImg())) {
                GlideApp.with(this)
                        .b(ImageUrlUtils.getImageUrl(this, menu.getImg()))
                        .priority(Priority.LOW)
                        .b(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.debug("HyhApplication", "Pre-load failed: " + model);
                                // Returning true in both callbacks means the listener has handled
                                // the result, so Glide does no further target handling for these
                                // preloads.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.debug("HyhApplication", "Pre-load: " + model);
                                return true;
                            }
                        }).c();
                //预加载子菜单图片
                if (menu.getMenutuples() != null && menu.getMenutuples().size() > 0) {
                    // Recursion depth follows the menu nesting depth.
                    preloadMenuImages(menu.getMenutuples());
                }
            }
        }
    }
}
