/*
 * Runs the About screen: a version label, a server-supplied menu list, a cache-size label with a
 * clear-cache dialog, an update row, and a hidden log-upload trigger on the app icon.
 * initVariables builds the menu adapter, initViews attaches it, and loadData fills it when the
 * "ABOUT" menu group arrives, so the adapter must exist before initViews runs. loadData's version
 * check decides what a click on the update row does. promptUpdateDialog then chooses the dialog's
 * buttons from the response's appupdate code. onResume recomputes the cache size off the main
 * thread each time the screen comes back.
 */
package com.belvazo.hyh.activity.sidebar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.util.CacheUtils;
import com.belvazo.hyh.util.LogUploader;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.PathConstants;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.AppConstants;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonResponse.CheckVersionResponse;
import com.belvazo.hyhcore.model.user.UserInfoModel;
import com.belvazo.hyhcore.service.DownloadService;
import com.belvazo.hyhcore.utils.GesturePreferences;
import com.belvazo.hyhcore.utils.LoginUtils;
import com.belvazo.hyhcore.utils.NetworkUtils;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.adapter.BaseRecyclerAdapter;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.customView.dialog.CustomDialogBuilder;
import com.belvazo.hyhlibrary.customView.update.OnDialogClickListener;
import com.belvazo.hyhlibrary.customView.update.UpdateDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

/**
 * @see: 关于页
 */
public class AboutActivity extends CustomActivity {
    private static final String TAG = "AboutActivity";

    @BindView(R.id.about_title)
    Toolbar mToolbar;

    @BindView(R.id.activity_about_clear_cache)
    TextView tvClearCache;

    @BindView(R.id.about_recyclerview)
    RecyclerView rvAbout;

