/*
 * Runs the third-party (Weixin or QQ) account flow: login, linking a phone account, timeout
 * re-login and unbinding, with one of seven fragment pages shown in R.id.content at a time. The
 * static starters put the page index, platform number and auth data into the Intent. initVariables
 * reads them, and initViews shows the starting page. loadData starts the login request when the
 * page is the loading page, and the server's reply picks the next page. Every page change goes
 * through switchToFragment, which hides the page at mCurrentIndex and records the new index. It
 * then shows or lazily adds the new fragment in a single transaction. Fragments reach back through
 * the listener interfaces for request builders and for the next navigation step.
 */
package com.belvazo.hyh.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.fragment.login.AccountTimeoutFragment;
import com.belvazo.hyh.fragment.login.BindAccountFragment;
import com.belvazo.hyh.fragment.login.BindConfirmFragment;
import com.belvazo.hyh.fragment.login.BindConfirmFragment.BindConfirmListener;
import com.belvazo.hyh.fragment.login.BindModifyNicknameFragment;
import com.belvazo.hyh.fragment.login.BindModifyNicknameFragment.OnModifyFinishListener;
import com.belvazo.hyh.fragment.login.LoginLoadingFragment;
import com.belvazo.hyh.fragment.login.SNSLoginSuccessFragment;
import com.belvazo.hyh.fragment.login.UnbindAccountFragment;
import com.belvazo.hyh.fragment.login.listener.AccountPageHost;
import com.belvazo.hyh.fragment.login.listener.BindListener;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.entity.ErrorNextEntity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.model.AccountDataModel.UserInfoModel;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.r;

import java.lang.ref.WeakReference;

/**
 * 该页面专门处理第三方登录
 */
