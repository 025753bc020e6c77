/*
 * Embeds a web game in a WebView and exposes native contact and login calls to its scripts through
 * a JavaScript bridge named "hyh". onCreate finds the game menu link, first in the cache and then
 * through a network menu request, and marks the game ready to load. Showing and hiding the
 * fragment then drives a small state machine in gameProgressStatus (ready, continued, finished,
 * timeout) that decides whether to load the single sign-on page or blank the view. Page-start
 * callbacks arm a 50-second timer that only checkSSOLoginStatus cancels. Bridge results that
 * finish later travel through the Handler so the WebView is driven on the main thread.
 */
package com.belvazo.hyh.fragment.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.a_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.belvazo.hyh.R;
import com.belvazo.hyh.base.CustomFragment;
import com.belvazo.hyh.base.net.f;
import com.belvazo.hyh.base.net.g;
import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.engine.e;
import com.belvazo.hyh.entity.Contact;
import com.belvazo.hyh.entity.ContactDownstream;
import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.entity.ModifyFriendResponse;
import com.belvazo.hyh.entity.SSOLogin;
import com.belvazo.hyh.proto.game.ContactProto;
import com.belvazo.hyh.ui.d;
import com.belvazo.hyh.utils.h;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 中间为游戏页面
 */

public class CenterGameFragment extends CustomFragment {

    /**
     * These four strings are the only values gameProgressStatus takes. It stays null until
     * onCreate finds a game link, and while null no branch of the visibility callbacks fires.
     */
    public static String GAME_LOADING_READY = "ready";//还未加载游戏，可以加载
    public static String GAME_LOADING_CONTINUED = "contiune";//正在加载游戏
    public static String GAME_LOADING_FINISHED = "finish";//游戏加载结束，检测到CheckSSo登录
    public static String GAME_LOADING_TIMEOUT = "timeout";//游戏加载超时，切换频道之后可以重新加载
    public static final String TAG = "tag";


    View mView;

    private int menuid;
    /**
     * Lazily created shared instance returned by getInstance; the constructor is still reachable,
     * so other instances can exist.
     */
    private static CenterGameFragment mInstance;
    public final static String GAMEMENUENNAME = "GAME";
    private WebView wvGame;


    /**
     * Menu link in the form "<something>;menuid=<n>". Only the text after the first ";" is used,
     * to build the sign-on URL.
     */
    private String gameUrl;
    private String gameProgressStatus;//记录游戏加载历程
    private Timer timer;//游戏加载超时计时器
    /**
     * Milliseconds before the first timeout check, 50 000 ms = 50 s after a portal page starts.
     */
    private int timeout = 50*1000;//50s后游戏超时
    private d loadingDialog;
    /**
     * Hold the last JSON replies handed back to the page. They are written on network callback
     * threads and read by the bridge or the Handler.
     */
    private String jsonFetchListResponse;
    private String jsonAddFriendResponse;
    /**
     * Name of the page's JavaScript function that receives the contact list. It is overwritten on
     * every list request, so only the latest caller is answered.
     */
    private String callbackFunction;

    public static CenterGameFragment getInstance(){
        if (mInstance == null){
            mInstance = new CenterGameFragment();
        }
        return mInstance;
    }



    @Override
    protected boolean onFragmentCreateFinish() {
        return false;
    }

    @Override
    protected void onFragmentVisibleToUser(boolean isFirstVisible) {

        //如果还没开始加载,重新加载游戏
        if (GAME_LOADING_READY.equals(gameProgressStatus)){
            Log.e(TAG, "visible: read" );
            if (gameUrl != null && !"".equals(gameUrl)){
                if (gameUrl.contains(";")){
                    String[] split = gameUrl.split(";");
                    menuid = h.a((Object) split[1].replaceFirst("menuid=", ""), 0);
                    Log.e(TAG, "visible: loadUrl" );
                    // The timestamp makes every request URL unique, alongside the no-cache mode
                    // set in onCreateView.
                    wvGame.loadUrl("https://portal.example/hyh_release/h5/sso?menuid="+menuid+"&timestamp="+System.currentTimeMillis());
                }
            }
        }else if (GAME_LOADING_CONTINUED.equals(gameProgressStatus)){
            Log.e(TAG, "visible: continue" );
            //什么都不做
        }else if (GAME_LOADING_FINISHED.equals(gameProgressStatus)){
            Log.e(TAG, "visible: finish" );
            //什么都不做
        }else if (GAME_LOADING_TIMEOUT.equals(gameProgressStatus)){
            // A timed-out load is retried on the next show. The status is not reset here; the
            // portal page start sets it to continued again.
            Log.e(TAG, "visible: timeout" );
            //重新加载游戏
            if (gameUrl != null && !"".equals(gameUrl)){
                if (gameUrl.contains(";")){
                    String[] split = gameUrl.split(";");
                    menuid = h.a((Object) split[1].replaceFirst("menuid=", ""), 0);
                    Log.e(TAG, "visible: timeout---loadUrl" );
                    wvGame.loadUrl("https://portal.example/hyh_release/h5/sso?menuid="+menuid+"&timestamp="+System.currentTimeMillis());
                }
            }

        }
    }

