/*
 * Counts how many times in a row the service is started while the app is not in the foreground,
 * and exits the app once that count reaches three. Otherwise each start sends a keepAlive request
 * and a message-count query. A start while the app is in the foreground, or one whose intent
 * carries the mainresume flag, resets the count. Both the exit path and the exit broadcast end in
 * stopSelf, and the receiver registered in onCreate also asks PollingUtils to stop polling for
 * this service class. If keepAlive reports an expired login, local login data is wiped.
 */
package com.belvazo.hyh.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.belvazo.hyh.util.PollingUtils;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.StoragePaths;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.AppConstants;
import com.belvazo.hyhcore.LoginState;
import com.belvazo.hyhcore.observer.BaseObserver;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.model.Observables;
import com.belvazo.hyhcore.model.UserInfoModel;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.util.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.r;

import java.io.File;

/**
 * 保活服务，启动之后会判断所有界面都不可见的情况下是否超过3次，超过3次会退出应用
 */
public class KeepAliveService extends Service {

    /**
     * Counts consecutive background starts. It is reset in onCreate, on any foreground start and
     * on a mainresume start. Example: background, background, foreground, background gives 1, 2,
     * 0, 1, so no exit happens; three background starts in a row give 3 and trigger the exit.
     */
    private int backgroundCount = 0;

    /**
     * Holds the message-count subscription and is passed to the keepAlive observer; onDestroy acts
     * on it before the superclass teardown.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        backgroundCount = 0;
        Logger.e("keepservice", "KeepAlive service onCreate");
        registerReceiver(exitReceiver, new IntentFilter("com.belvazo.hyh.appexit"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like an ordinary start, so it can count toward the exit.
        if (intent == null || !intent.getBooleanExtra("mainresume", false)) {
            if (CommonUtils.isAppForeground(this)) {
                //前台，不需要计数
                Logger.e("logout", "Service is foreground");
                backgroundCount = 0;
            } else {
                //后台，这里计数
                backgroundCount++;
                Logger.e("logout", "Service is background, time: " + backgroundCount);
            }
            // Checked on every start without the flag, right after the foreground test, so the
            // third background start in a row exits at once rather than on a fourth.
            if (backgroundCount >= 3) {
                //超过一定次数没有回到前台,退出
                Logger.e("logout", "Service threshold > MAX, sendExitBroadCast and stopSelf");
                CommonUtils.onAppExit();
                // Uses the same action that exitReceiver is registered for in onCreate.
                sendBroadcast(new Intent("com.belvazo.hyh.appexit"));
                stopSelf();
            } else {
                //这里作为保活服务去查询请求消息数量，如果接口返回token失效，那么也会走到logout逻辑
                Logger.e("logout", "Service start KeepServiceThread");
                keepAlive();
                checkMessageCount();
            }
        } else {
            //返回首页时不计数，backgroundcount相对应的设为0
            backgroundCount = 0;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.e("keepservice", "KeepAlive service onDestroy");
        // Any exception from unregistering, such as one for a receiver that is no longer
        // registered, is swallowed so teardown still reaches super.onDestroy.
        try {
            if (exitReceiver != null) {
                unregisterReceiver(exitReceiver);
            }
        } catch (Exception e) {
            //ignore
        }
        subscriptions.b();
        super.onDestroy();
    }

    private void keepAlive() {
        AccountRepository.INSTANCE.keepAlive(User.INSTANCE)
                .a(io.reactivex.f.a.b())
                .a(new BaseObserver(subscriptions) {
                    @Override
                    public void onSuccess() {
                        Logger.debug("KeepAliveService", "keepAlive onSuccess --- " + Thread.currentThread().getName());
                    }
                    @Override
                    public void handleResult(HyhResult result) {
                        // Only an expired login is acted on here; every other result is ignored.
                        // The steps run in order: the logged-in flag, then default preferences,
                        // then matching files, then AppConstants.
                        if (result.isLoginExpired()) {
                            LoginState.loggedIn = false;
                            PreferenceManager.getDefaultSharedPreferences(HyhApplication.getContext())
                                    .edit()
                                    .clear()
                                    .apply();
                            //删除本地存储
                            File sdFile = new File(StoragePaths.userDir);
                            File[] listFiles = sdFile.listFiles();

                            // listFiles returns null when the directory is missing or unreadable,
                            // and in that case nothing is deleted.
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    // Matching is by substring on the file name, so any file whose
                                    // name contains cookie or User is removed, not only exact
                                    // names.
                                    if (file.getName().contains("cookie") || file.getName().contains("User")) {
                                        file.delete();
                                    }
                                }
                            }

                            File sdFile1 = new File(StoragePaths.cacheDir);

                            File[] listFiles1 = sdFile1.listFiles();

                            if (listFiles1 != null) {
                                for (File file : listFiles1) {
                                    // The same substring rule applies to the cache directory, with
                                    // the names matched exactly as written.
                                    if (file.getName().contains("AccountSummary") || file.getName().contains("Member") || file.getName().contains("UserInfp")) {
                                        file.delete();
                                    }
                                }
                            }
                            AppConstants.getInstance().reset();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; they change neither backgroundCount nor the
                        // service state.
                        Logger.e("KeepAliveService", Log.getStackTraceString(e));
                    }

                });
    }

    private void checkMessageCount() {
        // The count value is discarded; only success is logged.
        subscriptions.a(Observables.from(UserInfoModel.INSTANCE.getMessageCount()).a(r.c_()).d(new Consumer<Integer>() {
            @Override
            public void accept(Integer messageCount) {
                Logger.debug("KeepAliveService", "query msg count onSuccess");
            }
        }));
    }

    /**
     * The field initializer runs when the service object is built, before onCreate, so the
     * receiver exists when onCreate registers it.
     */
    private BroadcastReceiver exitReceiver = (new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e("logout", "应用退出，stopSelf");
            stopSelf();
            PollingUtils.stopPollingService(KeepAliveService.this, KeepAliveService.class, "com.belvazo.hyh.KeepAliveService");
        }
    });
}