public class ThirdAccountLoginActivity extends CustomActivity
        implements BindConfirmListener, OnModifyFinishListener, BindListener, AccountPageHost {

    // toolbar关闭按钮
    @BindView(R.id.title_back)
    ImageView mIVBack;

    // toolbar title
    @BindView(R.id.title_name)
    TextView mTVTitle;

    /**
     * Container whose id, R.id.content, is where every show method adds its fragment.
     */
    @BindView(R.id.content)
    FrameLayout mContentContainer;

    // 绑定手机号码页面
    private Fragment mBindAccountFragment;
    /**
     * Each tag is passed to transaction.add. This class keeps the fragment instance in its field
     * rather than looking it up by tag.
     */
    private static final String BIND_ACCOUNT_FRAGMENT_TAG = "bindaccountfragment";

    // 绑定手机号码确认页面
    private Fragment mBindAccountConfirmFragment;
    public static final String BIND_CONFIRM_FRAGMENT_TAG = "bindconfirmfragment";

    // Fragment创建所必备参数
    public static final String INTENT_KEY_FRAGMENT_TYPE = "intentfragmenttype";
    /**
     * Chooses the first page. When the extra is absent, initVariables falls back to
     * LOGIN_LOADING_FRAGMENT_INDEX.
     */
    public static final String INTENT_KEY_FRAGMENT_INDEX = "intentfragmentindex";
    public static final String INTENT_KEY_FRAGMENT_USERNAME = "intentfragmentusername";
    public static final String INTENT_KEY_UNBIND_LOGOUT_ON_SUCCESS = "intentunbindlogoutonsuccess"; // 解绑成功的时候是之后注销(true)还是setResult(1)(false)

    /**
     * Page numbers 1 to 7. Each has one case in switchToFragment and one in hideCurrentFragment.
     * The initial mCurrentIndex of 0 matches no case, so the first switch hides nothing.
     */
    public static final int BIND_ACCOUNT_FRAGMENT_INDEX = 1;
    public static final int BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX = 2;
    public static final int BIND_MODIFY_NICKNAME_FRAGMENT_INDEX = 3;
    public static final int LOGIN_SUCCESS_FRAGMENT_INDEX = 4;
    public static final int LOGIN_LOADING_FRAGMENT_INDEX = 5;
    public static final int UNBIND_ACCOUNT_FRAGMENT_INDEX = 6;
    public static final int ACCOUNT_TIMEOUT_FRAGMENT_INDEX = 7;

    /**
     * Holds 1 for Weixin or 2 for QQ, and is read into mThirdAccount. Every request builder below
     * branches on that number.
     */
    public static final String INTENT_KEY_THIRD_PLATFORM = "thirdplatform";

    // 当前的Index
    private int mCurrentIndex = 0;

    /**
     * Read only by onUnbindSuccess. It is overwritten from the Intent only when the activity
     * starts on the unbind page; otherwise it keeps true.
     */
    private boolean mUnbindLogoutOnSuccess = true;

    // 管理Fragment的Manager
    private FragmentManager mFragmentManager;

    /**
     * Avatar and nickname come from the server's error-next data. mUserName comes from the Intent
     * or, after a successful login, from User. A fragment receives these values only when it is
     * first created.
     */
    private String mAvatar;
    private String mNickname;
    private String mUserName;

    // 区分第三方
    private int mThirdAccount = -1;
    /**
     * Intent keys for the platform's auth code. A Weixin start sends only the code; a QQ start
     * also sends NICKNAME and AVATAR.
     */
    public static final String WEIXIN_CODE = "weixincode";
    public static final String QQ_CODE = "qqcode";

    public static final String AVATAR = "avatar";
    public static final String NICKNAME = "nickname";

    // 第三方带过来的参数
    private String mCode;
    /**
     * Filled only for QQ. All three must be non-null along with mCode, or initVariables shows a
     * toast and finishes.
     */
    private String mQQNickName;
    private String mQQAvatar;

    private Fragment mBindModifyNicknameFragment;
    public static final String BIND_MODIFY_NICKNAME_FRAGMENT_TAG = "bindmodifynicknamefragment";

    private Fragment mLoginSuccessFragment;
    public static final String LOGIN_SUCCESS_FRAGMENT_TAG = "loginsuccessfragment";

    private Fragment mLoginLoadingFragment;
    public static final String LOGIN_LOADING_FRAGMENT_TAG = "loginloadingfragment";

    private Fragment mUnbindAccountFragment;
    public static final String UNBIND_ACCOUNT_FRAGMENT_TAG = "unbindaccountfragment";

    private Fragment mTimeoutFragment;
    public static final String TIMEOUT_ACCOUNT_FRAGMENT_TAG = "accounttimeoutfragment";

    /**
     * Created in loadData before the login call is posted, and dismissed in that call's onFinish.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Created on the main thread with this activity. loadData uses it to post doThirdAccountLogin
     * onto the looper.
     */
    private ActivityHandler mHandler = new ActivityHandler(this);

    /**
     * A static class with a WeakReference, so queued messages do not hold a strong reference to
     * the activity.
     */
    private static class ActivityHandler extends Handler {

        private WeakReference<ThirdAccountLoginActivity> activityRef;

        public ActivityHandler(ThirdAccountLoginActivity activity) {
            activityRef = new WeakReference<ThirdAccountLoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) return;
            if (activityRef.get() == null) return;
            int what = msg.what;
        }
    }

    // 处理关闭按钮的点击事件
    @OnClick(R.id.title_back)
    public void onClickToolbarBack() {
        // Both branches start LoginActivity and finish; only the log text differs.
        if (!User.INSTANCE.isLogin()) {
            Logger.log("login", "notLogin, finish");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            Logger.log("login", "isLogin, start intent");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * @param activity      上下文
     * @param thirdPlatform 传递第三方平台类型，1表示微信，2表示QQ
     * @param username      用户名
     */
    public static void startSNSLoginActivityForUnbind(Context activity, int thirdPlatform, String username) {
        // Defaults unbindLogoutOnSuccess to false, so a successful unbind returns result 1 instead
        // of logging out. Note that the activity's own fallback when the extra is missing is true.
        startSNSLoginActivityForUnbind(activity, thirdPlatform, username, false);
    }

    /**
     * @param activity      上下文
     * @param thirdPlatform 传递第三方平台类型，1表示微信，2表示QQ
     * @param username      用户名
     */
    public static void startSNSLoginActivityForUnbind(Context activity, int thirdPlatform, String username, boolean unbindLogoutOnSuccess) {
        // A null context, or a platform other than 1 or 2, returns without starting anything.
        if (activity == null) return;
        Intent intent = new Intent(activity, ThirdAccountLoginActivity.class);
        intent.putExtra(INTENT_KEY_FRAGMENT_INDEX, UNBIND_ACCOUNT_FRAGMENT_INDEX);
        intent.putExtra(INTENT_KEY_FRAGMENT_USERNAME, username);
        intent.putExtra(INTENT_KEY_UNBIND_LOGOUT_ON_SUCCESS, unbindLogoutOnSuccess);
        if (thirdPlatform == 2) {
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, 2);
        } else if (thirdPlatform == 1) {
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, 1);
        } else {
            return;
        }
        // Uses request code 1. The caller receives result code 1 from onUnbindSuccess when
        // logout-on-success is false.
        if (activity instanceof Activity)
            ((Activity) activity).startActivityForResult(intent, 1);
        else
            // 不是Activity 无法接收返回值
            activity.startActivity(intent);
    }


    /**
     * Sets no page index, so initVariables defaults to the loading page and loadData starts the
     * login. Platform numbers other than 1 and 2 start nothing.
     */
    public static void startLoginByThirdPlatform(Context context, int thirdPlatform, String thirdCode, String nickname, String avatar) {
        if (context == null) {
            Logger.log("weixin", "context null");
            return;
        } else {
            Logger.log("weixin", "startLoginByThirdPlatform");
        }
        if (thirdPlatform == 1) {
            Intent intent = new Intent(context, ThirdAccountLoginActivity.class);
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, thirdPlatform);
            intent.putExtra(WEIXIN_CODE, thirdCode);
            context.startActivity(intent);
        } else if (thirdPlatform == 2) {
            Intent intent = new Intent(context, ThirdAccountLoginActivity.class);
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, thirdPlatform);
            intent.putExtra(QQ_CODE, thirdCode);
            intent.putExtra(NICKNAME, nickname);
            intent.putExtra(AVATAR, avatar);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initVariables() {
        try {
            // Example: a Weixin start with code "abc" gives mCurrentIndex 5, mThirdAccount 1,
            // mCode "abc" and a null mUserName.
            mCurrentIndex = getIntent().getIntExtra(INTENT_KEY_FRAGMENT_INDEX, LOGIN_LOADING_FRAGMENT_INDEX);
            mThirdAccount = getIntent().getIntExtra(INTENT_KEY_THIRD_PLATFORM, -1);
            mUserName = getIntent().getStringExtra(INTENT_KEY_FRAGMENT_USERNAME);
            // Auth data is read only for the loading page. The other pages never send a login
            // request.
            if (mCurrentIndex == LOGIN_LOADING_FRAGMENT_INDEX) {
                if (mThirdAccount == 1) {
                    mCode = getIntent().getStringExtra(WEIXIN_CODE);
                    if (mCode == null) {
                        ToastUtils.show(HyhApplication.getContext(), "服务异常，请稍后再试");
                        finish();
                    }
                } else if (mThirdAccount == 2) {
                    mCode = getIntent().getStringExtra(QQ_CODE);
                    mQQNickName = getIntent().getStringExtra(NICKNAME);
                    mQQAvatar = getIntent().getStringExtra(AVATAR);
                    if (mCode == null || mQQNickName == null || mQQAvatar == null) {
                        ToastUtils.show(HyhApplication.getContext(), "服务异常，请稍后再试");
                        finish();
                    }
                }
            } else if (mCurrentIndex == UNBIND_ACCOUNT_FRAGMENT_INDEX) {
                // Defaults to true when the caller sent no flag.
                mUnbindLogoutOnSuccess = getIntent().getBooleanExtra(INTENT_KEY_UNBIND_LOGOUT_ON_SUCCESS, true);
            }
        } catch (Exception e) {
            ToastUtils.show(HyhApplication.getContext(), "系统异常，请稍后再试");
            return;
        }
        Logger.log("weixin", "initVariables");
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Logger.log("weixin", "initViews");
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_third_account_login);
        setToolbarTitle("手机号关联");
        // ButterKnife.bind fills mIVBack, mTVTitle and mContentContainer. It has to follow
        // setContentView, because the views are looked up in that layout.
        unbinder = ButterKnife.bind(this);
        // When status is true, the top of the toolbar_title layout is padded by mTaskbarHeight.
        if (status) {
            RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.toolbar_title);
            titleLayout.setPadding(0, mTaskbarHeight, 0, 0);
        }

        // After recreation, the saved page overrides the Intent's index. The default 5 is
        // LOGIN_LOADING_FRAGMENT_INDEX.
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(SAVED_INDEX, 5);
        }

        // Relies on mFragmentManager having been set by initVariables.
        switchToFragment(mCurrentIndex);
    }


    public static final String SAVED_INDEX = "saveindex";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initViews restore the page shown last.
        outState.putInt(SAVED_INDEX, mCurrentIndex);
    }

    @Override
    protected void loadData() {
        // Only the loading page sends a request. Posting through mHandler runs the login in a
        // later pass of the main looper, after the dialog has been shown.
        if (mCurrentIndex == LOGIN_LOADING_FRAGMENT_INDEX) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.show();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    doThirdAccountLogin();
                }
            });
        }
    }

    public void setToolbarTitle(String title) {
        // The null check makes calls that arrive before ButterKnife.bind has set mTVTitle leave
        // the title unchanged.
        if (mTVTitle != null && title != null) {
            mTVTitle.setText(title);
        }
    }

    // 切换到对应的Index
    private void switchToFragment(int currIndex) {
        Logger.log("weixin", "currentIndex： " + currIndex);
        // hideCurrentFragment must run before mCurrentIndex is overwritten, because it reads the
        // old index. Example: going from 5 to 1 hides mLoginLoadingFragment, then adds
        // BindAccountFragment on its first use. An unknown index hides the old page, shows nothing
        // and is still stored.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideCurrentFragment(transaction);
        mCurrentIndex = currIndex;
        switch (currIndex) {
            case BIND_ACCOUNT_FRAGMENT_INDEX:
                setToolbarTitle("手机号关联");
                // 绑定手机号
                showBindAccountFragment(transaction);
                break;
            case BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX:
                setToolbarTitle("手机号关联");
                // 绑定确认页面
                showBindAccountConfirmFragment(transaction);
                break;
            case BIND_MODIFY_NICKNAME_FRAGMENT_INDEX:
                setToolbarTitle("手机号关联");
                showBindModifyTitleFragment(transaction);
                break;
            case LOGIN_SUCCESS_FRAGMENT_INDEX:
                setToolbarTitle("登录成功");
                // Swaps the back icon for the close drawable. Later page switches do not restore
                // the original icon.
                changeBackMenu();
                showLoginSuccessFragment(transaction);
                break;
            case LOGIN_LOADING_FRAGMENT_INDEX:
                setToolbarTitle("关联登录中");
                showLoginLoadingFragment(transaction);
                break;
            case UNBIND_ACCOUNT_FRAGMENT_INDEX:
                setToolbarTitle("解除关联");
                showUnbindAccountFragment(transaction);
                break;
            case ACCOUNT_TIMEOUT_FRAGMENT_INDEX:
                setToolbarTitle("超时登录");
                showAccountTimeoutFragment(transaction);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Every show method follows this pattern: the first call creates the fragment from the current
     * field values and adds it with its tag, and later calls only re-show the hidden instance.
     */
    private void showAccountTimeoutFragment(FragmentTransaction transaction) {
        if (mTimeoutFragment == null) {
            mTimeoutFragment = AccountTimeoutFragment.newInstance(mUserName);
            transaction.add(R.id.content, mTimeoutFragment, TIMEOUT_ACCOUNT_FRAGMENT_TAG);
        } else {
            transaction.show(mTimeoutFragment);
        }
    }

    private void showUnbindAccountFragment(FragmentTransaction transaction) {
        if (mUnbindAccountFragment == null) {
            // The unbind page receives the user name and platform number that are set when it is
            // first shown.
            mUnbindAccountFragment = UnbindAccountFragment.newInstance(mUserName, mThirdAccount);
            transaction.add(R.id.content, mUnbindAccountFragment, UNBIND_ACCOUNT_FRAGMENT_TAG);
        } else {
            transaction.show(mUnbindAccountFragment);
        }
    }

    private void showLoginLoadingFragment(FragmentTransaction transaction) {
        if (mLoginLoadingFragment == null) {
            mLoginLoadingFragment = LoginLoadingFragment.newInstance();
            transaction.add(R.id.content, mLoginLoadingFragment, LOGIN_LOADING_FRAGMENT_TAG);
        } else {
            transaction.show(mLoginLoadingFragment);
        }
    }

    private void changeBackMenu() {
        if (mIVBack != null) {
            mIVBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vicon_close));
        }
    }

    private void showLoginSuccessFragment(FragmentTransaction transaction) {
        if (mLoginSuccessFragment == null) {
            // Uses mUserName, which onSuccess sets from User just before switching here.
            mLoginSuccessFragment = SNSLoginSuccessFragment.newInstance(mUserName, mThirdAccount);
            transaction.add(R.id.content, mLoginSuccessFragment, LOGIN_SUCCESS_FRAGMENT_TAG);
        } else {
            transaction.show(mLoginSuccessFragment);
        }
    }

    private void showBindModifyTitleFragment(FragmentTransaction transaction) {
        if (mBindModifyNicknameFragment == null) {
            // mNickname and mAvatar were set by refreshPageForBindAccount or
            // refreshPageForTimeoutLogin before this page opened.
            mBindModifyNicknameFragment = BindModifyNicknameFragment.newInstance(mNickname, mAvatar);
            transaction.add(R.id.content, mBindModifyNicknameFragment, BIND_MODIFY_NICKNAME_FRAGMENT_TAG);
        } else {
            transaction.show(mBindModifyNicknameFragment);
        }
    }


    // 显示绑定手机号码确认页面
    private void showBindAccountConfirmFragment(FragmentTransaction transaction) {
        if (mBindAccountConfirmFragment == null) {
            mBindAccountConfirmFragment = BindConfirmFragment.newInstance(mNickname, mAvatar, mThirdAccount);
            transaction.add(R.id.content, mBindAccountConfirmFragment, BIND_CONFIRM_FRAGMENT_TAG);
        } else {
            transaction.show(mBindAccountConfirmFragment);
        }
    }

    // 显示绑定手机号的页面
    private void showBindAccountFragment(FragmentTransaction transaction) {
        Logger.log("weixin", "showBindAccountFragment");
        if (mBindAccountFragment == null) {
            mBindAccountFragment = BindAccountFragment.newInstance();
            transaction.add(R.id.content, mBindAccountFragment, BIND_ACCOUNT_FRAGMENT_TAG);
        } else {
            transaction.show(mBindAccountFragment);
        }
    }

    // 隐藏之前展示的Fragment
    private void hideCurrentFragment(FragmentTransaction transaction) {
        // Every page index has a case here, so leaving any page hides it.
        switch (mCurrentIndex) {
            case BIND_ACCOUNT_FRAGMENT_INDEX:
                if (mBindAccountFragment != null) {
                    transaction.hide(mBindAccountFragment);
                }
                break;
            case BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX:
                if (mBindAccountConfirmFragment != null) {
                    transaction.hide(mBindAccountConfirmFragment);
                }
                break;
            case BIND_MODIFY_NICKNAME_FRAGMENT_INDEX:
                if (mBindModifyNicknameFragment != null) {
                    transaction.hide(mBindModifyNicknameFragment);
                }
                break;
            case LOGIN_SUCCESS_FRAGMENT_INDEX:
                if (mLoginSuccessFragment != null) {
                    transaction.hide(mLoginSuccessFragment);
                }
                break;
            case LOGIN_LOADING_FRAGMENT_INDEX:
                if (mLoginLoadingFragment != null) {
                    transaction.hide(mLoginLoadingFragment);
                }
                break;
            case UNBIND_ACCOUNT_FRAGMENT_INDEX:
                if (mUnbindAccountFragment != null) {
                    transaction.hide(mUnbindAccountFragment);
                }
                break;
            case ACCOUNT_TIMEOUT_FRAGMENT_INDEX:
                if (mTimeoutFragment != null) {
                    transaction.hide(mTimeoutFragment);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bind request for the platform. For any other value it returns a plain new request
     * with no code.
     */
    private ThirdAccountLoginRequest activityGetBindRequest() {
        ThirdAccountLoginRequest request;
        if (mThirdAccount == 1) {
            Logger.log("bind", "weixin request");
            request = ThirdAccountLoginRequest.getWeixinBindRequest(this, mCode);
        } else if (mThirdAccount == 2) {
            Logger.log("bind", "qq request");
            request = ThirdAccountLoginRequest.getQQBindRequest(this, mCode, mQQNickName, mQQAvatar);
        } else {
            request = new ThirdAccountLoginRequest();
        }
        return request;
    }

    /**
     * The unbind request carries only the platform number, 1 or 2.
     */
    private ThirdAccountLoginRequest activityGetUnbindRequest() {
        ThirdAccountLoginRequest request;
        if (mThirdAccount == 1) {
            Logger.log("bind", "weixin request");
            request = ThirdAccountLoginRequest.getUnbindRequest(this, 1);
        } else if (mThirdAccount == 2) {
            Logger.log("bind", "qq request");
            request = ThirdAccountLoginRequest.getUnbindRequest(this, 2);
        } else {
            request = new ThirdAccountLoginRequest();
        }
        return request;
    }

    /**
     * Unlike the bind and unbind builders, this one returns null for a platform other than 1 or 2.
     */
    private ThirdAccountLoginRequest activityGetRefreshRequest() {
        return mThirdAccount == 2 ? ThirdAccountLoginRequest.getQQRefreshRequest(this, mCode, mQQNickName, mQQAvatar) :
                mThirdAccount == 1 ? ThirdAccountLoginRequest.getWeixinRefreshRequest(this, mCode) : null;
    }

    public void doThirdAccountLogin() {
        // Picks the login call by platform. For any other platform, nothing is subscribed.
        r<String> observable = null;
        if (mThirdAccount == 1) {
            observable = UserInfoModel.loginWithWeixin(mCode);
        } else if (mThirdAccount == 2) {
            observable = UserInfoModel.loginWithQQ(mCode, mQQNickName, mQQAvatar);
        }
        if (observable == null) return;
        // onFinish dismisses mLoadingDialog, which relies on loadData having created the dialog
        // before posting this call.
        observable.a(io.reactivex.a.b.a.a())
                .a(new ResultObserver<String>(disposables) {
                    @Override
                    public void onResult(HyhResult result) {
                        Logger.log("bind", "errorCode: " + result.getErrorCode());
                        // Error-next data takes precedence over an error message. When both are
                        // null, onResult leaves the page as it is.
                        if (result.getErrorNext() != null) {
                            doHandleErrorNext(result.getErrorNext());
                            Logger.log("bind", "bind errorCode: " + result.getErrorCode() + " msg: " + result.getErrorMessage() + "  next: " + result.getErrorNext());
                        } else if (result.getErrorMessage() != null) {
                            ToastUtils.show(ThirdAccountLoginActivity.this, result.getErrorMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ThirdAccountLoginActivity.this, "系统异常，请稍后再试");
                        finish();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The user name must be set before switching, because
                        // showLoginSuccessFragment passes it to the fragment on creation.
                        mUserName = User.INSTANCE.getLoginName();
                        switchToFragment(LOGIN_SUCCESS_FRAGMENT_INDEX);
                    }

                    @Override
                    public void onFinish(boolean hasResult) {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    private String mUserAvatar;

    /**
     * Type 11 opens the bind page with the server's avatar and nickname. Type 12 opens the timeout
     * page with the returned username. Other types do nothing. Any exception, such as a null
     * getSns(), is caught and leaves the current page unchanged.
     */
    private void doHandleErrorNext(ErrorNextEntity entity) {
        try {
            if (entity.getNextopertype() == 11) {    // 11 绑定
                mUserAvatar = entity.getSns().getAvatar();
                refreshPageForBindAccount(entity.getSns().getAvatar(), entity.getSns().getNickname());
            } else if (entity.getNextopertype() == 12) {     // 12 超时登录
                refreshPageForTimeoutLogin(entity.getSns().getUsername(), entity.getSns().getAvatar(), entity.getSns().getNickname());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores all three values, but the timeout page is built from mUserName alone.
     */
    private void refreshPageForTimeoutLogin(String username, String avatar, String nickname) {
        mUserName = username;
        mAvatar = avatar;
        mNickname = nickname;
        switchToFragment(ACCOUNT_TIMEOUT_FRAGMENT_INDEX);
    }

    private void refreshPageForBindAccount(String avatar, String nickname) {
        Logger.log("bind", "refreshPageForBindAccount, avatar: " + avatar + "  nickname: " + nickname);
        mAvatar = avatar;
        mNickname = nickname;
        switchToFragment(BIND_ACCOUNT_FRAGMENT_INDEX);
    }

    /**
     * These getters return the values saved from the error-next data and the platform number. The
     * platform is -1 when the Intent carried none.
     */
    public String getAvatar() {
        return mAvatar;
    }

    public String getNickname() {
        return mNickname;
    }

    public int getThirdPlatform() {
        return mThirdAccount;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leads to the home route when the user is logged in and to LoginActivity otherwise.
        // In both cases this activity finishes before super handles the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (User.INSTANCE.isLogin()) {
                Router.navigate("/home/home");
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ThirdAccountLoginRequest getBindRequest() {
        return activityGetBindRequest();
    }

    @Override
    public ThirdAccountLoginRequest getUnbindRequest() {
        return activityGetUnbindRequest();
    }

    @Override
    public ThirdAccountLoginRequest getRefreshRequest() {
        return activityGetRefreshRequest();
    }

    @Override
    public void onUnbindSuccess() {
        // Example: a start through the three-argument starter passes false. The activity then sets
        // result 1 for the caller's request code 1 and finishes without calling
        // User.INSTANCE.reset().
        if (mUnbindLogoutOnSuccess) {
            ToastUtils.show(ThirdAccountLoginActivity.this, "解绑账号成功");
            User.INSTANCE.reset();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            setResult(1);
            ToastUtils.show(ThirdAccountLoginActivity.this, "解绑账号成功");
            finish();
        }
    }

    @Override
    public void onBindSuccess(boolean needModifyNickname) {
        // True leads to the nickname page (3); false leads to the confirm page (2).
        if (needModifyNickname) {
            switchToFragment(BIND_MODIFY_NICKNAME_FRAGMENT_INDEX);
        } else {
            switchToFragment(BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX);
        }
    }

    @Override
    public void onLoginSuccess() {
        // The login success, nickname modify, bind confirm and refresh callbacks all end by
        // opening LoginActivity and finishing this one.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onModifyFinish() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onBindConfirm() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRefreshSuccess() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public int getCurrentPageIndex() {
        return mCurrentIndex;
    }

    @Override
    public void linkToUnbindPage() {
        // The unbind page is created with mUserName and mThirdAccount as they are at this moment,
        // unless it already exists.
        switchToFragment(UNBIND_ACCOUNT_FRAGMENT_INDEX);
    }
}
