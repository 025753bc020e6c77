/*
 * Runs the login screen: a two-page pager with the password fragment at index 0 and the SMS
 * fragment at index 1, plus QQ and WeChat buttons. When a user is already logged in, initVariables
 * and onNewIntent send the user home and finish. Otherwise they prepare the QQ listener, the
 * WeChat API and the pager, and loadData starts auto-login if the intent asked for it. Error codes
 * 20007 and 20008 from a login result become handler messages, and LoginHandler turns them into a
 * cleared password page and a dialog that opens a web page. The QQ and WeChat paths share
 * mLoadingDialog, which onResume dismisses.
 */
package com.belvazo.hyh.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.fragment.login.NormalLoginFragment;
import com.belvazo.hyh.fragment.login.SMSLoginFragment;
import com.belvazo.hyhcore.Constants;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.entity.ErrorNextEntity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.model.user.UserInfoModel;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.customView.CustomDialog;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.network.NetworkChangeListener;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.b.e;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录页面，包含账号密码登录、短信登录及QQ、微信登录
 */
public class LoginActivity extends CustomActivity {

    private static final String TAG = "LoginActivity";

    public static final String LOGIN_NEXT_HINT = "loginnexthint";

    /**
     * Bundle key under which userWeakPswOrNotRealName stores the first jump path, which
     * showErrorDialog appends to the portal base address.
     */
    public static final String LOGIN_NEXT_URL = "loginnexturl";

    @BindView(R.id.iv_qq_login) ImageView mIVQQLogin;

    @BindView(R.id.iv_weixin_login) ImageView mWeixinLogin;

    @BindView(R.id.activity_login_viewpager)ViewPager mViewPager;

    /**
     * Created lazily by initThirdLogin or onClickQQLogin using the application context, so it does
     * not hold this activity.
     */
    public Tencent mTencent;//qq登录对象

    /**
     * Index 0 must stay a NormalLoginFragment, because LoginHandler casts mPagerList.get(0) to
     * that type without checking.
     */
    private List<Fragment> mPagerList = new ArrayList<>();

    //处理登录产生的各种与密码相关的错误码

    private LoginHandler mHandler = new LoginHandler(this);

    private IWXAPI mApi;//微信登录对象

    private IUiListener mQQLoginListener;//qq 登录监听器

    private MyPagerAdapter adapter;

    /**
     * Shared by the QQ and WeChat flows; onResume dismisses it when the user comes back from the
     * other app.
     */
    LoadingDialog mLoadingDialog;//菊花

    private NetworkChangeListener mNetworkChangeListener;//网络变化监听

    /**
     * Read from the "autologin" boolean extra and checked only in loadData.
     */
    private boolean mNeedAutoLogin = false;

    /**
     * True between onResume and onPause.
     */
    private boolean mIsVisibleToUser = false;

    @Override
    protected void initVariables() {
        Logger.debug(TAG, "loginActivity onCreate, activity: " + this);

        // A logged-in user skips this screen entirely; without finish() the login page would stay
        // on the back stack under home.
        if (User.INSTANCE.isLogin()) {
            Logger.debug(TAG, "loginActivity onCreate, login state, finish, activity: " + this);
            Router.navigate("/home/home");
            finish();
        } else {
            sendBroadcast(new Intent("com.belvazo.hyh.mainexit"));
            Intent intent = getIntent();
            mNeedAutoLogin = intent.getBooleanExtra("autologin", false);
            intent.getStringExtra("toast");
            // On success it shows the loading dialog, passes openid and token to mTencent, then
            // requests the QQ profile. The profile callback hands nickname and avatar to
            // ThirdAccountLoginActivity.
            mQQLoginListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog(LoginActivity.this);
                        }
                        mLoadingDialog.show();

                        Logger.debug("qq", "onComplete");

                        // The response is cast to JSONObject; a missing key or a different type
                        // throws and lands in the catch below, leaving the dialog for onResume to
                        // dismiss.
                        JSONObject jsonObject = (JSONObject) o;

                        mTencent.a(jsonObject.getString("openid"));

                        mTencent.a(jsonObject.getString("access_token"), jsonObject.getString("expires_in"));


                        Logger.debug("qq", "openid: " + jsonObject.getString("openid"));

                        e qzone = new e(jsonObject.getString("access_token"));
                        UserInfo info = new UserInfo(LoginActivity.this, mTencent.c());
                        info.a(new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                try {
                                    Logger.debug("qq", "onComplete: " + o.toString());

                                    // Dismissed before navigating so the dialog does not outlive
                                    // this activity when finish() runs below.
                                    if (mLoadingDialog != null) {
                                        mLoadingDialog.dismiss();
                                    }

                                    JSONObject jsonObject = (JSONObject) o;

                                    ThirdAccountLoginActivity.startLoginByThirdPlatform(
                                            LoginActivity.this, 2,
                                            mTencent.b(),
                                            jsonObject.getString("nickname"),
                                            jsonObject.getString("figureurl_qq_2"));
                                    // Finishing here means back from the third-account screen does
                                    // not return to this login page.
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }catch (Exception e) {

                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Logger.debug("qq", "onError: " + uiError.toString());
                }

                @Override
                public void onCancel() {
                    Logger.debug("qq", "onCancel: ");
                }
            };

            // The registered API is what onClickWeixinLogin sends its auth request through;
            // onDestroy detaches it.
            mApi = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID, true);