    @Override
    protected void onFragmentInvisibleToUser() {

        if (GAME_LOADING_READY.equals(gameProgressStatus)){
            //表示已经重新加载过游戏
            Log.e(TAG, "invisible: ready" );
        }else if (GAME_LOADING_CONTINUED.equals(gameProgressStatus)){
            //正在加载中，不做任何操作
            Log.e(TAG, "invisible: continue" );
        }else if (GAME_LOADING_FINISHED.equals(gameProgressStatus)){
            //游戏加载结束,加载一个空白的url，然后重置游戏加载状态，并且计时器已经结束了
            Log.e(TAG, "invisible: finished" );
            // After a finished game, blanking the page and resetting to ready makes the next show
            // start a fresh sign-on load, not resume the old page.
            if (wvGame != null){
                Log.e(TAG, "invisible: finished, load blank" );
                wvGame.loadUrl("about:blank");
            }
            this.gameProgressStatus = GAME_LOADING_READY;
        }else if (GAME_LOADING_TIMEOUT.equals(gameProgressStatus)){
            //游戏加载超时，清空页面，等待下次加载
            Log.e(TAG, "invisible: timeout, loadBlankUrl" );
            // Timeout keeps its status so onFragmentVisibleToUser takes the timeout branch and
            // reloads.
            if (wvGame != null){
                wvGame.loadUrl("about:blank");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cached menu list is tried first. The network request below runs only when the cache
        // gives no usable link.
        List<Menu> menus = com.belvazo.hyh.base.cache.a.a().a("GAME",0);
        if (menus != null && menus.size() > 0 && menus.get(0) != null){
            gameUrl = menus.get(0).getLink();
        }
        if (gameUrl == null || "".equals(gameUrl)){
            getMenuList(GAMEMENUENNAME, 0, new f(new com.belvazo.hyh.base.net.a(){
                //游戏的name为GAME,type为零
                @Override
                public void a(List<Menu> menuList) {
                    // A network link is accepted only if it contains "fish" and yields a nonzero
                    // menuid. Otherwise gameUrl and the status stay unset and the game is never
                    // loaded.
                    if (menuList != null && menuList.size() > 0 && menuList.get(0)!=null){
                        if (menuList.get(0).getLink() != null && !menuList.get(0).getLink().equals("")) {
                            if (menuList.get(0).getLink().contains("fish")) {
                                String link = menuList.get(0).getLink();
                                String[] split = link.split(";");
                                menuid = h.a((Object) split[1].replaceFirst("menuid=", ""), 0);

                                if (menuid != 0) {
                                    String url = "https://portal.example/hyh_release/h5/sso?menuid="+menuid+"&timestamp="+System.currentTimeMillis();
                                    gameUrl = link;
                                    gameProgressStatus = GAME_LOADING_READY;

                                }

                            }
                        }
                    }
                }

                @Override
                public void c() {

                }
            }));
        }else {
            // A cached link is trusted as is, without the "fish" or menuid checks applied to the
            // network result.
            gameProgressStatus = GAME_LOADING_READY;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the returned view is attached by the fragment framework.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_game_fake,null);
        loadingDialog = new d(getContext());

        wvGame = (WebView)mView.findViewById(R.id.wv_game);
        WebSettings settings = wvGame.getSettings();
        // JavaScript is required for the game and for the "hyh" bridge added at the end of this
        // method.
        settings.setJavaScriptEnabled(true);
        //禁止wv栏缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁止wv字体变化
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //启用DOM存储和数据库
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //设置大小自适应
        settings.setUseWideViewPort(true);
        //设置useragent
        settings.setUserAgentString(com.belvazo.hyh.utils.d.a());

        wvGame.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean retValue = false;
                // "hyh" links are handed to the system as a view intent, and returning true stops
                // the WebView from loading them.
                if (url.startsWith("hyh")){
                    Intent intent = new Intent(null, Uri.parse(url));
                    startActivity(intent);
                    retValue = true;
                }else if (url.startsWith("fish")) {
                    Log.e(TAG, "override: "+url );
                    url = url.replaceFirst("fish://", "");//去处fish://
                    url = url.replaceFirst("/", "://");
                    // renderMode 1 or 2 from default preferences is appended as a query parameter,
                    // using "&" if the URL already has a query and "?" otherwise. Any other value
                    // adds nothing.
                    int renderMode = PreferenceManager.getDefaultSharedPreferences(HyhApplication.a()).getInt("renderMode", 0);
                    if (renderMode == 1 || renderMode == 2){
                        if (url.contains("?")){
                            url += "&renderMode="+renderMode;
                        }else {
                            url += "?renderMode="+renderMode;
                        }
                    }
                    // The rewritten URL is loaded only when it points at the portal host. Either
                    // way this branch returns false.
                    if (url.startsWith("https://portal.example/")) {
                        wvGame.loadUrl(url);
                    }
                }
                return retValue;
                // true: 不会走系统内核加载Url
                // false: 就用系统内核去加载Url
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.contains("https://portal.example")){
                    Log.e(TAG, "onPageStart: " + url);
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    // Every portal page start creates a new Timer and marks the load in progress.
                    // The previous timer field is replaced without being cancelled here.
                    gameProgressStatus = GAME_LOADING_CONTINUED;
                    //开始计时器
                    timer = new Timer();
                    TimerTask myTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (!(gameProgressStatus.equals(GAME_LOADING_FINISHED))) {
                                timer.cancel();
                                timer.purge();
                                gameProgressStatus = GAME_LOADING_TIMEOUT;
                            }
                        }
                    };
                    // First check runs after timeout ms, then every 1000 ms. If sign-on has not
                    // finished by the first check, the task cancels its own timer and marks
                    // timeout, so it runs at most once in that case.
                    timer.schedule(myTimerTask,timeout,1000);
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.contains("https://portal.example")){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // Page finish does not end the loading state. Only the bridge's
                    // checkSSOLoginStatus sets finished, so a page that never calls it ends in
                    // timeout.
                    gameProgressStatus = GAME_LOADING_CONTINUED;
                }

