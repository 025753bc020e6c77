/*
 * Runs the startup screen, which first checks the package signature and four runtime permissions.
 * If both pass, it starts an automatic login and a splash-image request side by side, then sends
 * the user onward once both allow it. The splash request picks one current splash entry at random,
 * shows its image and may start a countdown. The login result, a skip tap, the end of the
 * countdown and a failed splash request can each call jumpToMain. Three shared flags, splashReady,
 * ignoreClicked and autoLoginSucceed, decide which callback navigates, and jumpToMain chooses
 * between the welcome screen, an incoming link, gesture verification and the home route.
 */
package com.belvazo.hyh.activity.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.securitycenter.VerifyGestureActivity;
import com.belvazo.hyh.data.converter.SplashyInfoConverter;
import com.belvazo.hyh.entity.SplashyInfoItem;
import com.belvazo.hyh.service.CleanUpService;
import com.belvazo.hyh.service.SplashSyncService;
import com.belvazo.hyhcore.AppConfig;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.router.PageRouter;
import com.belvazo.hyhcore.utils.SignatureUtils;
import com.belvazo.hyhcore.utils.GesturePreferences;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.customView.CustomDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.e_2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.r;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class StartActivity extends CustomActivity {
    /**
     * These are compared with getCanIgnore of a splash entry: only value 1 gets a skip handler,
     * while either 1 or 2 allows a countdown.
     */
    public static final int SPLASHY_CAN_IGNORE = 1;
    public static final int SPLASHY_CANNOT_IGNORE = 2;
    /**
     * Request code checked in onRequestPermissionsResult; it shares the value 1 with
     * SPLASHY_CAN_IGNORE, but the two are never compared.
     */
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 1;
    private static final String TAG = "StartActivity";
    /**
     * Order matters here, because grantResults comes back in this order and
     * onRequestPermissionsResult reads only index 0, the storage write permission.
     */
    private final String[] requiredPermissions =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION};
    private ImageView image;
    /**
     * Kept so onDestroy can clear the Glide load of the splash image.
     */
    private SimpleTarget simpleTarget;
    private LinearLayout llIgnore;
    private TextView tvIgnoreSplashy;
    private boolean mIsSetGesture = false;
    /**
     * Set true only when the splash image is shown with a countdown; while it is true, login
     * success leaves navigation to the countdown's end unless skip was tapped.
     */
    private boolean splashReady = false;
    /**
     * Set by a tap on the skip area; it tells a later login success to navigate at once.
     */
    private boolean ignoreClicked = false;
    /**
     * Set on login success; a skip tap or a failed splash request navigates only when this is
     * true.
     */
    private boolean autoLoginSucceed = false;
    private SplashyInfoConverter converter = new SplashyInfoConverter();

    /**
     * Picks the next screen from the login state, the first-launch flag, the incoming intent URI
     * and whether the logged-in user has a gesture set, then finishes this activity on every path.
     * For example, logged in with a URI and no gesture follows the link, while logged in with a
     * gesture opens VerifyGestureActivity even if a URI came in.
     */
    private void jumpToMain() {
        boolean firstLaunch = GesturePreferences.isFirstLaunch(HyhApplication.getInstance());
        Uri uri = getIntent().getData();
        // A logged-out first-time user sees WelcomeActivity; a logged-out returning user falls
        // through to the home route at the end.
        if (!User.INSTANCE.isLogin() && firstLaunch) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else if (User.INSTANCE.isLogin()) {
            try {
                // The incoming link is followed only when no gesture is stored for this login
                // name; with a gesture, the link is dropped and verification is shown instead.
                if (uri != null && !GesturePreferences.hasGesture(HyhApplication.getInstance(), User.INSTANCE.getLoginName())) {
                    Logger.debug("xmpush", "startActivity uri: " + uri.toString());
                    String url;
                    try {
                        // The target is the decoded url query parameter of the incoming URI; if
                        // UTF-8 is reported as unsupported, the raw URI string is used instead.
                        url = URLDecoder.decode(uri.getQueryParameter("url"), "UTF-8");
                        Logger.debug("xmpush", "startActvitiy url: " + url);
                    } catch (UnsupportedEncodingException e) {
                        url = uri.toString();
                        Logger.debug("xmpush", "UnsupportedEncodingException, url: " + url);
                    }
                    // A link with the hyh: scheme is started as its own implicit intent; any other
                    // link opens in WebBrowserActivity with the "fromOutside" tag.
                    if (url.startsWith("hyh:")) {
                        startActivity(new Intent(null, Uri.parse(url)));
                        finish();
                    } else {
                        Logger.debug("xmpush", "openWebBrowser: ");
                        WebBrowserActivity.openWebBrowser(this, url, "fromOutside");
                        finish();
                    }
                } else {
                    if (GesturePreferences.hasGesture(HyhApplication.getInstance(), User.INSTANCE.getLoginName())) {
                        Intent intent = new Intent(this, VerifyGestureActivity.class);
                        intent.putExtra(VerifyGestureActivity.VERIFY_SOURCE, 2);
                        Logger.debug(TAG, "start verifyGestureActivity");
                        startActivity(intent);
                        finish();
                    } else {
                        Logger.debug(TAG, "start MainActivity");
                        PageRouter.navigate("/home/home");
                        finish();
                    }
                }
            } catch (Exception e) {
                // Any exception from the logged-in branch is only logged, and the activity
                // finishes without opening another screen.
                Logger.debug(TAG, Log.getStackTraceString(e));
                finish();
            }
        } else {
            PageRouter.navigate("/home/home");
            finish();
        }
    }

    @Override
    protected void initVariables() {
        Logger.debug(TAG, "startActivity init: " + this);
        Logger.debug(TAG, "start activity onCreate");
        // Starts CleanUpService with CLEAN_TARGET set to CLEAN_APK and does not wait for it.
        Intent cleanIntent = new Intent(this.getApplicationContext(), CleanUpService.class);
        cleanIntent.putExtra("CLEAN_TARGET", "CLEAN_APK");
        startService(cleanIntent);
        setIgnoreNetworkStatus(true);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // No layout is set here; setContentView runs only when a splash entry arrives in
        // getSplash.
        setTranslucentStatus();
    }

    @Override
    protected void loadData() {
        // When the signature check is on and fails, a non-cancelable single-button dialog appears
        // whose button finishes the activity and exits the process, and no login or splash request
        // starts.
        if (AppConfig.checkSignature && !SignatureUtils.verifySignature(getApplicationContext())) {
            new CustomDialog.Builder(this)
                    .setMessage("此安装包为盗版，请从正规渠道下载和悦会APP! ")
                    .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            System.exit(0);
                            dialog.dismiss();
                        }
                    }).setCancelable(false).setSingleButton(true).create().show();

        } else if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            // All four permissions must already be granted to reach this point; the login and
            // splash requests then start together, and their callbacks race.
            Logger.info(TAG, "已有权限");
            startAutoLogin();
            getSplash();
        } else {
            // Otherwise a dialog explains the need, and its button requests all four permissions;
            // the answer arrives in onRequestPermissionsResult.
            CustomDialog.Builder builder = new CustomDialog.Builder(this)
                    .setTitle("权限申请");
            // Both branches show the same message and make the same request; they differ only in
            // the log call.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                builder.setMessage("为了保证您正常、安全的使用和悦会应用，我们需要获取访问设备内文件的权限，请点击允许。")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.debug("hk", "未授予权限");
                                dialog.cancel();

                                ActivityCompat.requestPermissions(StartActivity.this,
                                        requiredPermissions, MY_PERMISSIONS_REQUEST_STORAGE);
                            }
                        }).setTip("拒绝后和悦会将无法正常运行").setSingleButton(true).setCanceledOnTouchOutside(false)
                        .create().show();
            } else {
                builder.setMessage("为了保证您正常、安全的使用和悦会应用，我们需要获取访问设备内文件的权限，请点击允许。")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.error(TAG, "未授予权限");
                                dialog.cancel();

                                ActivityCompat.requestPermissions(StartActivity.this,
                                        requiredPermissions, MY_PERMISSIONS_REQUEST_STORAGE);
                            }
                        }).setTip("拒绝后和悦会将无法正常运行").setSingleButton(true).setCanceledOnTouchOutside(false)
                        .create().show();
            }
        }
    }

    /**
     * Starts the automatic login, whose observer callbacks either navigate directly or defer to
     * the splash countdown depending on the shared flags.
     */
    private void startAutoLogin() {
        AccountDataModel.UserInfoModel.autoLogin()
                .b(new Consumer<String>() {
                    @Override
                    public void accept(String userId) {
                        // 开始同步开屏图
                        startSplashSync(userId);
                    }

                    // Starts SplashSyncService with a plain intent; userId is not put on it.
                    public void startSplashSync(String userId) {
                        Intent splashIntent = new Intent(StartActivity.this.getApplicationContext(), SplashSyncService.class);
                        startService(splashIntent);
                    }
                })
                .a(1L, TimeUnit.SECONDS)
                .a(AndroidSchedulers.mainThread())
                .a(new ResultObserver<String>(disposables) {
                    @Override
                    public void onFinish(boolean success) {
                        // A failed login navigates at once, whatever the splash flags say.
                        if (!success) {//autoLogin执行失败
                            jumpToMain();
                        }
                    }

                    @Override
                    public void onRequestSuccess(String result) {
                        Logger.debug(TAG, "autoLogin onSuccess");
                        autoLoginSucceed = true;
                        ToastUtils.show(StartActivity.this, result);
                        Logger.debug(TAG, "splashReady/ignoreClicked: " + splashReady + "/" + ignoreClicked);
                        // Navigates here only when no countdown is running or the user already
                        // tapped skip. With a countdown running and no tap (splashReady true,
                        // ignoreClicked false), the countdown's onComplete navigates instead.
                        if (!splashReady || ignoreClicked) {
                            Logger.debug(TAG, "onFinal true");
                            jumpToMain();
                        }
                    }

                    @Override
                    public void onFailure(HyhResult result) {
                        // Falls back to a fixed message when the result carries no error message.
                        String failureText = result.getErrorMessage() == null ? "自动登录失败" : result.getErrorMessage();
                        ToastUtils.show(StartActivity.this, failureText);
                    }

                    @Override
                    public void onRequestError(Throwable t) {
                        // Only IOException shows a toast; other throwables produce nothing here.
                        if (t instanceof IOException) {
                            Logger.debug(TAG, Log.getStackTraceString(t));
                            ToastUtils.show(StartActivity.this.getApplicationContext(), getResources().getString(R.string.default_io_exception_text));
                        }
                    }
                });

    }

    /**
     * Requests the NEW_SPLASHY menu group and turns its menus into splash entries. It keeps the
     * entries whose time window covers now and picks one at random, and on success it sets the
     * layout and loads that entry's image.
     */
    private void getSplash() {
        AccountDataModel.UserInfoModel
                .loadMenuGroup("NEW_SPLASHY", 0)
                .a(io.reactivex.f.a.a())
                .e(new Function<HyhMenuGroup, SplashyInfoItem>() {
                    // This list belongs to the Function instance, so entries from every group it
                    // processes accumulate in it.
                    List<SplashyInfoItem> items = new ArrayList<>();

                    @Override
                    public SplashyInfoItem apply(HyhMenuGroup group) {
                        for (HyhMenu menu : group.getMenutuple()) {
                            SplashyInfoItem splashyInfo = converter.convert(menu);
                            // The converter may return null for a menu, and such menus are
                            // skipped.
                            if (splashyInfo != null) {
                                // Start and end are compared with System.currentTimeMillis, so
                                // they are epoch milliseconds, and an entry is kept when start <=
                                // now <= end. With start 1000 and end 5000, now 3000 keeps it,
                                // while now 6000 logs and drops it.
                                if (System.currentTimeMillis() < splashyInfo.getStartTime() || System.currentTimeMillis() > splashyInfo.getEndTime()) {
                                    Logger.info(TAG, "Splashy info is ready, but too early/late to display");
                                } else {
                                    items.add(splashyInfo);
                                }
                            }
                        }

                        // Each kept entry is equally likely; if none is kept, nextInt(0) throws
                        // IllegalArgumentException and no entry is returned.
                        return items.get(new Random().nextInt(items.size()));
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .a(r.c_())
                .a(new ResultObserver<SplashyInfoItem>(disposables) {
                    @Override
                    public void onRequestSuccess(final SplashyInfoItem splashyInfo) {
                        Logger.debug(TAG, "get SplashyInfo onSuccess");

                        // The layout is set only on this path, so the views below exist only once
                        // a splash entry has arrived.
                        setContentView(R.layout.activity_start);

                        image = (ImageView) findViewById(R.id.activity_start_image);
                        tvIgnoreSplashy = (TextView) findViewById(R.id.tv_countdown);
                        llIgnore = (LinearLayout) findViewById(R.id.ll_ignore);

                        // Only value 1 makes the skip area clickable. A tap sets ignoreClicked and
                        // navigates now if login has already succeeded; otherwise login success
                        // later sees the flag and navigates.
                        if (splashyInfo.getCanIgnore() == SPLASHY_CAN_IGNORE) {
                            llIgnore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ignoreClicked = true;
                                    if (autoLoginSucceed) {
                                        jumpToMain();
                                    }
                                }
                            });
                        }

                        // An entry with a non-empty activity URL makes the image open that URL in
                        // WebBrowserActivity and finish this activity without going through
                        // jumpToMain.
                        if (!CommonUtils.isEmpty(splashyInfo.getActInfoUrl())) {
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    WebBrowserActivity.openWebBrowser(
                                            StartActivity.this,
                                            splashyInfo.getActInfoUrl(),
                                            "fromOutside");
                                }
                            });
                        }

                        String imageUrl = splashyInfo.getImgUrl();
                        Logger.info("StartActivity", "Splash imageUrl: " + imageUrl);
                        // Glide caches the result on disk but skips the memory cache, and the
                        // returned target is stored so onDestroy can clear it.
                        simpleTarget = Glide.with(StartActivity.this)
                                .load(imageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .skipMemoryCache(true)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                        if (image != null) {
                                            Logger.debug(TAG, "splashy link: " + splashyInfo.getImgUrl());
                                            // GIF handling is chosen by the URL suffix, not by the
                                            // drawable type; if the drawable is not a GifDrawable,
                                            // the cast fails and the resource is shown as a plain
                                            // drawable.
                                            if (splashyInfo.getImgUrl().endsWith(".gif")) {
                                                try {
                                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                                    // -1 表示无限循环播放
                                                    gifDrawable.setLoopCount(-1);
                                                    gifDrawable.start();
                                                    image.setImageDrawable(gifDrawable);
                                                } catch (ClassCastException e) {
                                                    Logger.error(TAG, Log.getStackTraceString(e));
                                                    image.setImageDrawable(resource);
                                                }
                                            } else {
                                                image.setImageDrawable(resource);
                                            }

                                            // A countdown starts only for ignore value 1 or 2 with
                                            // a positive retain time, and splashReady then becomes
                                            // true. Any other case leaves splashReady false, so
                                            // login success navigates at once.
                                            if ((splashyInfo.getCanIgnore() == SPLASHY_CANNOT_IGNORE || splashyInfo.getCanIgnore() == SPLASHY_CAN_IGNORE)
                                                    && splashyInfo.getRetainTime() > 0) {
                                                splashReady = true;
                                                Logger.debug(TAG, "retainTime: " + splashyInfo.getRetainTime());
                                                // The cast binds before the division, so retainTime
                                                // is cut to int and then divided in integer math:
                                                // 3500 gives 3, and 800 gives 0.
                                                startCountdown((int) splashyInfo.getRetainTime() / 1000);
                                            }
                                        }
                                    }

                                });
                    }


                    // Left empty; for a failed request, the navigation decision is made in
                    // onFinish.
                    @Override
                    public void onFailure(HyhResult result) {
                    }

                    @Override
                    public void onRequestError(Throwable t) {
                    }

                    @Override
                    public void onFinish(boolean success) {
                        // A failed splash request navigates only if login has already succeeded;
                        // if login is still pending, its later success sees splashReady false and
                        // navigates then.
                        if (!success && autoLoginSucceed) {
                            Logger.debug(TAG, "Get splashy failed and autoLogin succeeded");
                            jumpToMain();
                        }
                    }

                });
    }

    /**
     * Updates the remaining-time label on each value, navigates on completion, and adds the
     * subscription to disposables.
     */
    private void startCountdown(final int seconds) {
        disposables.a(
                e_2.a(1L, TimeUnit.SECONDS)
                        .b(seconds + 1)
                        .a(AndroidSchedulers.mainThread())
                        .c(new io.reactivex.g.a<Long>() {
                            @Override
                            protected void a() {
                                Logger.debug(TAG, "Timer onStart");
                                super.a();
                            }

                            @Override
                            public void onNext(Long second) {
                                Logger.debug(TAG, "onNext second: " + second);
                                // The label shows seconds minus the received value; with seconds
                                // 3, a value of 1 shows 2s.
                                tvIgnoreSplashy.setText("还剩" + (seconds - second.intValue()) + "s");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                Logger.debug(TAG, "timer onComplete");
                                tvIgnoreSplashy.setVisibility(View.GONE);
                                jumpToMain();
                            }
                        }));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, but the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE: {
                // Only the first result, the storage write permission, is checked. A grant starts
                // login and the splash request, while a denial shows a toast, finishes and exits
                // the process.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.error("hk", "回调：已授予权限");
                    startAutoLogin();
                    getSplash();
                } else {
                    ToastUtils.show(this, "由于权限未授予，无法正常启动APP");
                    this.finish();
                    System.exit(0);
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        Logger.debug(TAG, "startActivity ondestroy: "+this);
        super.onDestroy();
        // simpleTarget is null when no splash image was requested, so the clear is skipped.
        if (simpleTarget != null) {
            Glide.clear(simpleTarget);
        }
    }
}