            mApi.registerApp(Constants.WECHAT_APP_ID);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The activity can be reused while already on the stack, so the login check from
        // initVariables is repeated here.
        super.onNewIntent(intent);
        Logger.debug("loginactivity", "loginActivity onNewIntent, activity: " + this);
        if (User.INSTANCE.isLogin()) {
            Logger.debug("loginactivity", "login onNewIntent, loginState, finish activity: " + this);
            Router.navigate("/home/home");
            finish();
        } else {
            // Rebuilding the pager gives the reused activity fresh fragments instead of the old
            // pages and their entered text.
            initPageAdapter();
        }
    }

    @Override
    protected void loadData() {
        // Auto-login runs only when the launching intent carried autologin=true; otherwise the
        // screen just waits for user input.
        if (mNeedAutoLogin) {
            startAutoLogin();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceStat) {
        setContentView(R.layout.activity_login_new);

        unbinder = ButterKnife.bind(this);

        initThirdLogin();

        // A new dialog is always created here, even if one already exists.
        mLoadingDialog = new LoadingDialog(this);

        initPageAdapter();

        // A limit of 2 covers both pages, so neither fragment's view is destroyed when the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

    }

    private void initThirdLogin() {
        // The instance is created only once, so the null check in onClickQQLogin normally finds it
        // already set.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", HyhApplication.getInstance().getApplicationContext());
        }

        SendAuth.Req sendReq = new SendAuth.Req();

        sendReq.scope = "snsapi_userinfo";
        sendReq.state = "hyhtest";
    }

    @OnClick(R.id.iv_qq_login)
    public void onClickQQLogin() {
        // The installed-package check comes first, so no loading dialog is shown when the QQ app
        // is missing.
        if (!CommonUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
            ToastUtils.show(this, "QQ未安装!");
        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.show();
            Logger.debug("qq", "click qq");

            if (mTencent == null) {
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", HyhApplication.getInstance().getApplicationContext());
            }
            if (mTencent != null) {
                Logger.debug("qq", "qq is sessionValid not");
                // The result comes back to mQQLoginListener, either directly or through
                // onActivityResult below.
                mTencent.a(this, null, mQQLoginListener);
            }
        }
    }

    @OnClick(R.id.iv_weixin_login)
    public void onClickWeixinLogin() {
        if (!CommonUtils.isAppInstalled(this, "com.tencent.mm")) {
            ToastUtils.show(this, "微信未安装!");
        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            // The WeChat response is not handled in this class; the dialog is only dismissed when
            // onResume runs on return.
            mLoadingDialog.show();

            SendAuth.Req sendReq = new SendAuth.Req();
            sendReq.scope = "snsapi_userinfo";
            sendReq.state = "hyhtest";
            // sendReq's boolean result is only logged, so a false return leaves the dialog up
            // until the next onResume.
            Logger.debug("weixin", "clickTest: " + mApi.sendReq(sendReq));
        }
    }

    /**
     * Valid pages are 0 (password) and 1 (SMS).
     */
    public void switchPager(int page){
        mViewPager.setCurrentItem(page);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back from the SMS page goes to the password page instead of leaving; back from page
            // 0 goes home and finishes.
            if(mViewPager.getCurrentItem() == 1){
                mViewPager.setCurrentItem(0);
            }else {
                Router.navigate("/home/home");
                finish();
            }
        } else {
            // Other keys return false without calling super, so this activity does not consume
            // them.
            flag = false;
        }
        return flag;
    }



    /**
     * 用户密码很弱或者未实名制，需要跳转极简页面完善信息
     *
     * @param model 包含错误码，用以判断错误类别
     */
    public boolean userWeakPswOrNotRealName(HyhResult model) {
        // An explicit NullPointerException rejects a null model before its fields are read.
        if (model == null) {
            throw new NullPointerException();
        }

        return userWeakPswOrNotRealName(model.getErrorCode(),
                model.getErrorMessage(),
                model.getErrorNext());
    }

    /**
     * Returns true for codes 20007 and 20008 after posting a message to mHandler, and false for
     * any other code so the caller handles it. Example: 20007 with nextopertype 8 and jumpurl
     * ["/a"] posts what=12 with hint and "/a". A null next or an empty jumpurl throws and falls to
     * what=6.
     */
    private boolean userWeakPswOrNotRealName(int errorCode, String hint, ErrorNextEntity next) {
        boolean next_flag = false;
        if (errorCode == 20007) {
            Bundle hintBundle = new Bundle();
            hintBundle.putString("hint", hint);
            Message msg = new Message();
            try {
                if (next.getNextopertype() == 8) {
                    hintBundle.putString(LOGIN_NEXT_URL, (String) next.getJumpurl().get(0));
                    // 12: 弱密码，带跳转地址
                    msg.what = 12;
                } else {
                    // 6: 无跳转地址
                    msg.what = 6;
                }
            } catch (Exception e) {
                msg.what = 6;
            } finally {
                // The finally block always posts the message and returns true for these codes,
                // even when an exception set what=6. LoginHandler's default branch ignores that
                // value.
                msg.setData(hintBundle);
                mHandler.sendMessage(msg);
                return true;
            }
        } else if (errorCode == 20008) {

            // For 20008 the same flow applies, with nextopertype 9 selecting what=13.
            Bundle hintBundle = new Bundle();
            hintBundle.putString("hint", hint);
            Message msg = new Message();
            try {
                if (next.getNextopertype() == 9) {
                    hintBundle.putString(LOGIN_NEXT_URL, (String) next.getJumpurl().get(0));
                    // 13: 未实名，带跳转地址
                    msg.what = 13;
                } else {
                    msg.what = 6;
                }
            } catch (Exception e) {
                msg.what = 6;
            } finally {
                msg.setData(hintBundle);
                mHandler.sendMessage(msg);
                return true;
            }
        }
        return next_flag;
    }

    /**
     * The positive button and a tap on the content both open WebBrowserActivity at the portal base
     * address plus nexturl; the negative button only dismisses.
     */
    private void showErrorDialog(String hint, String nexturl) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("安全提示");
        builder.setMessage(hint);
        builder.setContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                Intent intent = new Intent(LoginActivity.this, WebBrowserActivity.class);
                intent.putExtra("URL", "https://login.portal.example" + nexturl);
                LoginActivity.this.startActivity(intent);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(LoginActivity.this, WebBrowserActivity.class);
                intent.putExtra("URL", "https://login.portal.example" + nexturl);
                LoginActivity.this.startActivity(intent);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebBrowserActivity.class);
                intent.putExtra("URL", "https://login.portal.example" + nexturl);
                LoginActivity.this.startActivity(intent);
            }
        });
        // create() must run before show(), since the listeners above are only attached to the
        // built dialog.
        builder.create().show();

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("loginactivity", "loginActivity onResume, activity: " + this);
        // This covers returning from the QQ or WeChat app, where the dialog shown on click is
        // still visible.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mIsVisibleToUser = true;
    }

    private void initPageAdapter(){
        // Old fragments are removed and the removal is executed at once. FragmentPagerAdapter
        // finds existing fragments by a tag built from pager id and position, so without this it
        // would reuse the old pages instead of calling getItem for the new ones.
        if (!mPagerList.isEmpty()) {
            // The adapter is detached first because it shares the mPagerList instance that is
            // cleared below.
            mViewPager.setAdapter(null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : mPagerList) {
                transaction.remove(fragment);
            }
            // commitAllowingStateLoss lets this run from onNewIntent even after the activity state
            // has been saved.
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
        mPagerList.clear();
        mPagerList.add(new NormalLoginFragment());
        mPagerList.add(new SMSLoginFragment());
        adapter = new MyPagerAdapter(getSupportFragmentManager(),mPagerList);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        mIsVisibleToUser = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("loginactivity", "loginActivity onDestory, activity: " + this);
        // Queued messages are dropped so no error dialog is shown after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mApi != null) {
            // Detaching releases the WeChat API registered in initVariables.
            mApi.detach();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login returns through an activity result; forwarding it here is what reaches
        // mQQLoginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
    }

    /**
     * 自动登录
     */
    private void startAutoLogin() {
        // Callbacks run on the main thread so they can touch dialogs and navigation; adding to
        // disposables ties the request to the activity's lifetime.
        disposables.add(
                UserInfoModel.autoLogin()
                        .a(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            // This observer has its own dialog, separate from mLoadingDialog, so
                            // onResume does not dismiss it.
                            LoadingDialog loadingDialog = new LoadingDialog(LoginActivity.this);

                            @Override
                            public void onSuccess(String hint) {
                                // A non-empty hint from the server is shown as a toast; an empty
                                // string shows nothing.
                                if (hint.length() > 0) {
                                    ToastUtils.show(getApplicationContext(), hint);
                                }

                                loadingDialog.dismiss();
                                Router.navigate("/home/home");
                                finish();
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingDialog.show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.debug(TAG, "二次登录失败");
                                loadingDialog.dismiss();
                                // On failure the user is sent home without finish(), so this login
                                // page stays underneath.
                                Router.navigate("/home/home");
                            }
                        }));
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity in memory;
     * every branch re-checks the reference.
     */
    private static class LoginHandler extends Handler {
        private WeakReference<LoginActivity> activityRef;

        public LoginHandler(LoginActivity activity) {
            activityRef = new WeakReference<LoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null && activityRef.get() != null) {

                msg.getData().getString("hint", "请重新获取验证码");
                switch (msg.what) {
                    // Password fields are cleared only when the password page is the current page.
                    case 12:

                        //clear密码
                        /*
                         * 清空密码
                         */
                        if(activityRef.get().mViewPager.getCurrentItem() == 0)
                            ((NormalLoginFragment)activityRef.get().mPagerList.get(0))
                                    .clearPasswordAndVerifyCode();
                        String loginhint = msg.getData().getString("hint");
                        String loginnexturlhint = msg.getData().getString(LOGIN_NEXT_URL);
                        activityRef.get().showErrorDialog(loginhint, loginnexturlhint);

                        break;
                    // Here the password page is cleared even when the SMS page is current.
                    case 13:
                        //clear密码
                        /*
                         * 清空密码
                         */
                        if(activityRef.get().mViewPager.getCurrentItem() == 0)
                            ((NormalLoginFragment)activityRef.get().mPagerList.get(0))
                                    .clearPasswordAndVerifyCode();
                        ((NormalLoginFragment)activityRef.get().mPagerList.get(0))
                                .clearPasswordAndVerifyCode();
                        String realnexthint = msg.getData().getString("hint");
                        String realnextnexturlhint = msg.getData().getString(LOGIN_NEXT_URL);
                        activityRef.get().showErrorDialog(realnexthint, realnextnexturlhint);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Pages come straight from the list passed in. Because that list is mPagerList itself,
     * clearing it changes getCount, which is why initPageAdapter detaches the adapter first.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm,List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