                super.onPageFinished(view, url);
            }
        });

        // Scripts reach GameJsBridge as window.hyh. Its methods run on a WebView background
        // thread, not the main thread, which is why UI work goes through the Handler.
        wvGame.addJavascriptInterface(new GameJsBridge(),"hyh");

        return mView;

    }




    class GameJsBridge{
        @JavascriptInterface
        public String checkSSOLoginStatus(String ssoSign, int sidValid, int lastUpdate){
            SSOLogin ssoLogin = new SSOLogin();
            ssoLogin.setERRORCODE(0);
            ssoLogin.setSsosingle(ssoSign);
            ssoLogin.setSidvalid(sidValid);
            ssoLogin.setLastupdate(lastUpdate);

            gameProgressStatus = GAME_LOADING_FINISHED;
            Log.e(TAG, "checkSSOLogin: loadfinish" );

            timer.cancel();
            timer.purge();

            return a_2.toJSONString(ssoLogin);

        }


        @JavascriptInterface
        public void getFriendsContactsInfoList(int listType, final String callback, boolean isAll, int pageSize){

            callbackFunction = callback;
            int lastUpdate = 1;
            int querycode = 0;
            int requestQueryCode = 0;//主动刷新此列表
            final SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(HyhApplication.a());
            int msgType = 0;

            // Default query code for list types outside 1 to 4, which also keep msgType 0 and
            // lastUpdate 1.
            querycode = myPreferences.getInt("non_friend_list_query_code", 0);

            if (listType == 1){
                //非好友亲密好友
                msgType = 2001;
                lastUpdate = myPreferences.getInt("non_friend_in_hyh_list_last_update", 1);
                querycode = myPreferences.getInt("non_friend_in_hyh_list_query_code", 0);
            }else if (listType == 2){
                //好友（包括亲密好友和普通好友）
                msgType = 1002;
                lastUpdate = myPreferences.getInt("friend_list_last_update", 1);
                querycode = myPreferences.getInt("friend_list_query_code", 0);
            }else if (listType == 3){
                //非好友非亲密合友
                msgType = 2003;
                lastUpdate = myPreferences.getInt("non_friend_out_hyh_list_last_update", 1);
                querycode = myPreferences.getInt("non_friend_out_hyh_list_query_code", 0);
            }else if (listType == 4){
                //非好友
                msgType = 2010;
                lastUpdate = myPreferences.getInt("non_friend_list_last_update", 1);
                querycode = myPreferences.getInt("non_friend_list_query_code", 0);
            }

            // isAll sends query code 0 to ask for the list from the start. Otherwise the stored
            // code from the previous reply continues the sync.
            if (isAll) {
                //主动刷新此列表
                requestQueryCode = 0;
            }else {
                requestQueryCode = querycode;
            }
            ContactProto.contactDownstreamSyncRequest contactDownstreamSyncRequest = ContactProto.contactDownstreamSyncRequest.newBuilder().a(h.i()).b(1)
                    .c(msgType).d(lastUpdate).e(requestQueryCode).g(pageSize).f(5).build();

            // The reply comes back asynchronously. This method returns at once and the page gets
            // the data later through callbackFunction.
            e.a().a(getActivity(), "contactDownStream", null, contactDownstreamSyncRequest.toByteArray(), new f(new g() {
                @Override
                public void a(int resultCode, String msg, String result) {
                }

                @Override
                public void a(byte[] result) {
                    try {
                        ContactDownstream obj = new ContactDownstream();
                        obj.setErrorcode(0);
                        ContactProto.contactDownstreamSyncResponse contactDownstreamSyncResponse = ContactProto.contactDownstreamSyncResponse.parseFrom(result);
                        obj.setCurrecord(contactDownstreamSyncResponse.getCurrecord());
                        obj.setCurpage(contactDownstreamSyncResponse.getCurpage());
                        obj.setRecordtotal(contactDownstreamSyncResponse.getRecordtotal());
                        obj.setTotalpage(contactDownstreamSyncResponse.getTotalpage());
                        // Switch status is copied from the new object itself, not from the
                        // response.
                        obj.setSwitchstatus(obj.getSwitchstatus());

                        List<Contact> contacts = new ArrayList<>();
                        List<ContactProto.contactsynclist> contactsynclists = contactDownstreamSyncResponse.getContactsynclistList();
                        if (contactsynclists != null && contactsynclists.size() > 0) {
                            for (ContactProto.contactsynclist item : contactsynclists) {
                                Contact contact = new Contact();
                                contact.setUsername(item.getUsername().toStringUtf8());
                                contact.setUsertelnum(item.getUsertelnum());
                                contact.setSsosign(item.getSsosign());
                                contact.setLastupdate(item.getLastupdate());
                                contacts.add(contact);
                            }
                        }
                        obj.setContacts(contacts);


                        jsonFetchListResponse = a_2.toJSONString(obj);
                        // Message 1 makes the Handler pass jsonFetchListResponse to the page's
                        // callback on the main thread.
                        handler.sendEmptyMessage(1);
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HyhApplication.a());
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        if (listType == 1) {
                            // Stores the sync time in seconds since the epoch, cast to int, with
                            // the server's query code. The next non-refresh request for this list
                            // type reads both back.
                            editor.putInt("non_friend_in_hyh_list_last_update", (int) (System.currentTimeMillis() / 1000));
                            editor.putInt("non_friend_in_hyh_list_query_code",contactDownstreamSyncResponse.getQuerycode());
                            editor.commit();
                        } else if (listType == 2) {
                            editor.putInt("friend_list_last_update",(int)(System.currentTimeMillis()/1000));
                            editor.putInt("friend_list_query_code",contactDownstreamSyncResponse.getQuerycode());
                            editor.commit();
                        } else if (listType == 3) {
                            editor.putInt("non_friend_out_hyh_list_last_update",(int)(System.currentTimeMillis()/1000));
                            editor.putInt("non_friend_out_hyh_list_query_code",contactDownstreamSyncResponse.getQuerycode());
                            editor.commit();
                        } else if (listType == 4){
                            editor.putInt("non_friend_list_last_update", (int) (System.currentTimeMillis() / 1000));
                            editor.putInt("non_friend_list_query_code", contactDownstreamSyncResponse.getQuerycode());
                            editor.commit();
                        }

                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        ContactDownstream obj = new ContactDownstream();
                        // 90001 marks a reply that could not be parsed as a
                        // contactDownstreamSyncResponse. The page still receives a callback
                        // carrying the message.
                        obj.setErrorcode(90001);
                        obj.setErrormsg(e.getMessage());
                        jsonFetchListResponse = a_2.toJSONString(obj);
                        handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void a(String msg) {
                    ContactDownstream obj = new ContactDownstream();
                    // 90002 marks a request failure reported with a message. Like the other paths,
                    // it answers the page through message 1.
                    obj.setErrorcode(90002);
                    obj.setErrormsg(msg);
                    jsonFetchListResponse = a_2.toJSONString(obj);
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void a() {
                }

                @Override
                public void b() {
                }
            }));


        }

        //有用户名时添加或删除好友，否则发短信邀请
        @JavascriptInterface
        public String addOrDeleteFriend(int action, String telNum, String username){
            // A non-empty username sends a contact modify request with the given action. An empty
            // or null username opens the SMS composer to invite telNum instead.
            if (username != null && !("".equals(username))){
                //添加好友
                ContactProto.contactModifyRequest contactModifyRequest = ContactProto.contactModifyRequest.newBuilder().a(h.i()).b(1)
                        .c(action)
                        .a(telNum)
                        .b(username).build();
                e.a().a(getActivity(), "contactModify", null, contactModifyRequest.toByteArray(), new f(new g() {
                    @Override
                    public void a(int resultCode, String msg, String result) {
                        // This callback reports success with error code 0 and a fixed message
                        // whatever action was sent.
                        ModifyFriendResponse obj = new ModifyFriendResponse();
                        obj.setErrorcode(0);
                        obj.setErrormsg("添加成功");
                        jsonAddFriendResponse = a_2.toJSONString(obj);
                    }

                    @Override
                    public void a(byte[] result) {
                    }

                    @Override
                    public void a(String msg) {
                        ModifyFriendResponse obj = new ModifyFriendResponse();
                        obj.setErrorcode(90001);
                        obj.setErrormsg(msg);
                        jsonAddFriendResponse = a_2.toJSONString(obj);

                    }

                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {

                    }
                }));
            }else {
                //邀请
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HyhApplication.a());
                String downloadurl = sharedPreferences.getString("downloadurl", "");
                // The invite text ends with the download URL saved in preferences, or with nothing
                // if none was saved.
                intent.putExtra("sms_body","钓大鱼得成就，使用流量还可收获和金豆，湖北移动用户专属福利！精彩活动，更多流量，尽在和悦会:\n"+downloadurl);
                intent.putExtra("address",telNum);
                intent.setType("vnd.android-dir/mms-sms");
                startActivityForResult(intent, 1002);
            }
            // The request is asynchronous. After 500 ms the method returns whatever
            // jsonAddFriendResponse holds: this call's reply if a callback has run, otherwise the
            // value left by an earlier call, or null.
            SystemClock.sleep(500);

            return jsonAddFriendResponse;
        }



    }

    /**
     * Runs on the thread that created the fragment, so WebView calls from bridge and network
     * callbacks are made there.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    //回掉中getContactList
                    wvGame.loadUrl("javascript:"+callbackFunction+"("+jsString(" "+jsonFetchListResponse+" ")+")");

                    break;
                case 0:
                    // Loads the raw menu link directly, not the sign-on URL, then falls through to
                    // default.
                    if (gameUrl != null && !gameUrl.equals("")) {
                        wvGame.loadUrl(gameUrl);
                    }
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    private static String jsString(String s) {
        // JSON-encoding gives a quoted, escaped JavaScript string. U+2028 and U+2029 are escaped
        // because they end lines in script source. "%" is escaped so a javascript: URL does not
        // percent-decode the data.
        return a_2.toJSONString(s).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029").replace("%", "\\u0025");
    }

    @Override
    public void onDestroy() {
        if (wvGame != null){
            // The WebView is destroyed with the fragment. The shared instance still holds the
            // destroyed view until onCreateView builds a new one.
            wvGame.destroy();
        }

        super.onDestroy();
    }
}
