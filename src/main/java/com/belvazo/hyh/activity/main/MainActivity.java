/*
 * Runs the main screen reached after login: a sidebar in a DrawerLayout, a bottom radio bar that
 * drives a non-swipeable pager of four fragments, a title bar, a popup advert and an app update
 * dialog. The lifecycle hooks set things up in order. initVariables builds the fragment list and
 * the exit receiver, initViews wires the views and listeners, loadData starts services and queues
 * the version check, and onResume refreshes the menus and the login-dependent sidebar. Most
 * network callbacks store their results in fields or shared stores and then post a numeric code to
 * mHandler. mHandler's switch then runs the matching refresh, update dialog or advert step. The
 * update values, advert URLs and menu lists are fields shared between those callbacks and the
 * later handler steps.
 */
package com.belvazo.hyh.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.a_2;
import com.bumptech.glide.g_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.activity.sidebar.UserInfoActivity;
import com.belvazo.hyh.adapter.SidebarMenuAdapter;
import com.belvazo.hyh.adapter.ViewPagerAdapter;
import com.belvazo.hyh.base.CustomActivity;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.MenuListCallback;
import com.belvazo.hyh.base.net.NetCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.engine.AppState;
import com.belvazo.hyh.engine.BackgroundSyncThread;
import com.belvazo.hyh.engine.EngineClient;
import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.engine.User;
import com.belvazo.hyh.entity.Member;
import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.entity.SyncUpdateList;
import com.belvazo.hyh.fragment.main.FlowFragment;
import com.belvazo.hyh.fragment.main.HomeFragment;
import com.belvazo.hyh.fragment.main.LifeFragment;
import com.belvazo.hyh.fragment.main.MemberFragment;
import com.belvazo.hyh.listener.NetworkChangeListener;
import com.belvazo.hyh.proto.act.HyhActProto;
import com.belvazo.hyh.proto.user.HyhQueryMemberCommonInfoProto;
import com.belvazo.hyh.proto.version.VersionCheckRequest;
import com.belvazo.hyh.proto.version.VersionCheckResponse;
import com.belvazo.hyh.service.DownloadService;
import com.belvazo.hyh.service.KeepAliveService;
import com.belvazo.hyh.service.NetworkStateService;
import com.belvazo.hyh.ui.AlertDialogHelper;
import com.belvazo.hyh.ui.NoScrollViewPager;
import com.belvazo.hyh.ui.ToastUtils;
import com.belvazo.hyh.ui.UpdateDialog;
import com.belvazo.hyh.utils.AlarmUtils;
import com.belvazo.hyh.utils.DownloadStateUtils;
import com.belvazo.hyh.utils.FlowUtils;
import com.belvazo.hyh.utils.KeyProvider;
import com.belvazo.hyh.utils.Logger;
import com.belvazo.hyh.utils.SignatureUtils;
import com.belvazo.hyh.utils.StorageUtils;
import com.belvazo.hyh.utils.UnreadMessageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 * 登陆页跳转到该界面
 */
public class MainActivity extends CustomActivity {
    /**
     * Advert link and image path. The menu callback in getActivityInfo_2 writes them, and
     * showActivityDialog reads them once handler code 9 arrives.
     */
    String mAdJumpUrl;
    String mAdBgUrl;
    /**
     * Description and download URL from the last version-check response. showAPKUpdate passes them
     * to the dialog and to startDownloadService.
     */
    String updateDescription;
    String updateUrl;
    /**
     * Menu group names passed to CacheManager and getMenuList. "SIDEBAR" fills the drawer list and
     * "MAIN_TOP" supplies the find-friend button link.
     */
    public static final String SIDEBARMENUENNAME = "SIDEBAR";
    public static final String FINDFRIENDMENUNAME = "MAIN_TOP";
    private DrawerLayout mDrawerLayout;
    private LinearLayout mLlBottom;
    private RadioGroup radioGroup;
    private RadioButton rbHome, rbFlow, rbMember, rbFound, rbCenter;
    private NoScrollViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private ImageView ivMenu, ivMessage;
    private FrameLayout llTitleBar;
    private TextView tvTitle, tvMessageNum, tvTelnum, tvNickName, tvLoginOrLoginOut;
    /**
     * Pager page that onResume restores. onPause saves the visible page here, and an intent
     * carrying FROM_LOGIN_ACTIVITY resets it to home.
     */
    private int mCurrentFragment = HOME_FRAGMENT_INDEX;
    private ListView lvSidebarMenu;
    private SidebarMenuAdapter sidebarMenuAdapter;
    private LinearLayout main_left, llUserInfo;
    private RelativeLayout mMenuRelativeLayout;
    private ImageView rivHead, mIvFindFriend;
    /**
     * Indices into fragmentList in the order initVariables adds them: 0 HomeFragment, 1
     * FlowFragment, 2 LifeFragment, 3 MemberFragment.
     */
    public static final int HOME_FRAGMENT_INDEX = 0;
    public static final int FLOW_FRAGMENT_INDEX = 1;
    public static final int GAME_FRAGMENT_INDEX = 2;
    public static final int LIFE_FRAGMENT_INDEX = 3;
    public static final int MEMBER_FRAGMENT_INDEX = 4;
    /**
     * Of these four values, only LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION (4) is matched by
     * mHandler, where it opens the update dialog. checkAPKVersionAndUpdate posts the literal 4,
     * and showAPKUpdate posts the constant when it retries.
     */
    public static final int LATEST_VERSION = 1;
    public static final int LATEST_VERSION_AND_DOWNLOAD_URL = 2;
    public static final int LATEST_VERSION_AND_DESCRIPTION = 3;
    public static final int LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION = 4;
    /**
     * Boolean intent extra. When it is true, initVariables and onNewIntent send the next onResume
     * to the home page.
     */
    public static final String FROM_LOGIN_ACTIVITY = "fromLogin";
    private NetworkChangeListener mNetworkChangeListener;
    private boolean checkUpdateOrNot = false;
    /**
     * True from onResume until onPause. The network listener uses it so that auto-login and the
     * offline toast happen only while this screen is shown.
     */
    private boolean mIsVisibleToUser = false;
    private boolean mIsVisible;
    private List<Menu> sideBarMenuList, findFriendMenuList;
    private TextView mTvExitFullScreen;
    private RelativeLayout mFlAdLayout;
    private ImageView mIvAdImage, mIvAdCloseImage;
    //服务器返回的最新版本号
    private int appVersion;
    //用户选择不再提示的版本号
    private int lastNoUpdate;
    //升级类型，0-无更新，1-非强制更新，2-强制更新
    private int updateType;