    @BindView(R.id.iv_update)
    ImageView ivUpdate;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.ll_update)
    LinearLayout llUpdate;

    /**
     * Created with no data in initVariables and only populated after the "ABOUT" menu group loads
     * in loadData, so the list starts out empty.
     */
    private BaseRecyclerAdapter<HyhMenu> menuAdapter;

    //点击次数
    private int mClickCountTime;
    //上次点击的时间
    private long mExitTime;
    //点击5次
    public final static int MAX_TIME = 5;

    /**
     * Hidden trigger: five taps, each within 2000 ms of the previous one, start the log-upload
     * checks. For example, taps at 0, 500, 1000, 1500 and 2000 ms raise the counter 1, 2, 3, 4, 5,
     * and the fifth tap acts.
     */
    @OnClick(R.id.iv_icon)
    public void onClickIcon() {
        long time = System.currentTimeMillis() - mExitTime;
        // A gap over two seconds restarts the count at this tap. mExitTime is refreshed only by
        // taps that fall through to the end of the method, so the gap is measured from the
        // previous non-triggering tap.
        if (time > 2000) {
            mClickCountTime = 1;
        } else {
            mClickCountTime++;
            if (mClickCountTime >= MAX_TIME) {
                if (mClickCountTime >= MAX_TIME) {
                    // Disabling the icon for three seconds blocks a new tap sequence from starting
                    // while the upload prompt is shown.
                    mIvIcon.setEnabled(false);
                    //延迟三秒发生变化
                    mIvIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the screen is gone and the binding
                            // has nulled mIvIcon, hence the null check.
                            if (mIvIcon != null) {
                                mIvIcon.setEnabled(true); //按钮恢复状态
                            }
                        }
                    }, 3000);
                    mClickCountTime = 0;   //设置点击次数为0， 用来消除重复点击数值
                    // Every path from here returns early, so a triggering tap never refreshes
                    // mExitTime.
                    if (!LogUploader.hasLogs()) {
                        //没有日志文件，不进行上传操作
                        ToastUtils.showLong(this, "没有可上传的日志，目前和悦会运行相当稳定");
                        return;
                    }
                    //5次点击是否符合直接上传的条件
                    if (NetworkUtils.isWifi(this)) {
                        // Even on WiFi, the upload only starts when this preference check allows
                        // it. Otherwise the user is asked to try later.
                        if (GesturePreferences.canUploadLog(HyhApplication.getInstance().getApplicationContext())) {
                            //wifi环境:直接上传日志
                            LogUploader.upload(this);
                            ToastUtils.showLong(this, "日志开始上传，谢谢您的反馈");
                            return;
                        } else {
                            //wifi环境:暂不能上传，请稍后再试
                            ToastUtils.showLong(this, "您的上传日志正在分析中，请稍后再试");
                            return;
                        }
                    } else {
                        //非wifi环境:提示切换至WiFi后上传
                        ToastUtils.showLong(this, "上传日志会消耗一小丢丢流量，建议您切换至WiFi环境后上传");
                        return;
                    }
                }
            }
        }
        //更新点击事件的上一次事件时间
        mExitTime = System.currentTimeMillis();
    }

    @Override
    protected void initVariables() {
        // The null data argument leaves the adapter empty until loadData calls setData.
        menuAdapter = new BaseRecyclerAdapter<HyhMenu>(null) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_about;
            }

            @Override
            public void bindItem(ViewHolder holder, final HyhMenu menu, int position) {
                holder.setText(R.id.tv_about, menu.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An item without a link does nothing on click.
                        if (menu.getLink() != null) {
                            //不同的链接，不同的页面
                            if (menu.getLink().startsWith("hyh:")) {
                                // An Intent with no action and only a URI depends on some activity
                                // declaring a filter for the "hyh" scheme. If none matches,
                                // startActivity throws ActivityNotFoundException.
                                Intent activityNameIntent = new Intent(null, Uri.parse(menu.getLink()));
                                startActivity(activityNameIntent);
                            } else if (menu.getLink().startsWith("h5:")
                                    || menu.getLink().startsWith("sso:")
                                    || menu.getLink().startsWith("http:")
                                    || menu.getLink().startsWith("/")) {
                                // The full link, prefix included, goes to the web browser screen
                                // as the "URL" extra. A link matching none of these prefixes is
                                // ignored.
                                Intent intent = new Intent(AboutActivity.this, WebBrowserActivity.class);
                                intent.putExtra("URL", menu.getLink());
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };

        // Starts the tap counter from zero for each new instance of the screen.
        mClickCountTime = 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        // The layout must be set before ButterKnife.bind, because binding looks views up in it.
        // initSupportActionBar needs mToolbar already bound.
        setContentView(R.layout.activity_about);
        unbinder = ButterKnife.bind(this);
        initSupportActionBar(mToolbar, "关于和悦会");

        TextView appVer = (TextView) findViewById(R.id.activity_about_version_number);
        // Prefixes the version name with the app's name. A version name of "2.3.1" gives
        // "和悦会2.3.1".
        appVer.setText(String.format("和悦会%1$s", CommonUtils.getVersionName()));

        //初始化菜单
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAbout.setAdapter(menuAdapter);
        rvAbout.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts 0.7 dp to pixels and truncates the result. At a density of 3.0 this is 2.1,
            // stored as 2 px.
            int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .7f, getResources().getDisplayMetrics());
            Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                dividerPaint.setColor(getResources().getColor(R.color.dividing_line));
                // The loop stops one short of the child count, so the last visible child gets the
                // bottom offset but no line drawn under it.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View v = parent.getChildAt(i);
                    c.drawRect(0, v.getBottom(), parent.getWidth(), v.getBottom() + dividerHeight, dividerPaint);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves dividerHeight pixels under every item so onDraw has space to paint the
                // line.
                outRect.bottom = dividerHeight;
            }
        });

        //清除缓存
        tvClearCache.setText("清除缓存: -M");
        // The label reads "-M" until onResume computes the real size. The click asks for
        // confirmation before clearing anything.
        tvClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CustomDialogBuilder builder = new CustomDialogBuilder(AboutActivity.this);
                builder.setTitle("清除缓存");
                builder.setMessage("亲，确定清空和悦会APP本地缓存数据？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clears the in-memory cache first, then deletes the entries directly
                        // inside CACHE_DIR. listFiles returns null when the path is not a readable
                        // directory, and then nothing is deleted.
                        AppConstants.getInstance().clearCache();
                        File f = new File(PathConstants.CACHE_DIR);
                        File[] files = f.listFiles();
                        if (files != null) {
                            // File.delete removes only files and empty directories. Its boolean
                            // result is ignored, so non-empty subfolders stay.
                            for (File file : files) {
                                file.delete();
                            }
                        }
                        builder.dismiss();
                        ToastUtils.showShort(AboutActivity.this, "缓存清除成功");
                        // The label is set to 0M directly instead of re-measuring. The next
                        // onResume shows the measured size.
                        tvClearCache.setText("清除缓存: 0M");
                    }
                });
                builder.create().show();
            }
        });

    }

    @Override
    protected void loadData() {
        // Results are delivered on the main thread because the callbacks change views. Passing
        // disposables to ResultObserver ties the subscription to the activity's disposable
        // container.
        UserInfoModel.checkVersion().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CheckVersionResponse>(disposables) {
                    // Each subscription creates its own loading dialog, shown in onStartLoading
                    // and dismissed in onFinishLoading.
                    LoadingDialog loadingDialog = new LoadingDialog(AboutActivity.this);

                    @Override
                    public void onResult(final CheckVersionResponse result) {
                        Logger.d(TAG, "checkVersion - onSuccess");
                        // An appversion of 0 means no newer version. The badge is hidden and a
                        // click only shows a toast. Any other value shows the badge and passes the
                        // whole response to promptUpdateDialog on click.
                        if (result.getAppversion() == 0) {//不能升级
                            ivUpdate.setVisibility(View.GONE);
                            //修改该模块的点击事件
                            llUpdate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ToastUtils.showShort(AboutActivity.this, "已更新到最新版本");
                                }
                            });
                        } else {//可升级
                            ivUpdate.setVisibility(View.VISIBLE);
                            llUpdate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    promptUpdateDialog(result);
                                }
                            });
                        }
                    }

                    // On failure, or on the exception below, this observer attaches no click
                    // listener to llUpdate.
                    @Override
                    public void onFailure(HyhResult result) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onStartLoading() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onFinishLoading(boolean success) {
                        loadingDialog.dismiss();
                    }
                });

        // Loads the menu group keyed "ABOUT" and swaps it into the adapter. Adding the observer to
        // disposables lets the activity cancel it.
        disposables.add(UserInfoModel.getMenuGroup("ABOUT", 0)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<HyhMenuGroup>() {
                    @Override
                    public void onSuccess(HyhMenuGroup menuGroup) {
                        Logger.v(TAG, "menu of aboutActivity updated");
                        // setData only replaces the list, so notifyDataSetChanged is needed for
                        // the RecyclerView to redraw.
                        menuAdapter.setData(menuGroup.getMenutuple());
                        menuAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Hands the download URL and formatted version to DownloadService under the keys "URL" and
     * "VERSION". The application context is used, so the request does not hold a reference to this
     * screen.
     */
    private void startDownloadService(String downloadUrl, String version) {
        Intent intent = new Intent(getApplication(), DownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", downloadUrl);
        bundle.putString("VERSION", version);
        Logger.e("webtag", "url: " + downloadUrl);
        intent.putExtras(bundle);
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cache size is measured on the io scheduler and written to the label on the main
        // thread. It runs on every resume, so the label refreshes after returning from other
        // screens.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                e.onSuccess(CacheUtils.getCacheSize(getApplicationContext()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String cacheString) {
                        tvClearCache.setText(String.format(Locale.getDefault(), "清除缓存:%1$s", cacheString));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * 升级弹窗
     *
     * @param checkVersion
     */
    private void promptUpdateDialog(final CheckVersionResponse checkVersion) {
        // appupdate selects the dialog. Values 3 and 4 open appupUrl externally. Values 1 and 2
        // use DownloadService, either starting it at once or waiting for the user's tap. Values 2
        // and 4 make the dialog forced.
        final int appVersion = checkVersion.getAppversion();
        final String appversiondesc = checkVersion.getAppversiondesc();
        final String appUpUrl = checkVersion.getAppupurl();
        final int appupdate = checkVersion.getAppupdate();
        final boolean isForced = appupdate == 2 || appupdate == 4; //标记是不是强制升级

        final UpdateDialog dialog = new UpdateDialog(this);
        dialog.setVersionName(CommonUtils.formatVersion(appVersion))
                .setDescription(appversiondesc)
                .setForced(isForced);

        // Value 4 has only the update button, which also exits. Value 3 adds a "later" button.
        if (appupdate == 3 || appupdate == 4) {
            //更新按钮
            dialog.setPositiveButton(CommonUtils.getUpdateButtonText(appupdate), new OnDialogClickListener() {
                @Override
                public void onClick(boolean isChecked) {
                    CommonUtils.openUrl(AboutActivity.this, appUpUrl);
                    if (appupdate == 4) {
                        //退出
                        Logger.d("updateVersion", "exitApplication");
                        // exitApplication runs before finish, so the whole app is left, not only
                        // this screen.
                        exitApplication();
                        finish();
                    }
                }
            });
            //只有 appupdate 为 3 时才会出现"以后再说"
            if (appupdate == 3) {
                // If the dialog's checkbox is ticked, this version is saved under
                // "last_update_hint". Nothing is saved otherwise.
                dialog.setNegativeButton("以后再说", new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isChecked) {
                        if (isChecked) {
                            //更新提示值为当前要更新的app版本
                            SharedPreferences.Editor sf = PreferenceManager.getDefaultSharedPreferences(HyhApplication.getInstance()).edit();
                            sf.putInt("last_update_hint", appVersion);
                            sf.apply();
                        }
                    }
                });
            }
            dialog.create().show();
        } else {
            // Single.just evaluates getRandomNumber immediately on the calling thread. subscribeOn
            // does not move that call, only the subscription.
            Single.just(LoginUtils.getRandomNumber(User.INSTANCE.getLoginName())).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .filter(new Predicate<Integer>() {
                        @Override
                        public boolean test(Integer randnum) {
                            // The value is dropped only when it is 0 and the device is on WiFi,
                            // which leads to onComplete and an automatic download. Every other
                            // case, such as 0 on mobile data or 7 on WiFi, reaches onSuccess,
                            // where the user starts the download.
                            return randnum != 0 || !NetworkUtils.isWifi(AboutActivity.this);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MaybeObserver<Integer>() {
                        public void onSubscribe(Disposable d) {

                        }

                        // Manual download path: the dialog's buttons are added here, and the
                        // download starts only when the user taps.
                        public void onSuccess(Integer integer) {
                            Logger.d(TAG, "onSuccess");
                            switch (checkVersion.getAppupdate()) {
                                case 1://非自动下载 && 非强制升级
                                    dialog
                                            .setPositiveButton("立即下载", new OnDialogClickListener() {
                                                @Override
                                                public void onClick(boolean isChecked) {
                                                    // If a matching package is already downloaded, it is
                                                    // installed. Only when installIfDownloaded returns
                                                    // false is the download started.
                                                    if (!CommonUtils.installIfDownloaded(AboutActivity.this, CommonUtils.formatVersion(appVersion), true)) {
                                                        //没有可安装的安装包时才下载
                                                        startDownloadService(appUpUrl, CommonUtils.formatVersion(appVersion));
                                                    }
                                                }
                                            })
                                            .setNegativeButton("以后再说", new OnDialogClickListener() {
                                                @Override
                                                public void onClick(boolean isChecked) {
                                                    if (isChecked) {//记录本次提示的更新版本
                                                        SharedPreferences.Editor sf = PreferenceManager
                                                                .getDefaultSharedPreferences(HyhApplication.getInstance()).edit();
                                                        sf.putInt("last_update_hint", appVersion);
                                                        sf.apply();
                                                    }
                                                }
                                            });
                                    break;
                                case 2://非自动下载 && 强制升级
                                    // The forced variant has no "later" button. It installs or
                                    // downloads, then exits the app.
                                    dialog.setPositiveButton("退出并下载最新版本", new OnDialogClickListener() {
                                        @Override
                                        public void onClick(boolean isChecked) {
                                            if (!CommonUtils.installIfDownloaded(AboutActivity.this, CommonUtils.formatVersion(appVersion), true)) {
                                                //没有可安装的安装包时才下载
                                                startDownloadService(appUpUrl, CommonUtils.formatVersion(appVersion));
                                            }
                                            //exit
                                            exitApplication();
                                        }
                                    });
                                    break;
                                // Any other appupdate value is logged and no dialog is shown.
                                default:
                                    Logger.e("AboutActivity", "weird appupdate: " + checkVersion.getAppupdate());
                                    return;
                            }
                            dialog.setForced(isForced).create().show();
                        }

                        public void onError(Throwable e) {

                        }

                        // Automatic path: the download starts before the switch, so it also runs
                        // for unexpected appupdate values that then show no dialog.
                        @Override
                        public void onComplete() {
                            Logger.d(TAG, "onComplete: begin downloading service");
                            startDownloadService(checkVersion.getAppupurl(), CommonUtils.formatVersion(checkVersion.getAppversion()));
                            switch (checkVersion.getAppupdate()) {
                                case 1://自动下载 && 非强制升级
                                    Logger.v("AboutActivity", "Wifi + Autodownload + NormalUpdate");
                                    dialog.setPositiveButton("立即下载", new OnDialogClickListener() {
                                        @Override
                                        public void onClick(boolean isChecked) {
                                            // The button here only tries to install the package
                                            // being downloaded. It does not start another
                                            // download.
                                            CommonUtils.installIfDownloaded(AboutActivity.this, CommonUtils.formatVersion(appVersion), true);
                                        }
                                    });
                                    break;
                                case 2:
                                    Logger.v("AboutActivity", "Wifi + AutoDownload + ForceUpdate");
                                    dialog.setPositiveButton("退出并下载最新版本", new OnDialogClickListener() {
                                        @Override
                                        public void onClick(boolean ischecked) {
                                            CommonUtils.installIfDownloaded(AboutActivity.this, CommonUtils.formatVersion(appVersion), true);
                                            exitApplication();
                                        }
                                    });
                                    break;
                                default:
                                    Logger.e("AboutActivity", "weird appupdate: " + checkVersion.getAppupdate());
                                    return;
                            }
                            // setForced is applied again right before showing, using the flag
                            // computed from appupdate.
                            dialog.setForced(isForced).create().show();
                        }
                    });
        }
    }
}
