/*
 * Hosts a web game in a full-screen WebView and connects it to app login and contact data.
 * loadData reads the "GAME" menu group, takes its first child's link, keeps it only if it contains
 * "fish" and a non-zero menuid, and loads a server "/h5/sso?menuid=..." address built from it. The
 * page calls back through JsBridge, registered as "hyh", to report SSO login, page through contact
 * lists and add or delete friends or open an SMS invite. The shared gameProgressStatus string is
 * set by page starts, a timeout timer, the SSO callback and load errors. onResume and onPause read
 * it to decide whether to reload the SSO address or blank the page, and GameHandler moves network
 * results and delayed launches onto the thread that created the activity.
 */
package com.belvazo.hyh.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyh.entity.Contact;
import com.belvazo.hyh.entity.ContactDownstream;
import com.belvazo.hyh.entity.ModifyFriendResponse;
import cn.kruan.moduleglue.ModuleRegistry;
import com.belvazo.hyhmodulehub.auth.ModuleLauncher;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.AppUrlProvider;
import com.belvazo.hyhcore.menu.MenuRepository;
import com.belvazo.hyhcore.menu.model.Menu;
import com.belvazo.hyhcore.menu.model.MenuGroup;
import com.belvazo.hyhcore.entity.JsonRequest.ContactDownStreamRequest;
import com.belvazo.hyhcore.entity.JsonRequest.ContactModifyRequest;
import com.belvazo.hyhcore.entity.JsonResponse.ContactDownStreamResponse;
import com.belvazo.hyhcore.entity.SSOLogin;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhcommon.utils.CommonUtils;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhlibrary.util.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends CustomActivity {
    private static final String TAG = "GameActivity";
    /**
     * Stays null until the first server page starts or loadData fails. onResume and onPause
     * compare with constant.equals(status), so a null status matches none of their branches.
     */
    private String gameProgressStatus;
    public static String GAME_LOADING_READY = "ready";
    public static String GAME_LOADING_TIMEOUT = "timeout";
    /**
     * The value is spelled "contiune", but every check compares against this constant, so the
     * spelling has no effect inside this class.
     */
    public static String GAME_LOADING_CONTINUED = "contiune";
    public static String GAME_LOADING_FINISHED = "finish";

    /**
     * Raw menu link saved by loadData, in the form "<link>;menuid=<n>". onResume and handler
     * message 0 re-split it to rebuild the SSO address.
     */
    private String gameUrl;

    private WebView mWebView;
    private boolean isActivityVisible;

    private LoadingDialog loadingDialog;
    public static final String ACTIVITY_URL = "activity_url";
    public static final String GAMEMENUENNAME = "GAME";
    /**
     * Set once the SMS invite screen is launched, so the pause it causes keeps a finished game
     * page loaded instead of blanking it. That same onPause clears it again.
     */
    boolean isFromMessage = false;
    private static final String INVITATION_URL_SUFFIX = "/static/actIntro/fishing.html";
    private LinearLayout mLlBottom;
    private ImageView mIvExitFullScreen;
    private ImageView mIvSetFullScreen;
    private TextView mTvSetFullScreen;
    private ImageView mIvExitGame;
    private TextView mTvExitGame;
    private boolean mFullScreen;

    /**
     * JavaScript function name passed to getFriendsContactsInfoList; handler message 1 calls it
     * with jsonFetchListResponse.
     */
    private String callbackFunction;
    private String jsonFetchListResponse;
    /**
     * Returned by addOrDeleteFriend. It is only overwritten when a result is converted, so a call
     * that converts nothing returns the previous call's value, or null.
     */
    private String jsonAddFriendResponse;
    /**
     * Parsed from the text after the first ';' in the menu link. The default 0 is passed to
     * CommonUtils.parseInt, and loadData rejects links whose menuid is 0.
     */
    private int menuid;

    /**
     * Delay in milliseconds before the load-timeout task first runs. After that it repeats every
     * 1000 ms until cancelled.
     */
    private int timeout = 5000;
    private Timer timer;
    /**
     * Created with the activity, so its messages are handled on the thread that built the
     * activity. Bridge and network callbacks go through it to reach the WebView.
     */
    private GameHandler mHandler = new GameHandler(this);

    /**
     * Holds the activity only through a WeakReference. Queued or delayed messages then do not keep
     * a destroyed activity alive, and they are dropped once it has been collected.
     */
    private static class GameHandler extends Handler {
        private WeakReference<GameActivity> activityRef;

        public GameHandler(GameActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            String hint = msg.getData().getString("hint", "请重新获取验证码");
            switch (msg.what) {

                case 0:
                    if (activityRef.get().isActivityVisible) {
                        Logger.e("web", "GET_MENU_SUCCESS: visbile, load url");
                        if (activityRef.get().gameUrl != null && !activityRef.get().gameUrl.equals("")) {
                            Logger.e("web", "gameUrl: " + activityRef.get().gameUrl);
                            if (activityRef.get().gameUrl.contains(";")) {
                                String[] urlList = activityRef.get().gameUrl.split(";");
                                // Needs text after the first ';'. String.split drops trailing
                                // empty parts, so "x;" yields one element and index 1 throws.
                                activityRef.get().menuid = CommonUtils.parseInt(urlList[1].replaceFirst("menuid=", ""), 0);
                                // The millisecond timestamp makes each SSO address distinct, so
                                // the LOAD_CACHE_ELSE_NETWORK mode set in initWebView cannot serve
                                // an earlier copy.
                                String ssoUrl = AppUrlProvider.getServerUrl(activityRef.get()) + "/h5/sso?menuid=" + activityRef.get().menuid + "&timestamp=" + System.currentTimeMillis();
                                Logger.e("web", "read_loadUrl: " + ssoUrl);
                                activityRef.get().mWebView.loadUrl(ssoUrl);
                            } else {
                                activityRef.get().mWebView.loadUrl(activityRef.get().gameUrl);
                            }
                        }
                    } else {
                        Logger.e("web", "GET_MENU_SUCCESS: invisbile, do nothing");
                    }
                    break;
                case 1:
                    // Backslashes are doubled before single quotes are escaped. Reversing the
                    // order would double the backslashes added for quotes: it's becomes it\'s, but
                    // would become it\\'s. The JSON reaches JavaScript with one space on each
                    // side.
                    activityRef.get().mWebView.loadUrl("javascript:" + activityRef.get().callbackFunction + "(\' " + activityRef.get().jsonFetchListResponse.replace("\\", "\\\\").replace("\'", "\\\'") + " \')");
                    break;

                // Message 2 comes from the "hyh" scheme handler after a 2000 ms delay. It hides
                // the loading dialog and opens the URL as an intent with no action, only data.
                case 2: {
                    if (activityRef.get().loadingDialog != null) {
                        activityRef.get().loadingDialog.dismiss();
                    }
                    String url = msg.getData().getString(ACTIVITY_URL);
                    Intent intent = new Intent(null, Uri.parse(url));
                    activityRef.get().startActivity(intent);
                    break;
                }
            }
        }
    }

    /**
     * JavaScript on the page reaches these methods under the name "hyh" registered in initWebView.
     * Results for the page either come back as return values or are pushed to the page through
     * mHandler.
     */
    class JsBridge {
        @JavascriptInterface
        public String checkSSOLoginStatus(String ssosign, int sidvalid, int lastupdate) {
            SSOLogin mSSOInfo = new SSOLogin();
            mSSOInfo.setERRORCODE(0);
            mSSOInfo.setSsosingle(ssosign);
            mSSOInfo.setSidvalid(sidvalid);
            mSSOInfo.setLastupdate(lastupdate);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Setting FINISHED also stops a timer task that is already running from turning the
            // status into TIMEOUT, because the task checks this value first.
            gameProgressStatus = GAME_LOADING_FINISHED;
            timer.cancel();
            timer.purge();
            return JsonUtils.toJson(mSSOInfo);
        }

        @JavascriptInterface
        public void getFriendsContactsInfoList(int friendsflag, String callbackfuncname, boolean firstflag, int previous) {
            try {
                Logger.d("rxjava", "getFriendsContactsInfoList");
                callbackFunction = callbackfuncname;
                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                int operateType = 0;
                int lastupdate = 1;
                int querycode = mPrefs.getInt("non_friend_list_query_code", 0);
                if (friendsflag == 1) {
                    operateType = 2001;
                    lastupdate = mPrefs.getInt("non_friend_in_hyh_list_last_update", 1);
                    querycode = mPrefs.getInt("non_friend_in_hyh_list_query_code", 0);
                } else if (friendsflag == 2) {
                    operateType = 1002;
                    lastupdate = mPrefs.getInt("friend_list_last_update", 1);
                    querycode = mPrefs.getInt("friend_list_query_code", 0);
                } else if (friendsflag == 3) {
                    operateType = 2003;
                    lastupdate = mPrefs.getInt("non_friend_out_hyh_list_last_update", 1);
                    querycode = mPrefs.getInt("non_friend_out_hyh_list_query_code", 0);
                } else if (friendsflag == 4) {
                    operateType = 2010;
                    lastupdate = mPrefs.getInt("non_friend_list_last_update", 1);
                    querycode = mPrefs.getInt("non_friend_list_query_code", 0);
                }
                // A first request always sends query code 0, whatever code the last response
                // saved.
                if (firstflag) {
                    querycode = 0;
                }
                ContactDownStreamRequest request = new ContactDownStreamRequest()
                        .setOperatetype(operateType)
                        .setQuerycode(querycode)
                        .setCurpage(previous)
                        .setPerpage(5)
                        .setLastupdate(lastupdate);
                // No schedulers are applied, so the callbacks run on whatever thread the API call
                // emits on. That is why the result reaches the WebView through handler message 1.
                RemoteHelper.INSTANCE.getApiService().fetchContacts(request)
                        .subscribe(new SingleObserver<ContactDownStreamResponse>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                // Added to the disposables container inherited from
                                // CustomActivity.
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(ContactDownStreamResponse response) {
                                Logger.d("rxjava", "ContactDownStreamResponse onSuccess");
                                ContactDownstream contactDownstream = new ContactDownstream();
                                contactDownstream.setErrorcode(0);
                                contactDownstream.setCurrecord(response.getCurrecord());
                                contactDownstream.setCurpage(response.getCurpage());
                                contactDownstream.setRecordtotal(response.getRecordtotal());
                                contactDownstream.setTotalpage(response.getTotalpage());
                                // Copies the object's own switch status back into itself, not a
                                // value from the response.
                                contactDownstream.setSwitchstatus(contactDownstream.getSwitchstatus());
                                List<Contact> contacts = new ArrayList<>();
                                List<ContactDownStreamResponse.ContactsynclistBean> contactsynclist = response.getContactsynclist();
                                if (contactsynclist != null && contactsynclist.size() > 0) {
                                    for (ContactDownStreamResponse.ContactsynclistBean centactInfo : contactsynclist) {
                                        Contact info = new Contact();
                                        info.setUsername(centactInfo.getUsername());
                                        info.setUsertelnum(centactInfo.getUsertelnum());
                                        info.setSsosign(centactInfo.getSsosign());
                                        info.setLastupdate(centactInfo.getLastupdate());
                                        contacts.add(info);
                                    }
                                }
                                contactDownstream.setContacts(contacts);
                                jsonFetchListResponse = JsonUtils.toJson(contactDownstream);
                                mHandler.sendEmptyMessage(1);
                                // Saves, under the keys for this friendsflag, the current time in
                                // whole seconds (which fits in an int) and the server's query
                                // code. The next request for the same list sends them back.
                                SharedPreferences.Editor shareEdit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                if (friendsflag == 1) {
                                    shareEdit.putInt("non_friend_in_hyh_list_last_update", (int) (System.currentTimeMillis() / 1000));
                                    shareEdit.putInt("non_friend_in_hyh_list_query_code", response.getQuerycode());
                                    shareEdit.apply();
                                } else if (friendsflag == 2) {
                                    shareEdit.putInt("friend_list_last_update", (int) (System.currentTimeMillis() / 1000));
                                    shareEdit.putInt("friend_list_query_code", response.getQuerycode());
                                    shareEdit.apply();
                                } else if (friendsflag == 3) {
                                    shareEdit.putInt("non_friend_out_hyh_list_last_update", (int) (System.currentTimeMillis() / 1000));
                                    shareEdit.putInt("non_friend_out_hyh_list_query_code", response.getQuerycode());
                                    shareEdit.apply();
                                } else if (friendsflag == 4) {
                                    shareEdit.putInt("non_friend_list_last_update", (int) (System.currentTimeMillis() / 1000));
                                    shareEdit.putInt("non_friend_list_query_code", response.getQuerycode());
                                    shareEdit.apply();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    HyhResult result = HyhResult.Companion.fromException(e);
                                    if (result != null) {
                                        ContactDownstream contactDownstream = new ContactDownstream();
                                        contactDownstream.setErrorcode(90002);
                                        contactDownstream.setErrormsg(result.getMessage());
                                        jsonFetchListResponse = JsonUtils.toJson(contactDownstream);
                                        mHandler.sendEmptyMessage(1);
                                    }
                                } catch (Exception e1) {

                                }
                            }
                        });
            } catch (Exception e) {
                Logger.d("gameActivity", "error: " + Log.getStackTraceString(e));
            }
        }

        @JavascriptInterface
        public String addOrDeleteFriend(int operatetype, String usertelnum, String ssosign) {
            try {
                if (ssosign == null || "".equals(ssosign)) {
                    // no account to modify: invite the contact by SMS instead
                    String url = AppUrlProvider.getServerUrl(GameActivity.this) + INVITATION_URL_SUFFIX;
                    try {
                        // ACTION_SENDTO with "smsto:" opens an SMS composer. The "address" extra
                        // supplies the number, and the body is fixed invitation text with the
                        // server URL plus INVITATION_URL_SUFFIX on a new line.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                        String info = "钓大鱼得成就，使用流量还可收获和金豆，星海通信用户专属福利！精彩活动，更多流量，尽在乐享汇:" + "\n" + url;
                        intent.putExtra("sms_body", info);
                        intent.putExtra("address", usertelnum);
                        startActivity(intent);
                        // Set only after startActivity returns, so when no SMS app can be launched
                        // the flag stays false and only the toast is shown.
                        isFromMessage = true;
                    } catch (Exception e) {
                        ToastUtils.show(GameActivity.this, "拉起短信发送界面失败!");
                    }
                } else {
                    ContactModifyRequest request = new ContactModifyRequest()
                            .setOperatetype(operatetype)
                            .setSsosign(ssosign);
                    Throwable error = RemoteHelper.INSTANCE.getApiService().modifyContact(request)
                            .subscribeOn(Schedulers.trampoline())
                            .blockingGet();
                    // A HyhResult with a next value is reported as code 0 with the "added"
                    // message. Any other result is reported as 90001 with the result's message. A
                    // null value or a null result leaves jsonAddFriendResponse as it was.
                    if (error != null) {
                        HyhResult result = HyhResult.fromException(error);
                        if (result != null) {
                            if (result.getNext() != null) {
                                ModifyFriendResponse modifyFriendResponse = new ModifyFriendResponse();
                                modifyFriendResponse.setErrorcode(0);
                                modifyFriendResponse.setErrormsg("添加成功");
                                jsonAddFriendResponse = JsonUtils.toJson(modifyFriendResponse);
                            } else {
                                ModifyFriendResponse modifyFriendResponse = new ModifyFriendResponse();
                                modifyFriendResponse.setErrorcode(90001);
                                modifyFriendResponse.setErrormsg(result.getMessage());
                                jsonAddFriendResponse = JsonUtils.toJson(modifyFriendResponse);
                            }
                        }
                    }
                }
                return jsonAddFriendResponse;
            } catch (Exception e) {
                // On any exception the method still returns the field, which may hold an earlier
                // call's JSON.
                return jsonAddFriendResponse;
            }
        }
    }

    @Override
    protected void initVariables() {
        // Set before loadData runs, because loadData's visibility filter reads this flag.
        isActivityVisible = true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Hides the system status bar for the whole window. mFullScreen and the bottom bar are a
        // separate, in-app full-screen state.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        mLlBottom = findViewById(R.id.ll_game_bottom);
        mIvExitFullScreen = findViewById(R.id.iv_exit_fullscreen);
        mIvExitGame = findViewById(R.id.iv_exit_game);
        mTvExitGame = findViewById(R.id.tv_exit_game);
        mTvSetFullScreen = findViewById(R.id.tv_set_fullscreen);
        mIvSetFullScreen = findViewById(R.id.iv_set_fullscreen);
        mWebView = findViewById(R.id.wv_game);

        // The exit-full-screen icon brings back the bottom bar. Both exit controls finish the
        // activity, and both full-screen controls hide the bar.
        mIvExitFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNonFullScreenState();
            }
        });
        mIvExitGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvExitGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvSetFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFullScreenState();

            }
        });
        mIvSetFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFullScreenState();
            }
        });

        // Created before initWebView, since onPageStarted shows it and checkSSOLoginStatus
        // dismisses it.
        loadingDialog = new LoadingDialog(this);

        initWebView();

    }

    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript must be on for the game page and for the "hyh" bridge added at the end of
        // this method.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // 1024 * 1024 * 50 = 52,428,800 bytes of app cache, stored in the app-private "appcache"
        // directory.
        mWebSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        mWebSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        mWebSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {

                // "hyh" URLs are never loaded by the WebView, because the method returns true. One
                // containing "com.hyh.login" shows a network-error toast and closes the game. Any
                // other is handed to handler message 2 to launch as an intent after 2000 ms.
                if (url.startsWith("hyh")) {
                    /*进行协议栈|私有协议 解析*/
                    Logger.e("web", "重定向, url: " + url);
                    if (url.contains("com.hyh.login")) {
                        try {
                            ToastUtils.show(GameActivity.this, "网络异常，请重新打开页面");
                        } catch (Exception e) {

                        }
                        finish();
                    } else {
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putString(ACTIVITY_URL, url);
                        msg.setData(data);
                        msg.what = 2;
                        mHandler.sendMessageDelayed(msg, 2000);
                    }
                    return true;
                } else if (url.startsWith("fish")) {
                    String fishUrl = url.replaceFirst("fish://", "").replaceFirst("/", "://");
                    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(GameActivity.this);
                    int renderMode = mPrefs.getInt("renderMode", 1);
                    if (renderMode == 1 || renderMode == 2) {
                        if (fishUrl.contains("?")) {
                            fishUrl = fishUrl + "&renderMode=" + renderMode;
                        } else {
                            fishUrl = fishUrl + "?renderMode=" + renderMode;
                        }
                    }
                    Logger.e("web", "fishUrl: " + fishUrl);
                    // Only addresses under the app server URL followed by '/' are loaded.
                    // Returning true still blocks the WebView's own navigation, so any other fish
                    // link loads nothing.
                    if (fishUrl.startsWith(AppUrlProvider.getServerUrl(GameActivity.this) + "/")) {
                        GameActivity.this.mWebView.loadUrl(fishUrl);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView mWebView, String url, Bitmap favicon) {
                // Only pages whose URL contains the server host show the loading dialog and
                // restart the timeout. Cancelling the old timer first means only one timeout task
                // runs at a time.
                if (url.contains(AppUrlProvider.getServerHost(mWebView.getContext()))) {
                    if (loadingDialog != null) {
                        try {
                            loadingDialog.show();
                        } catch (Exception e) {
                        }

                    }
                    gameProgressStatus = GAME_LOADING_CONTINUED;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    timer = new Timer();
                    final TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (!gameProgressStatus.equals(GAME_LOADING_FINISHED)) {
                                timer.cancel();
                                timer.purge();
                                gameProgressStatus = GAME_LOADING_TIMEOUT;
                            }
                        }
                    };
                    // The task first runs after timeout (5000 ms) and then every 1000 ms on the
                    // timer's thread. It stops itself and marks TIMEOUT the first time the status
                    // is not FINISHED; otherwise it keeps checking until checkSSOLoginStatus or
                    // onDestroy cancels it.
                    timer.schedule(task, timeout, 1000);
                }
                super.onPageStarted(mWebView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView mWebView, String url) {
                if (url.contains(AppUrlProvider.getServerHost(mWebView.getContext()))) {
                    // A finished server page only sets CONTINUED, replacing an earlier TIMEOUT.
                    // FINISHED comes solely from the page calling checkSSOLoginStatus.
                    gameProgressStatus = GAME_LOADING_CONTINUED;
                }
                super.onPageFinished(mWebView, url);
            }
        });
        // The page sees the JsBridge methods as window.hyh.
        mWebView.addJavascriptInterface(new JsBridge(), "hyh");
    }

    /**
     * onKeyDown treats a hidden bottom bar as the full-screen state.
     */
    private void setFullScreenState() {
        mIvExitFullScreen.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.GONE);
        mFullScreen = true;
    }

    private void setNonFullScreenState() {
        mLlBottom.setVisibility(View.VISIBLE);
        mIvExitFullScreen.setVisibility(View.GONE);
        mFullScreen = false;
    }


    @Override
    protected void loadData() {
        // runBlocking waits for the suspending MenuRepository.loadNew call inside a callable run
        // on an io thread. The group's children become a stream, and only the first child is kept.
        disposables.add(Observable.fromCallable(() -> (MenuGroup) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> MenuRepository.INSTANCE.loadNew(GAMEMENUENNAME, true, continuation)))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<MenuGroup, ObservableSource<Menu>>() {
                    @Override
                    public ObservableSource<Menu> apply(MenuGroup hyhMenuGroup) throws Exception {
                        return Observable.fromIterable(hyhMenuGroup.getChildren());
                    }
                })
                .take(1L)
                .singleOrError()
                .map(new Function<Menu, String>() {
                    @Override
                    public String apply(Menu hyhMenu) throws Exception {
                        Logger.d(TAG, "get menu successfully, start mapping");
                        return hyhMenu.getUrl().getSource();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        Logger.d(TAG, "check url availability: " + s);
                        String link = s;
                        // A link without ';' throws at index 1, which also ends in onError.
                        // Otherwise a link passes only if it contains "fish" anywhere and its
                        // menuid parses to non-zero.
                        String[] urlList = link.split(";");
                        int menuid = CommonUtils.parseInt(urlList[1].replaceFirst("menuid=", ""), 0);
                        return link.contains("fish") && menuid != 0;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // handle something wrong with the url
                        Logger.e(TAG, "something wrong with the link");
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Reads the visibility flag on the io thread at the moment the link
                        // arrives.
                        return isActivityVisible;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // visibility check failed
                        Logger.e(TAG, "GET_MENU_SUCCESS: invisible, do nothing");
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String link) throws Exception {
                        // The raw link is kept so onResume can rebuild a fresh SSO address later.
                        gameUrl = link;
                        String resultLink;
                        if (link.contains(";")) {
                            String[] urlList = link.split(";");
                            menuid = CommonUtils.parseInt(urlList[1].replaceFirst("menuid=", ""), 0);
                            resultLink = AppUrlProvider.getServerUrl(GameActivity.this) + "/h5/sso?menuid=" + menuid + "&timestamp=" + System.currentTimeMillis();
                            Logger.d(TAG, "final link: " + resultLink);
                        } else {
                            resultLink = link;
                            Logger.d(TAG, "transparent final link: " + link);
                        }
                        return resultLink;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableMaybeObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.d(TAG, "Pre-process Successfully, start loading");
                        mWebView.loadUrl(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("web", "initV, progress: game_ready");
                        gameProgressStatus = GAME_LOADING_READY;
                    }

                    // An empty result loads nothing and leaves the status unchanged.
                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a signed-in user the login screen from the registered ModuleLauncher is started,
        // and the method returns before marking the activity visible or reloading the game.
        if (UserRepository.INSTANCE.getCurrentUser() == null) {
            Logger.e("web", "game_fragment_visible: start loginActivity");
            ModuleLauncher authService = ModuleRegistry.getInstance().getService(ModuleLauncher.class);
            if(authService != null) {
                startActivity(authService.createIntent(this, null));
            }
            return;
        }
        isActivityVisible = true;
        Logger.e("web", "GameActivity onResume, progress: " + gameProgressStatus);
        // READY and TIMEOUT both rebuild the SSO address from the saved gameUrl with a new
        // timestamp. CONTINUED and FINISHED leave the current page alone.
        if (GAME_LOADING_READY.equals(gameProgressStatus)) {
            Logger.e("web", "game_ready");
            if (gameUrl != null && !"".equals(gameUrl) && gameUrl.contains(";")) {
                String[] urlList = gameUrl.split(";");
                menuid = CommonUtils.parseInt(urlList[1].replaceFirst("menuid=", ""), 0);
                String ssoUrl = AppUrlProvider.getServerUrl(this) + "/h5/sso?menuid=" + menuid + "&timestamp=" + System.currentTimeMillis();
                Logger.e("web", "read_loadUrl: " + ssoUrl);
                mWebView.loadUrl(ssoUrl);
            }
        } else if (GAME_LOADING_CONTINUED.equals(gameProgressStatus)) {

        } else if (GAME_LOADING_FINISHED.equals(gameProgressStatus)) {

        } else if (GAME_LOADING_TIMEOUT.equals(gameProgressStatus)) {
            Logger.e("web", "game_timeout with url: " + gameUrl);
            if (gameUrl != null && !"".equals(gameUrl) && gameUrl.contains(";")) {
                String[] urlList = gameUrl.split(";");
                menuid = CommonUtils.parseInt(urlList[1].replaceFirst("menuid=", ""), 0);
                String ssoUrl = AppUrlProvider.getServerUrl(this) + "/h5/sso?menuid=" + menuid + "&timestamp=" + System.currentTimeMillis();
                Logger.d(TAG, "timeout_loadUrl: " + ssoUrl);
                mWebView.loadUrl(ssoUrl);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e(TAG, "game invisible");
        // A finished game is blanked and reset to READY, so the next resume reloads it, unless the
        // pause came from the SMS invite. A timed-out game is blanked but keeps TIMEOUT, which
        // also makes onResume reload it.
        isActivityVisible = false;
        if (GAME_LOADING_READY.equals(gameProgressStatus)) {

        } else if (GAME_LOADING_CONTINUED.equals(gameProgressStatus)) {

        } else if (GAME_LOADING_FINISHED.equals(gameProgressStatus)) {
            //仅当邀请好友产生时，不重刷;其余情况,应该卸载掉游戏
            if (!isFromMessage) {
                if (mWebView != null) {
                    Logger.e("web", "game load finish, load blank");
                    mWebView.loadUrl("about:blank");
                }
                gameProgressStatus = GAME_LOADING_READY;
            } else {
                gameProgressStatus = GAME_LOADING_FINISHED;
                isFromMessage = false;
            }
        } else if (GAME_LOADING_TIMEOUT.equals(gameProgressStatus)) {
            if (mWebView != null) {
                Logger.e("web", "game load timeout, load blank");
                mWebView.loadUrl("about:blank");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves the in-app full-screen state if the bar is hidden, and otherwise
        // closes the activity. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLlBottom.getVisibility() == View.GONE) {
                setNonFullScreenState();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Logger.d(TAG, "onDestroy");
        // The WebView is destroyed and the timer cancelled before super.onDestroy, so no timeout
        // task outlives the activity. Clearing mWebView makes onPause's null checks skip it
        // afterwards.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }
}