    /**
     * Must fill fragmentList before initViews builds the ViewPagerAdapter from it, and must
     * register mExitReceiver so that onDestroy has something to unregister.
     */
    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra(FROM_LOGIN_ACTIVITY, false)) {
            Logger.debug("web", "fromLoginActivity");
            mCurrentFragment = HOME_FRAGMENT_INDEX;
        }
        Logger.debug("save", "mainactivity add fragments");
        //创建fragment
        fragmentList = new ArrayList<>();
        // The order of these adds fixes the pager indices. The radio listener, onPageSelected,
        // setItemChecked and the volume-key check in onKeyDown all depend on it.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new FlowFragment());
        fragmentList.add(new LifeFragment());
        fragmentList.add(new MemberFragment());
        Logger.debug("fragment", "homeFragment: " + fragmentList.get(0));
        Logger.debug("fragment", "flowFragment: " + fragmentList.get(1));
        Logger.debug("fragment", "lifeFragment: " + fragmentList.get(2));
        Logger.debug("fragment", "memberFragment: " + fragmentList.get(3));
        // Any broadcast with this action finishes the activity through mExitReceiver, whichever
        // component sends it.
        IntentFilter filter = new IntentFilter("com.belvazo.hyh.mainexit");
        registerReceiver(mExitReceiver, filter);
    }

    /**
     * Finishes only this activity; the process and the other activities are left alone.
     */
    private BroadcastReceiver mExitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("br", "接收到广播，finish MainActivity");
            finish();
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Logger.debug("save", "MainActivity initViews");
        Intent intent = getIntent();
        // If the launching intent has the bit in mask set, the activity finishes at once and none
        // of the views or listeners below are created.
        int flag = intent.getFlags();
        final int mask = 4194304;
        if ((flag & mask) != 0) {
            finish();
        } else {
            setTranslucentStatus();
            getTaskbarHeight();
            setContentView(R.layout.activity_main);

            /**
             * 弹窗广告
             */
            mFlAdLayout = (RelativeLayout) findViewById(R.id.rl_popup_ad);

            /**
             * 标题栏和底部栏
             */
            llTitleBar = (FrameLayout) findViewById(R.id.fragment_home_title_bar);
            mLlBottom = (LinearLayout) findViewById(R.id.bottom);
            ivMenu = (ImageView) findViewById(R.id.fragment_home_menu);
            // The menu icon toggles the sidebar through showLeft. The icon is visible only on page
            // 0, so the drawer opens by tap from the home page only.
            ivMenu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLeft();
                }
            });

            tvTitle = (TextView) findViewById(R.id.title_name);
            ivMessage = (ImageView) findViewById(R.id.iv_message);
            // Opens the "/message" page under ApiConfig.webServerUrl in WebBrowserActivity. The
            // unread badge next to the icon is driven separately by refreshUnreadMsgNum.
            ivMessage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebBrowserActivity.openWebBrowser(MainActivity.this, ApiConfig.webServerUrl + "/message", null);
                }
            });
            tvMessageNum = (TextView) findViewById(R.id.fragment_home_message_num);

            /**
             * 侧边栏
             */
            main_left = (LinearLayout) findViewById(R.id.item_main_left_head);
            //沉浸式状态栏时，为侧边栏头部留出状态栏高度
            if (status) {
                main_left.setPadding(0, mTaskbarHeight, 0, 0);
            }
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // Asks the drawer's parents not to intercept touch events, so the drawer itself
            // receives the drag gestures.
            mDrawerLayout.requestDisallowInterceptTouchEvent(true);
            mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            });
            mMenuRelativeLayout = (RelativeLayout) findViewById(R.id.activity_main_left);
            llUserInfo = (LinearLayout) findViewById(R.id.item_main_left_userinfo);
            rivHead = (ImageView) findViewById(R.id.head_view);
            rivHead.setImageResource(R.drawable.qrcode_picture);
            tvNickName = (TextView) findViewById(R.id.item_main_left_name);
            tvTelnum = (TextView) findViewById(R.id.item_main_left_phone);
            lvSidebarMenu = (ListView) findViewById(R.id.item_main_left_listview);
            // sideBarMenuList can still be null here. onResume loads it from the cache or the
            // network and hands it over through refreshSideMenuUI.
            sidebarMenuAdapter = new SidebarMenuAdapter(this, sideBarMenuList);
            lvSidebarMenu.setAdapter(sidebarMenuAdapter);

            /**
             * 登陆、退出当前账号 按钮
             */
            tvLoginOrLoginOut = (TextView) findViewById(R.id.item_main_left_listview_login_or_out);
            // The label flips between login and logout text in updateUIByLoginStatus and in the
            // logout confirm handler. loginOrOut checks the live login state rather than the
            // label.
            tvLoginOrLoginOut.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginOrOut();
                }
            });

            /**
             * viewpager 及 底部导航栏（radiobutton）
             */
            viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(pagerAdapter);
            //预加载所有页面
            viewPager.setOffscreenPageLimit(4);
            radioGroup = (RadioGroup) findViewById(R.id.bottom_radiogroup);
            rbHome = (RadioButton) findViewById(R.id.bottom_home);
            rbFlow = (RadioButton) findViewById(R.id.bottom_flow);
            rbCenter = (RadioButton) findViewById(R.id.bottom_center);
            rbFound = (RadioButton) findViewById(R.id.bottom_found);
            rbMember = (RadioButton) findViewById(R.id.bottom_member);
            // Maps bottom buttons to pages: home to 0, flow to 1, found to 2 (LifeFragment) and
            // member to 3 (MemberFragment). The centre button starts GameActivity and leaves the
            // page as it is. Passing false jumps to the page without a scroll animation.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int whichButton) {
                    switch (whichButton) {
                        case R.id.bottom_home:
                            viewPager.setCurrentItem(HOME_FRAGMENT_INDEX, false);
                            break;
                        case R.id.bottom_flow:
                            viewPager.setCurrentItem(FLOW_FRAGMENT_INDEX, false);
                            break;
                        case R.id.bottom_center:
                            startActivity(new Intent(MainActivity.this, GameActivity.class));
                            break;
                        case R.id.bottom_found:
                            viewPager.setCurrentItem(GAME_FRAGMENT_INDEX, false);
                            break;
                        case R.id.bottom_member:
                            viewPager.setCurrentItem(LIFE_FRAGMENT_INDEX, false);
                            break;
                        default:
                            break;
                    }
                }
            });

            /**
             * “退出全屏”按钮
             */
            mTvExitFullScreen = (TextView) findViewById(R.id.tv_exit_fullscreen);
            mTvExitFullScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //重新显示底部栏
                    mLlBottom.setVisibility(View.VISIBLE);
                }
            });
            mTvExitFullScreen.setVisibility(View.GONE);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            rbHome.setChecked(true);
                            llTitleBar.setVisibility(View.VISIBLE);
                            ivMenu.setVisibility(View.VISIBLE);
                            tvTitle.setText("");
                            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                            break;
                        case 1:
                            rbFlow.setChecked(true);
                            llTitleBar.setVisibility(View.VISIBLE);
                            ivMenu.setVisibility(View.INVISIBLE);
                            tvTitle.setText("流量");
                            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            break;
                        case 2:
                            rbFound.setChecked(true);
                            llTitleBar.setVisibility(View.VISIBLE);
                            ivMenu.setVisibility(View.INVISIBLE);
                            tvTitle.setText("生活");
                            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            break;
                        case 3:
                            rbMember.setChecked(true);
                            llTitleBar.setVisibility(View.VISIBLE);
                            ivMenu.setVisibility(View.INVISIBLE);
                            tvTitle.setText("会员");
                            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            break;
                        case 4:
                            rbCenter.setChecked(true);
                            llTitleBar.setVisibility(View.GONE);
                            ivMenu.setVisibility(View.INVISIBLE);
                            tvTitle.setText("游戏");
                            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            /**
             * 网络状态变化监听器
             */
            mNetworkChangeListener = new NetworkChangeListener() {
                @Override
                public void onNetworkConnected() {
                    // Auto-login runs only while the screen is visible, the user is logged out,
                    // and a saved call sid plus non-zero user id and second id remain.
                    // LoginActivity is then started with the "autologin" extra. While the screen
                    // is hidden, the event is only logged.
                    if (mIsVisibleToUser) {
                        Logger.debug("network", "MainActivity-onNetworkConnected---收到广播，对用户可见");
                        User user = User.INSTANCE;
                        if (!user.isLogin() && (user.getCallSid() != null) && (user.getUserId() != 0) && (user.getSecondId() != 0)) {
                            Logger.debug("network", "MainActivity-onNetworkConnected---收到广播，跳转Login，自动登录");
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("autologin", true);
                            startActivity(intent);
                        }
                    } else {
                        Logger.debug("network", "MainActivity-onNetworkConnected---收到广播，对用户不可见");
                    }
                }

                @Override
                public void onNetworkDisconnected() {
                    // The offline toast uses the application context and appears only while this
                    // screen is visible.
                    if (mIsVisibleToUser) {
                        ToastUtils.show(HyhApplication.getAppContext(), "网络无连接，请检查设置!");
                    }
                }
            };

            /**
             * 发现好友按钮
             */
            mIvFindFriend = (ImageView) findViewById(R.id.iv_find_friend);

            setNetworkChangeListner(mNetworkChangeListener);
        }
    }

    @Override
    protected void loadData() {
        // NetworkStateService is started here and stopped in onDestroy, so it lasts as long as
        // this activity.
        Intent serviceIntent = new Intent(this, NetworkStateService.class);
        startService(serviceIntent);

        //如果处于登录状态，启动KeepAlive
        if (User.INSTANCE.isLogin()) {
            // The KeepAlive alarm is scheduled only for a logged-in user. Its interval argument is
            // 60, in whatever unit AlarmUtils uses.
            AlarmUtils.startAlarmService(this, 60, KeepAliveService.class, "com.belvazo.hyh.KeepAliveService");
        }

        //异步清理下载目录中的残留文件
        startClearApkThread();

        //是否同步过网络数据
        AppState.dataSynced = true;
        //如果处于上线推送状态，并且用户已经登陆，则进行请求
        if (ApiConfig.pushOnline) {
            if (User.INSTANCE.isLogin()) {
                if (StorageUtils.needSync(this)) {
                    StorageUtils.clearSyncFlag(this);
                    new BackgroundSyncThread().start();
                }
            }
        }
        // The version check is queued through code 6 and runs 200 ms later on the handler, not
        // inline during loadData.
        mHandler.sendEmptyMessageDelayed(6, 200);

        // Starts the advert chain. A menu fetch leads to code 8, which runs
        // checkActivityAvailable. If the activity is open, that posts code 9, which runs
        // showActivityDialog.
        getActivityInfo_2();
    }

    /**
     * Scans the stored sync list for the first menu entry whose D1 starts with "main-act:" and
     * requests that menu group. It returns the untrimmed D1 string, or null when the user is
     * logged out, no entry matches or any exception is thrown, since the catch swallows
     * everything. Only the first match is used, because the loop returns right after its request.
     */
    public String getActivityInfo_2() {
        Logger.debug("menu", "getActivityInfo");
        try {
            if (User.INSTANCE.isLogin()) {
                Logger.debug("menu", "list: " + User.INSTANCE.getSyncLastUpdateList());
                SyncUpdateList syncUpdateList = a_2.parseObject(User.INSTANCE.getSyncLastUpdateList(), SyncUpdateList.class);
                if (syncUpdateList.getMenus() != null) {
                    for (SyncUpdateList.MenuData data : syncUpdateList.getMenus()) {
                        Logger.debug("menu", "D1: "+data.getD1().trim());
                        if (data.getD1() != null && data.getD1().startsWith("main-act:")) {
                            // Example: D1 "main-act:spring " trims to "main-act:spring", and
                            // removing the prefix leaves "spring". That name is requested as a
                            // menu group with index 0.
                            String mainActName = data.getD1().trim();
                            mainActName = mainActName.replaceFirst("main-act:", "");
                            getMenuList(mainActName, 0, new NetRequest(new MenuListCallback() {
                                @Override
                                public void onMenuListLoaded(final List<Menu> menuList) {
                                    // Only the first menu item counts. Image and link are stored
                                    // before the check, but code 8 is posted only when title,
                                    // image and link are all non-empty. The title travels in the
                                    // bundle as the activity id.
                                    if (menuList != null && menuList.size() != 0 && menuList.get(0) != null) {
                                        Logger.debug("menu", "imgUrl: "+menuList.get(0).getImg()+"  jumpUrl: "+menuList.get(0).getLink()+"  actid: "+menuList.get(0).getTitle());
                                        mAdBgUrl = menuList.get(0).getImg();
                                        mAdJumpUrl = menuList.get(0).getLink();
                                        if (menuList.get(0).getTitle() != null && !menuList.get(0).getTitle().equals("")
                                                && mAdBgUrl != null && !mAdBgUrl.equals("")
                                                && mAdJumpUrl != null && !mAdJumpUrl.equals("")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("actid", menuList.get(0).getTitle());
                                            Message message = new Message();
                                            message.what = 8;
                                            message.setData(bundle);
                                            mHandler.sendMessage(message);
                                        }
                                    }
                                }

                                @Override
                                public void onLoginExpired() {
                                }
                            }));
                            return data.getD1();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Restoring from saved state is not attempted. The app's launch intent is started with
     * FLAG_ACTIVITY_CLEAR_TOP and this instance finishes, returning false.
     */
    @Override
    protected boolean onActivityRestore(Bundle savedInstanceState) {
        super.onActivityRestore(savedInstanceState);
        //通过PackageManager获取该app的launch Intent对象，将之启动
        Logger.debug("save", "MainActivity startLaunchIntentFor Package");
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        //设置FLAG，清空该Launch的任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        return false;
    }

    /**
     * 异步清理下载目录中的残留文件
     */
    private void startClearApkThread() {
        Thread mainThread = new Thread() {
            @Override
            public void run() {
                super.run();
                String filePath = Environment.getExternalStorageDirectory().getPath() + "/Hyh/download";
                File directory = new File(filePath);
                // listFiles returns null when the directory is missing or unreadable. The null
                // check covers that case, so no loop runs.
                File[] files = directory.listFiles();
                if (directory.exists() && files != null) {
                    for (File mFile : files) {
                        // Deletes files ending in ".hyh" and any file FlowUtils.isApkFileName
                        // accepts. Other files stay, and the result of each delete is not checked.
                        if (mFile.getName().endsWith(".hyh")) {
                            mFile.delete();
                        } else if (FlowUtils.isApkFileName(mFile.getName())) {
                            mFile.delete();
                        }
                    }
                }
            }
        };
        mainThread.start();
    }

    /**
     * 登录、退出当前账号
     */
    private void loginOrOut() {
        if (User.INSTANCE.isLogin()) {
            final AlertDialogHelper.Builder builder = new AlertDialogHelper.Builder(this);
            builder.setMessage("亲，确定退出当前账号？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // On confirm: log out, clear phone and nickname, set the default head image,
                    // hide the badge, reset HomeFragment, close the dialog, then relabel the
                    // button. Passing nulls makes refreshMemberInfoUI clear both texts.
                    logout();
                    refreshMemberInfoUI(null, null);
                    refreshFaceImg(null);
                    refreshUnreadMsgNum(0);
                    ((HomeFragment) fragmentList.get(0)).resetViewOnLogout();
                    builder.dismiss();
                    tvLoginOrLoginOut.setText("立即登录");
                }
            });
            builder.create().show();
            // Runs right after the dialog is shown. showLeft closes the drawer if it is visible,
            // and opens it otherwise.
            showLeft();
        } else {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    /**
     * Toggles the sidebar. isDrawerVisible counts a partly open drawer as visible, so a drawer
     * caught mid-slide gets closed.
     */
    public void showLeft() {
        if (mDrawerLayout.isDrawerVisible(mMenuRelativeLayout)) {
            mDrawerLayout.closeDrawer(mMenuRelativeLayout);
        } else {
            mDrawerLayout.openDrawer(mMenuRelativeLayout);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On pager index 2, the volume keys step the music stream by one level with the system
        // volume UI shown. Returning true stops the default handler from changing the volume a
        // second time. Example: level 7 becomes 8 on volume-up.
        if (GAME_FRAGMENT_INDEX == viewPager.getCurrentItem()) {
            AudioManager amanager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int volume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                volume += 1;
                amanager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                volume -= 1;
                amanager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
                return true;
            }
        }
        // On a back press, an open drawer is closed first. Otherwise back must be pressed twice
        // within 2000 ms to quit. Example: a press at t=10000 with exitTime 0 shows the toast and
        // sets exitTime to 10000. A second press at 11500 (1500 ms later) finishes and exits,
        // while one at 12500 shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mFlAdLayout.getVisibility() == View.VISIBLE) {

            }
            if (mDrawerLayout.isDrawerVisible(mMenuRelativeLayout)) {
                mDrawerLayout.closeDrawer(mMenuRelativeLayout);
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.show(getApplicationContext(), "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    // finish closes this activity first, then exitApplication from CustomActivity
                    // runs.
                    finish();
                    exitApplication();
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        // Every other key, including the back key, is reported as handled. This suppresses the
        // default back behaviour and the other key defaults.
        return true;
    }

    /**
     * Time of the last back press that showed the "press again" toast. Starting at 0 means the
     * first press always shows the toast.
     */
    private long exitTime = 0;

    /**
     * 检查安装包版本并提示更新
     */
    private void checkAPKVersionAndUpdate() {
        //检查新版本
        checkUpdateOrNot = true;
        Logger.debug("version", "current version: " + FlowUtils.getVersionCode());
        VersionCheckRequest request = VersionCheckRequest.newBuilder()
                .setDeviceid(FlowUtils.getDeviceId())
                .setApptype(1).setAppversion(FlowUtils.getVersionCode())
                .setOstype(4).setOsversion(FlowUtils.getSystemVersion())
                .build();
        NetRequest netRequest = new NetRequest(new NetCallback() {
            @Override
            public void onSessionInvalid() {
                logoutAndjumpToLogin();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    VersionCheckResponse response = VersionCheckResponse.parseFrom(data);
                    updateType = response.getAppupdate();
                    appVersion = response.getAppversion();
                    updateUrl = response.getAppupurl();
                    updateDescription = response.getAppversiondesc().toStringUtf8();
                    // Only a non-empty URL is saved to the "downloadurl" preference; otherwise the
                    // stored value is left as it was.
                    if (updateUrl != null && !"".equals(updateUrl)) {
                        PreferenceManager.getDefaultSharedPreferences(HyhApplication.getAppContext()).edit().putString("downloadurl", updateUrl).apply();
                    }
                    // "last_update_hint" holds the version the user chose not to be reminded of
                    // again, and is -1 when never set.
                    lastNoUpdate = PreferenceManager.getDefaultSharedPreferences(HyhApplication.getAppContext()).getInt("last_update_hint", -1);
                    Logger.info("webtag", "lastNoUpdate: " + lastNoUpdate + "  最新version: "
                            + appVersion);
                    Logger.debug("webtag", "appversion: " + appVersion + "updateType: " + updateType);
                    // updateType 0 only checks guide state for the current build. Example for type
                    // 1: with appVersion 25 and lastNoUpdate 25 no dialog appears, but with
                    // lastNoUpdate 24 code 4 is posted. Type 2, or any value other than 0 and 1,
                    // skips the hint check and always posts code 4.
                    if (updateType == 0) {
                        Logger.warn("guide", "无版本更新, 查询新手引导状态");
                        DownloadStateUtils.checkGuideState(MainActivity.this, FlowUtils.getVersionCode());
                    } else {
                        if (updateType == 1) {
                            DownloadStateUtils.checkGuideState(MainActivity.this, appVersion);
                            if (lastNoUpdate == appVersion) {
                                Logger.info("webtag", "已是最新版");
                                return;
                            }
                        }
                        Message message = new Message();
                        message.what = 4;
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Parse or preference errors are only logged, so no update dialog appears for
                    // that response.
                    Logger.debug("webtag", Log.getStackTraceString(e));
                }
            }

            @Override
            public void onFail(String errorMessage) {
                Logger.debug("hk", "版本更新onFail: " + errorMessage);
            }

            @Override
            public void onNext(int errorCode, String errorMessage, String detailMessage) {
                Logger.debug("hk", "版本更新onnext: " + errorMessage);
            }
        });

        EngineClient.getInstance().sendRequest(this.getApplication(), "checkUpdate",
                null, request.toByteArray(), netRequest);
    }

    /**
     * 调用MemberInfo接口获取用户信息
     * 当用户登录状态时调用
     *
     * @param request 需要请求的信息标志，2-昵称，4-头像
     */
    private void requestMemberInfo(int request) {
        if (request == 0) {
            return;
        }
        // The nickname and face times come from AppState, and the response writes newer ones back.
        // The next request therefore carries the times of the data already held. forcerefresh is
        // false.
        HyhQueryMemberCommonInfoProto.queryMemberCommonInfoRequest mRequest = HyhQueryMemberCommonInfoProto.queryMemberCommonInfoRequest.newBuilder()
                .setDeviceid(FlowUtils.getDeviceId())
                .setApptype(1).setQuerytype(request).setNicknametime(AppState.nicknameTime).setFacetime(AppState.faceTime).setForcerefresh(false)
                .build();

        NetRequest netRequest = new NetRequest(new NetCallback() {
            @Override
            public void onSessionInvalid() {
                logoutAndjumpToLogin();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    HyhQueryMemberCommonInfoProto.queryMemberCommonInfoResponse response = HyhQueryMemberCommonInfoProto.queryMemberCommonInfoResponse.parseFrom(data);
                    Member member = Member.getInstance(HyhApplication.getAppContext());
                    // The nickname is saved only when non-empty. saveToSharePref gets 2, the same
                    // flag used for the nickname in the request, and code 2 then redraws the
                    // drawer text with it.
                    if (response.getNickname() != null && !response.getNickname().toStringUtf8().equals("")) {
                        member.setNickname(response.getNickname().toStringUtf8());
                        member.saveToSharePref(HyhApplication.getAppContext(), 2);
                        AppState.nicknameTime = response.getNicknametime();
                        mHandler.sendEmptyMessage(2);
                    }

                    // A face is looked up only for a non-zero faceid. The face time is stored
                    // after the lookup has started, whether it finds a match or not.
                    if (response.getFacegroupenname() != null && response.getFaceid() != 0) {
                        getFaceImgUrl(response.getFacegroupenname().toStringUtf8(), response.getFaceid());
                        AppState.faceTime = response.getFacetime();
                    } else {
                        Logger.debug("hk", "faceid 0 or null");
                    }
                } catch (InvalidProtocolBufferException e) {

                }
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onNext(int errorCode, String errorMessage, String detailMessage) {

            }
        });
        // The request goes through EngineClient as "queryMemberCommonInfo". Parse failures in the
        // callback are ignored, and nothing is retried.
        EngineClient.getInstance().sendRequest(this, "queryMemberCommonInfo", null, mRequest.toByteArray(), netRequest);
    }

    /**
     * 根据头像分组和头像id获取头像url
     *
     * @param groupcode 头像分组
     * @param faceid    头像id
     */
    private void getFaceImgUrl(String groupcode, long faceid) {
        List<Menu> list = CacheManager.getInstance().getCachedMenuList(groupcode, 0);
        if (list != null && list.size() > 0) {
            for (Menu menu : list) {
                if (menu.getId() == faceid) {
                    //找到用户头像的URL，则刷新用户界面的头像显示，并保存URL到用户状态
                    Member member = Member.getInstance(HyhApplication.getAppContext());
                    member.setFaceImgUrl(menu.getImg());
                    member.saveToSharePref(HyhApplication.getAppContext(), 4);
                    mHandler.sendEmptyMessage(3);
                }
            }
        } else {
            getMenuList(groupcode, 0, new NetRequest(new MenuListCallback() {
                @Override
                public void onMenuListLoaded(List<Menu> menuList) {
                    if (menuList != null && menuList.size() > 0) {
                        for (Menu menu : menuList) {
                            if (menu.getId() == faceid) {
                                Member member = Member.getInstance(HyhApplication.getAppContext());
                                member.setFaceImgUrl(menu.getImg());
                                member.saveToSharePref(HyhApplication.getAppContext(), 4);
                                mHandler.sendEmptyMessage(3);
                            }
                        }
                    }
                }

                @Override
                public void onLoginExpired() {
                }
            }));
        }
    }


    /**
     * 更新界面上用户昵称和手机号
     *
     * @param phoneNum 手机号
     * @param nickname 昵称
     */
    private void refreshMemberInfoUI(String phoneNum, String nickname) {
        if (User.INSTANCE.isLogin() && phoneNum != null) {
            tvTelnum.setText(phoneNum);
        } else {
            tvTelnum.setText("");
        }
        if (nickname != null && !nickname.equals("")) {
            tvNickName.setText(nickname);
        } else {
            tvNickName.setText("");
        }
    }

    /**
     * 更新侧边栏菜单
     */
    private void refreshSideMenuUI() {
        sidebarMenuAdapter.setMenuList(sideBarMenuList);
        sidebarMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 更新用户头像
     */
    private void refreshFaceImg(String faceImgUrl) {
        if (faceImgUrl != null && !faceImgUrl.equals("")) {
            g_2.a(this
            ).a(new com.bumptech.glide.load.b.d(ApiConfig.imageServerUrl + faceImgUrl)).a(
                    new com.bumptech.glide.request.b.d(rivHead) {
                    }
            );
        } else {
            rivHead.setImageResource(R.drawable.default_head);
        }
    }

    /**
     * 更新界面消息小红点显示
     *
     * @param count 未读消息数
     */
    private void refreshUnreadMsgNum(int count) {
        if (count >= 1) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText("" + count);
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    /**
     * 在MainActivity里启动DownloadService
     *
     * @param url     更新包下载地址
     * @param version 版本号
     */
    private void startDownloadService(String url, String version) {
        //启动升级的Service
        Intent intent = new Intent(MainActivity.this.getApplication(), DownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("VERSION", version);
        Logger.debug("service", "url: " + updateUrl);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * 显示版本更新弹窗对话框
     */
    private void showAPKUpdate() {
        if (!isFinishing()) {
            UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
            //更新对话框消息内容设定
            builder.setVersionName(FlowUtils.getVersionName(appVersion));
            builder.setDescription(updateDescription);
            //检查是否需要自动下载，若需要，则开启DownloadService
            if (KeyProvider.isWifiConnected(this)) {
                //wifi情况下，根据下载状态决定是否自动下载
                Logger.debug("wifi", "当前wifi状态，直接开始下载");
                int usernameStatus = DownloadStateUtils.getDownloadState(User.INSTANCE.getLoginName(), HyhApplication.getAppContext());
                // On Wi-Fi, a state other than 0 or 1 shows no dialog for either type. An
                // updateType other than 1 or 2 also shows nothing.
                if (usernameStatus == 0) {
                    Logger.debug("service", "wifi autoStart, url: " + updateUrl);
                    startDownloadService(updateUrl, FlowUtils.getVersionName(appVersion));
                }
                if (updateType == 1) {
                    Logger.debug("wifi", "当前wifi状态 + 非强制更新类型");
                    //弹出对话框，提醒下载更新
                    if (usernameStatus == 0) {
                        builder.setPositiveButton("立即下载", new UpdateDialog.DialogActionListener() {
                            @Override
                            public void onAction(boolean ifChecked) {
                                // With state 0 the download was already started above, so the
                                // button only installs the package if installIfDownloaded finds it
                                // present.
                                FlowUtils.installIfDownloaded(MainActivity.this, FlowUtils.getVersionName(appVersion), true);
                            }
                        }).hideNegativeButton().create().show();
                    } else if (1 == usernameStatus) {
                        builder.setPositiveButton("立即下载", new UpdateDialog.DialogActionListener() {
                            @Override
                            public void onAction(boolean ifChecked) {
                                //安装包未下载时，开启下载服务
                                if (!FlowUtils.installIfDownloaded(MainActivity.this, FlowUtils.getVersionName(appVersion), true)) {
                                    Logger.debug("service", "wifi环境，非强制更新，非自动下载，开启service, url: " + updateUrl);
                                    startDownloadService(updateUrl, FlowUtils.getVersionName(appVersion));
                                }
                            }
                        }).setNegativeButton("以后再说", new UpdateDialog.DialogActionListener() {
                            @Override
                            public void onAction(boolean ifChecked) {
                                // ifChecked is the dialog's checkbox. Storing appVersion in
                                // "last_update_hint" makes checkAPKVersionAndUpdate skip the
                                // dialog for that version next time, for type 1 only. commit
                                // writes synchronously.
                                if (ifChecked) {
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HyhApplication.getAppContext());
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putInt("last_update_hint", appVersion);
                                    editor.commit();
                                }
                            }
                        }).create().show();
                    }
                } else if (updateType == 2) {
                    if (usernameStatus == 0) {
                        //弹出不可取消的系统升级对话框（强制更新）
                        Logger.debug("wifi", "当前wifi状态 + 强制更新类型");
                        builder.setPositiveButton("退出并下载最新版本", new UpdateDialog.DialogActionListener() {
                            @Override
                            public void onAction(boolean ifChecked) {
                                // The forced-update button tries to install the package and then
                                // quits the app whether the install started or not.
                                FlowUtils.installIfDownloaded(MainActivity.this, FlowUtils.getVersionName(appVersion), true);
                                exitApplication();
                            }
                        }).hideNegativeButton().create().show();
                    } else if (1 == usernameStatus) {
                        builder.setPositiveButton("退出并下载最新版本", new UpdateDialog.DialogActionListener() {
                            @Override
                            public void onAction(boolean ifChecked) {
                                //安装包未下载时，开启下载服务
                                if (!FlowUtils.installIfDownloaded(MainActivity.this, FlowUtils.getVersionName(appVersion), true)) {
                                    Logger.debug("service", "wifi状态，非自动下载，强制更新，开启service, url: " + updateUrl);
                                    startDownloadService(updateUrl, FlowUtils.getVersionName(appVersion));
                                }
                                exitApplication();
                            }
                        }).hideNegativeButton().create().show();
                    }
                }
            } else {
                //非wifi条件下
                if (updateType == 1) {
                    Logger.debug("wifi", "当前非wifi状态 + 非强制更新类型");
                    builder.setPositiveButton("立即下载", new UpdateDialog.DialogActionListener() {
                        @Override
                        public void onAction(boolean ifChecked) {
                            //安装包未下载时，开启下载服务
                            if (!FlowUtils.installIfDownloaded(MainActivity.this, FlowUtils.getVersionName(appVersion), true)) {
                                Logger.debug("service", "非wifi环境，非强制更新，非自动下载，开启service, url: " + updateUrl);
                                startDownloadService(updateUrl, FlowUtils.getVersionName(appVersion));
                            }
                        }
                    })
                            .setNegativeButton("以后再说", new UpdateDialog.DialogActionListener() {
                                @Override
                                public void onAction(boolean ifChecked) {
                                    //勾选不再提示时，记录当前版本号
                                    if (ifChecked) {
                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HyhApplication.getAppContext());
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putInt("last_update_hint", appVersion);
                                        editor.commit();
                                    } else {
                                        Logger.debug("hk", "没有勾选");
                                    }
                                    // After the postpone choice, with or without the checkbox,
                                    // MainActivity is started again through a new intent.
                                    Intent intent = new Intent(MainActivity.this.getApplication(), MainActivity.class);
                                    startActivity(intent);
                                }
                            }).create().show();
                } else {
                    Logger.debug("wifi", "当前非wifi状态 + 强制更新类型");
                    builder.setPositiveButton("退出并下载最新版本", new UpdateDialog.DialogActionListener() {
                        @Override
                        public void onAction(boolean ifChecked) {
                            if (!FlowUtils.installIfDownloaded(MainActivity.this, FlowUtils.getVersionName(appVersion), true)) {
                                Logger.debug("service", "非wifi环境，强制更新，非自动下载，开启service, url: " + updateUrl);
                                startDownloadService(updateUrl, FlowUtils.getVersionName(appVersion));
                            }
                            exitApplication();
                        }
                    }).hideNegativeButton().create().show();
                }
            }
        } else {
            // While the activity is finishing, the dialog is skipped and code 4 is reposted after
            // 2000 ms. This repeats every 2 s for as long as isFinishing stays true.
            Logger.debug("log", "MainActivity isFinishing() return true, 2s later show dialog again");
            mHandler.sendEmptyMessageDelayed(LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION, 2000);
        }
    }

    /**
     * Reached through code 9, after the advert's activity was reported open. If either URL is
     * null, it only logs and shows nothing.
     */
    private void showActivityDialog() {
        if (mAdJumpUrl == null || mAdBgUrl == null) {
            Logger.debug("menu", "mAdJumpUrl or mAdBgUrl is null");
        } else {
            Logger.debug("menu", "showActivityDialog");
            mFlAdLayout.setVisibility(View.VISIBLE);
            mIvAdImage = (ImageView) findViewById(R.id.iv_popup_adimg);
            Logger.debug("menu", "imageUrl: " + (ApiConfig.imageServerUrl + mAdBgUrl));
            // The image URL is ApiConfig.imageServerUrl plus the stored relative path, as in
            // refreshFaceImg.
            g_2.a(this).a(Uri.parse(ApiConfig.imageServerUrl + mAdBgUrl)).a(mIvAdImage);
            mIvAdImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the image opens the advert link and hides the overlay. The close
                    // icon only hides it.
                    WebBrowserActivity.openWebBrowser(MainActivity.this, mAdJumpUrl, null);
                    mFlAdLayout.setVisibility(View.GONE);
                }
            });
            mIvAdCloseImage = (ImageView) findViewById(R.id.iv_popup_close);
            mIvAdCloseImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFlAdLayout.setVisibility(View.GONE);
                }
            });

            // An empty listener still makes the overlay clickable, so taps on its empty area are
            // consumed and do not reach the pager below.
            mFlAdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * 查询活动是否可参加
     *
     * @param activityId 活动id
     */
    private void checkActivityAvailable(String activityId) {
        Logger.debug("menu", "actId: " + activityId);
        if (activityId != null) {
            HyhActProto.actRequest.Builder builder = HyhActProto.actRequest.newBuilder();
            builder.setOperatetype(0).setActivecode(activityId);
            NetRequest netRequest = new NetRequest(new NetCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    try {
                        HyhActProto.actResponse response = HyhActProto.actResponse.parseFrom(data);
                        if (response.getActivestatus() == 1) {
                            Logger.debug("menu", "可参加活动");
                            mHandler.sendEmptyMessage(9);
                        } else {
                            Logger.debug("menu", "无法参加活动, " + response.getActivestatus());
                        }
                    } catch (Exception e) {
                        Logger.debug("menu", Log.getStackTraceString(e));
                        onFail("网络异常，请稍后再试");
                    }
                }

                @Override
                public void onFail(String errorMessage) {

                }

                @Override
                public void onNext(int errorCode, String errorMessage, String detailMessage) {

                }

                @Override
                public void onSessionInvalid() {
                    logoutAndjumpToLogin();
                }

                @Override
                public void onComplete() {

                }
            });

            EngineClient.getInstance().sendRequest(this, "acthandle", null, builder.build().toByteArray(), netRequest);
        }
    }

    /**
     * Binds the find-friend icon only when the first menu has a non-empty link. The click handler
     * reads findFriendMenuList when tapped, so a list replaced later in onResume changes the
     * target. The link is sent to WebBrowserActivity as the "URL" extra.
     */
    private void refreshFindFriendMenuLink() {
        if (findFriendMenuList != null && findFriendMenuList.size() > 0 && findFriendMenuList.get(0) != null
                && findFriendMenuList.get(0).getLink() != null && !findFriendMenuList.get(0).getLink().equals("")) {
            Logger.debug("friend", "refreshFriendMenu");
            ImageView ivFindFriend = (ImageView) findViewById(R.id.iv_find_friend);
            ivFindFriend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug("friend", "url: " + findFriendMenuList.get(0).getLink());
                    Intent intent = new Intent(MainActivity.this, WebBrowserActivity.class);
                    intent.putExtra("URL", findFriendMenuList.get(0).getLink());
                    startActivity(intent);
                }
            });
        } else {
            Logger.debug("friend", "refreshFriendMenu error");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        mIsVisibleToUser = true;

        // A non-empty cache refreshes the list at once. Otherwise the fetched list is stored,
        // whatever it is, and code 1 applies it on the handler's thread. An expired login logs out
        // and jumps to login.
        sideBarMenuList = CacheManager.getInstance().getCachedMenuList(SIDEBARMENUENNAME, 0);
        if (sideBarMenuList != null && sideBarMenuList.size() > 0) {
            refreshSideMenuUI();
        } else {
            getMenuList(SIDEBARMENUENNAME, 0, new NetRequest(new MenuListCallback() {
                @Override
                public void onMenuListLoaded(List<Menu> list) {
                    sideBarMenuList = list;
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onLoginExpired() {
                    logoutAndjumpToLogin();
                }
            }));
        }
        findFriendMenuList = CacheManager.getInstance().getCachedMenuList(FINDFRIENDMENUNAME, 0);
        if (findFriendMenuList != null && findFriendMenuList.size() > 0) {
            refreshFindFriendMenuLink();
        } else {
            Logger.debug("friend", "cache is null");
            // On a cache miss, the fetched find-friend list is stored and code 7 binds the icon's
            // link.
            getMenuList(FINDFRIENDMENUNAME, 0, new NetRequest(new MenuListCallback() {
                @Override
                public void onMenuListLoaded(List<Menu> menuList) {
                    findFriendMenuList = menuList;
                    mHandler.sendEmptyMessage(7);
                }

                @Override
                public void onLoginExpired() {
                    logoutAndjumpToLogin();
                }
            }));
        }

        Logger.debug("frag", "currentItem: " + mCurrentFragment);
        // Restores the page saved in onPause, or home after a login intent. setItemChecked then
        // checks the matching radio, which also fires the radio listener for that page.
        viewPager.setCurrentItem(mCurrentFragment);
        setItemChecked(mCurrentFragment);

        //发送KeepAliveService阈值归零请求
        if (User.INSTANCE.isLogin()) {
            Logger.warn("keepservice", "MainActivity onResume, 通知keepAliveService阈值归零");
            Intent intent = new Intent(this, KeepAliveService.class);
            intent.putExtra("mainresume", true);
            startService(intent);
        }

        // Runs last on every resume, so the drawer reflects a login or logout done in another
        // activity.
        updateUIByLoginStatus();
    }

    /**
     * Maps 0 to 3 to the home, flow, found and member radios. Any other index leaves the bar
     * unchanged.
     */
    private void setItemChecked(int currentItem) {
        switch (currentItem) {
            case HOME_FRAGMENT_INDEX:
                rbHome.setChecked(true);
                break;
            case FLOW_FRAGMENT_INDEX:
                rbFlow.setChecked(true);
                break;
            case GAME_FRAGMENT_INDEX:
                rbFound.setChecked(true);
                break;
            case LIFE_FRAGMENT_INDEX:
                rbMember.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the saved index, which changes only in onPause or on a login intent, so while the
     * screen is visible it can differ from the page shown.
     */
    public int getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent makes later getIntent calls return this intent. The home reset takes effect in
        // the onResume that follows.
        setIntent(newIntent);
        Logger.debug("web", "MainActivity onNewIntent");
        Intent intent = getIntent();
        if (intent.getBooleanExtra(FROM_LOGIN_ACTIVITY, false)) {
            Logger.debug("web", "from LoginActivity, homeFragment autoPullToRefreshData");
            mCurrentFragment = HOME_FRAGMENT_INDEX;
        }
    }

    /**
     * 根据登录状态更新侧边栏用户信息、头像和未读消息数
     */
    public void updateUIByLoginStatus() {
        String nickname = null, faceUrl = null, loginName = null;
        int newFlag = 0;
        int unreadMsgNum = 0;

        if (User.INSTANCE.isLogin()) {
            loginName = User.INSTANCE.getLoginName();
            Member member = Member.getInstance(HyhApplication.getAppContext());
            if (!member.isNicknameValid()) {
                nickname = "";
                newFlag += 2;
            } else {
                nickname = member.getNickname();
            }
            if (!member.isFaceImgUrlValid()) {
                faceUrl = "";
                newFlag += 4;
            } else {
                faceUrl = member.getFaceImgUrl();
            }
            //如果有数据未完整，则请求用户信息
            if (newFlag != 0) {
                requestMemberInfo(newFlag);
            }
            unreadMsgNum = UnreadMessageUtils.getUnreadCount(HyhApplication.getAppContext());
            // The user-info header is made clickable and its listener set again on every logged-in
            // call. When logged out, it is only made non-clickable.
            llUserInfo.setClickable(true);
            //绑定“用户信息”点击后显示的Activity界面“我的信息”
            llUserInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, UserInfoActivity.class);
                    startActivity(intent);
                }
            });
            tvLoginOrLoginOut.setText("退出当前账号");
        } else {
            tvLoginOrLoginOut.setText("立即登录");
            llUserInfo.setClickable(false);
        }

        //刷新用户电话、昵称、用户头像以及消息小红点
        refreshMemberInfoUI(loginName, nickname);
        refreshUnreadMsgNum(unreadMsgNum);
        refreshFaceImg(faceUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug("save", "MainActivity onPause");
        mIsVisibleToUser = false;
        // Saves the visible page, which onResume restores.
        mCurrentFragment = viewPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("logout", "MainActivity onDestory");
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().detach(fragment);
            }
        }
        // Stops the NetworkStateService started in loadData.
        Intent serviceIntent = new Intent(this, NetworkStateService.class);
        stopService(serviceIntent);
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the call is wrapped and any exception ignored.
            if (mExitReceiver != null) {
                unregisterReceiver(mExitReceiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Created as a field without a Looper, so it binds to the thread that creates the activity,
     * and every code below runs there. Codes: 1 sidebar list, 2 nickname, 3 face, 4 update dialog,
     * 5 unread count, 6 version check, 7 find-friend link, 8 activity check, 9 advert overlay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION:
                    showAPKUpdate();
                    break;
                case 5:
                    //更新未读消息数量
                    refreshUnreadMsgNum(UnreadMessageUtils.getUnreadCount(HyhApplication.getAppContext()));
                    break;
                case 6:
                    //检查版本更新
                    Logger.debug("webtag", "request update Apk");
                    checkAPKVersionAndUpdate();
                    break;
                case 1:
                    //刷新侧边栏按钮
                    refreshSideMenuUI();
                    break;
                case 2:
                    //调用会员信息接口后，收集到新的用户昵称，则刷新界面，向用户显示
                    refreshMemberInfoUI(User.INSTANCE.getLoginName(), Member.getInstance(HyhApplication.getAppContext()).getNickname());
                    break;
                case 3:
                    //调用会员信息接口后，收集到新的用户头像url信息，刷新用户头像
                    Logger.debug("hk", "update face img url");
                    refreshFaceImg(Member.getInstance(HyhApplication.getAppContext()).getFaceImgUrl());
                    break;
                case 7:
                    //绑定发现好友按钮的跳转链接
                    refreshFindFriendMenuLink();
                    break;
                case 8:
                    // The activity id travels in the message bundle under "actid", with null as
                    // the default. checkActivityAvailable ignores null.
                    checkActivityAvailable(msg.getData().getString("actid", null));
                    break;
                case 9:
                    showActivityDialog();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 测试验证签名
     */
    private void testSignature() {
        Logger.debug("hk", "jni test");
        if (SignatureUtils.verifySignature(getApplicationContext())) {
            ToastUtils.show(getApplicationContext(), "校验成功");
        } else {
            ToastUtils.show(getApplicationContext(), "校验失败");
        }
        try {
            android.content.pm.PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length != 0) {
                int number = signatures.length;
                StringBuffer charString = new StringBuffer();
                for (int i = 0; i < signatures.length; i++) {
                    charString.append(signatures[i].toCharsString());
                }
                Logger.debug("hk", "code: " + signatures[0].hashCode());
            }
        } catch (Exception e) {

        }
    }

    private void getUserFriendInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }
}
