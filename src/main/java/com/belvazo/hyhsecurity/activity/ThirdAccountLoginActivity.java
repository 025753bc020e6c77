/*
 * Runs a third-party account login and the pages that follow it inside one activity, showing one
 * fragment at a time in R.id.content. The static launchers put the platform, the platform code and
 * a page index into the intent. initVariables reads them, initViews restores any tagged fragments
 * and shows the page, and loadData sends the login request when the loading page is current. The
 * login result either ends the activity, opens the success page, or, through a next-operation
 * code, opens the binding or timeout page. Hosted fragments call back through the listener methods
 * to fetch requests and to move between pages, and mCurrentIndex is the page state they all share.
 */
package com.belvazo.hyhsecurity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import cn.kruan.moduleglue.ModuleRegistry;
import com.belvazo.hyhmodulehub.auth.ModuleLauncher;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.entity.ErrorNextEntity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhcore.rx.RequestHelper;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.request.QQLoginRequest;
import com.belvazo.hyhsecurity.request.WeixinLoginRequest;
import com.belvazo.hyhsecurity.fragment.AccountTimeoutFragment;
import com.belvazo.hyhsecurity.fragment.BindAccountFragment;
import com.belvazo.hyhsecurity.fragment.BindConfirmFragment;
import com.belvazo.hyhsecurity.fragment.BindModifyNicknameFragment;
import com.belvazo.hyhsecurity.fragment.LoginLoadingFragment;
import com.belvazo.hyhsecurity.fragment.SNSLoginSuccessFragment;
import com.belvazo.hyhsecurity.fragment.UnbindAccountFragment;
import com.belvazo.hyhsecurity.fragment.listener.AccountPageCallback;
import com.belvazo.hyhsecurity.fragment.listener.FragmentHostListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.lang.ref.WeakReference;

/**
 * Implements the listener interfaces of the hosted fragments, so each page fetches its request
 * from the activity and reports its outcome back to it.
 */
public class ThirdAccountLoginActivity extends CustomActivity implements BindConfirmFragment.BindConfirmListener, BindModifyNicknameFragment.BindModifyNicknameListener, FragmentHostListener, AccountPageCallback {

    private static final String TAG = "ThirdAccountLoginActivity";

    /**
     * Holds the activity only through a WeakReference, so a message or runnable still queued after
     * the activity is gone does not keep it in memory.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<ThirdAccountLoginActivity> activityRef;

        public ActivityHandler(ThirdAccountLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early once the activity has been collected, before any message is looked at.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            // No message kind has its own action; the handler is used here to post the login
            // runnable from loadData.
            switch (msg.what) {
                case 0:
                default:
                    break;
            }
        }
    }

    /**
     * Intent extra keys read by initVariables; the two static launchers are the code shown that
     * writes them.
     */
    public static final String INTENT_KEY_FRAGMENT_INDEX = "intentfragmentindex";
    public static final String INTENT_KEY_FRAGMENT_TYPE = "intentfragmenttype";
    public static final String INTENT_KEY_THIRD_PLATFORM = "thirdplatform";
    public static final String INTENT_KEY_FRAGMENT_USERNAME = "intentfragmentusername";
    public static final String INTENT_KEY_UNBIND_LOGOUT_ON_SUCCESS = "intentunbindlogoutonsuccess";
    public static final String NICKNAME = "nickname";
    public static final String AVATAR = "avatar";
    public static final String WEIXIN_CODE = "weixincode";
    public static final String QQ_CODE = "qqcode";

    /**
     * Bundle key for mCurrentIndex, written in onSaveInstanceState and read back in initViews.
     */
    public static final String SAVED_INDEX = "saveindex";

    /**
     * Page indices run from 1 to 7 and serve as intent extras, as saved state and as switch cases
     * in switchToFragment and hideCurrentFragment.
     */
    public static final int BIND_ACCOUNT_FRAGMENT_INDEX = 1;
    public static final int BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX = 2;
    public static final int BIND_MODIFY_NICKNAME_FRAGMENT_INDEX = 3;
    public static final int LOGIN_SUCCESS_FRAGMENT_INDEX = 4;
    public static final int LOGIN_LOADING_FRAGMENT_INDEX = 5;
    public static final int UNBIND_ACCOUNT_FRAGMENT_INDEX = 6;
    public static final int ACCOUNT_TIMEOUT_FRAGMENT_INDEX = 7;

    /**
     * Created in a field initializer with no Looper argument, so it posts to the thread that
     * constructs the activity.
     */
    private ActivityHandler mHandler = new ActivityHandler(this);

    /**
     * Starts at 0, which matches no page; initVariables replaces it from the intent and
     * switchToFragment updates it on every page change.
     */
    private int mCurrentIndex = 0;
    /**
     * Each page fragment is created the first time it is shown, and the field is reused afterwards
     * to show it again instead of adding a second copy.
     */
    private Fragment mBindAccountFragment;
    private Fragment mBindAccountConfirmFragment;
    private Fragment mBindModifyNicknameFragment;
    private Fragment mLoginSuccessFragment;
    private Fragment mLoginLoadingFragment;
    private Fragment mUnbindAccountFragment;
    private Fragment mTimeoutFragment;

    private FrameLayout mContentContainer;
    private Toolbar mToolbar;
    private FragmentManager mFragmentManager;
    private LoadingDialog mLoadingDialog;
    private String mNickname;
    private String mAvatar;

    /**
     * Decides in onUnbindSuccess between logging the user out and returning a result to the
     * caller.
     */
    private boolean mUnbindLogoutOnSuccess = true;

    /**
     * Login code handed over by the platform; for ThirdAccountLoginRequest.QQ it travels with
     * mQQNickName and mQQAvatar into every QQ request.
     */
    private String mCode;
    private String mQQNickName;
    private String mQQAvatar;
    /**
     * Written only by doHandleErrorNext, from the avatar in a bind response.
     */
    private String mUserAvatar;

    /**
     * Platform constant from the intent, or -1 when none was given; the request builders and
     * doThirdAccountLogin branch on it.
     */
    private int mThirdAccount = -1;
    private String mUserName;

    /**
     * Fragment tags used with add() and findFragmentByTag(), so initViews can find the fragments
     * the system restores after recreation.
     */
    public static final String BIND_CONFIRM_FRAGMENT_TAG = "bindconfirmfragment";
    public static final String BIND_MODIFY_NICKNAME_FRAGMENT_TAG = "bindmodifynicknamefragment";
    public static final String LOGIN_SUCCESS_FRAGMENT_TAG = "loginsuccessfragment";
    public static final String LOGIN_LOADING_FRAGMENT_TAG = "loginloadingfragment";
    public static final String UNBIND_ACCOUNT_FRAGMENT_TAG = "unbindaccountfragment";
    public static final String TIMEOUT_ACCOUNT_FRAGMENT_TAG = "accounttimeoutfragment";
    private static final String BIND_ACCOUNT_FRAGMENT_TAG = "bindaccountfragment";

    /**
     * Opens the unbind page with unbindLogout false, so a successful unbind returns a result
     * instead of logging out.
     */
    public static void startSNSLoginActivityForUnbind(final Context context, final int platform, final String userName) {
        startSNSLoginActivityForUnbind(context, platform, userName, false);
    }
    /**
     * Only ThirdAccountLoginRequest.QQ and WEIXIN start the activity; any other platform returns
     * without starting it.
     */
    public static void startSNSLoginActivityForUnbind(final Context context, final int platform, final String userName, boolean unbindLogout) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ThirdAccountLoginActivity.class);
        intent.putExtra(INTENT_KEY_FRAGMENT_INDEX, UNBIND_ACCOUNT_FRAGMENT_INDEX);
        intent.putExtra(INTENT_KEY_FRAGMENT_USERNAME, userName);
        intent.putExtra(INTENT_KEY_UNBIND_LOGOUT_ON_SUCCESS, unbindLogout);
        // Example: startSNSLoginActivityForUnbind(ctx, ThirdAccountLoginRequest.QQ, name) puts
        // index 6, the name, false and QQ into the intent, so initVariables keeps the index and
        // onUnbindSuccess later sets UNBIND_RESULT_OK_CODE.
        if (platform == ThirdAccountLoginRequest.QQ) {
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, ThirdAccountLoginRequest.QQ);
        } else if (platform == ThirdAccountLoginRequest.WEIXIN) {
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, ThirdAccountLoginRequest.WEIXIN);
        } else {
            return;
        }
        // An Activity context starts it for a result, so the calling activity gets the code set in
        // onUnbindSuccess; any other context only starts it.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, ThirdPartyAccountManageActivity.UNBIND_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Puts no page index into the intent, so initVariables falls back to
     * LOGIN_LOADING_FRAGMENT_INDEX and loadData sends the login.
     */
    public static void startLoginByThirdPlatform(final Context context, final int platform, final String code, final String nickname, final String avatar) {
        if (context == null) {
            Logger.i("weixin", "context null");
            return;
        }
        Logger.i(TAG, "startLoginByThirdPlatform");
        Intent intent = new Intent(context, ThirdAccountLoginActivity.class);
        // The WEIXIN branch carries only the code, while the QQ branch adds nickname and avatar,
        // matching what initVariables checks for each platform; any other platform starts nothing.
        if (platform == ThirdAccountLoginRequest.WEIXIN) {
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, platform).putExtra(WEIXIN_CODE, code);
            context.startActivity(intent);
        } else if (platform == ThirdAccountLoginRequest.QQ) {
            Logger.i(TAG, "nickname="+nickname+", avatar="+avatar);
            intent.putExtra(INTENT_KEY_THIRD_PLATFORM, platform).putExtra(QQ_CODE, code)
                    .putExtra(NICKNAME,nickname)
                    .putExtra(AVATAR,avatar);
            context.startActivity(intent);
        }
    }

    /**
     * Reads the intent into fields and fetches the fragment manager that initViews and
     * switchToFragment use, so it has to run before them.
     */
    @Override
    protected void initVariables() {
        try {
            // Defaults to the loading page when the intent carries no index, as the login
            // launcher's intent does.
            mCurrentIndex = getIntent().getIntExtra(INTENT_KEY_FRAGMENT_INDEX, LOGIN_LOADING_FRAGMENT_INDEX);
            mThirdAccount = getIntent().getIntExtra(INTENT_KEY_THIRD_PLATFORM, -1);
            mUserName = getIntent().getStringExtra(INTENT_KEY_FRAGMENT_USERNAME);

            // Only the loading page needs login data; WEIXIN needs a code, and QQ needs code,
            // nickname and avatar together.
            if (mCurrentIndex == LOGIN_LOADING_FRAGMENT_INDEX) {
                if (mThirdAccount == ThirdAccountLoginRequest.WEIXIN) {
                    mCode = getIntent().getStringExtra(WEIXIN_CODE);
                    // finish() does not return from this method, so the rest of initVariables,
                    // including the fragment manager lookup, still runs.
                    if (mCode == null) {
                        ToastUtils.show(getApplicationContext(),"服务异常，请稍后再试");
                        this.finish();
                    }
                } else if (mThirdAccount == ThirdAccountLoginRequest.QQ) {
                    mCode = getIntent().getStringExtra(QQ_CODE);
                    mQQNickName = getIntent().getStringExtra(NICKNAME);
                    mQQAvatar = getIntent().getStringExtra(AVATAR);
                    Logger.i(TAG, "nickname="+mQQNickName+", avatar="+mQQAvatar);
                    if (mCode == null || mQQNickName == null || mQQAvatar == null) {
                        ToastUtils.show(getApplicationContext(),"服务异常，请稍后再试");
                        this.finish();
                    }
                } else {
                    Logger.e(TAG, "Unknown platform: " + mThirdAccount);
                }
            } else if (mCurrentIndex == UNBIND_ACCOUNT_FRAGMENT_INDEX) {
                // Defaults to true when the extra is missing, the same as the field's initial
                // value.
                mUnbindLogoutOnSuccess = getIntent().getBooleanExtra(INTENT_KEY_UNBIND_LOGOUT_ON_SUCCESS, true);
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
            ToastUtils.show(getApplicationContext(),"系统异常，请稍后再试");
            return;
        }
        Logger.i(TAG, "initVariables");

        mFragmentManager = getSupportFragmentManager();
    }

    private void initWidgets() {
        mContentContainer = (FrameLayout) findViewById(R.id.content);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_title);
        initSupportActionBar(mToolbar, "");
    }
    /**
     * Builds the layout and toolbar, then shows the page at mCurrentIndex; the title set here
     * stands until switchToFragment replaces it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        Logger.i(TAG, "initViews");
        this.setTranslucentStatus();
        getTaskbarHeight();

        setContentView(R.layout.activity_third_account_login);
        initWidgets();
        setToolbarTitle("手机号关联");
        // After recreation the saved index wins over the intent's, and the fragments the system
        // restored are found by tag so switchToFragment shows them instead of adding duplicates.
        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt(SAVED_INDEX, LOGIN_LOADING_FRAGMENT_INDEX);
            mBindAccountFragment = mFragmentManager.findFragmentByTag(BIND_ACCOUNT_FRAGMENT_TAG);
            mBindAccountConfirmFragment = mFragmentManager.findFragmentByTag(BIND_CONFIRM_FRAGMENT_TAG);
            mBindModifyNicknameFragment = mFragmentManager.findFragmentByTag(BIND_MODIFY_NICKNAME_FRAGMENT_TAG);
            mLoginSuccessFragment = mFragmentManager.findFragmentByTag(LOGIN_SUCCESS_FRAGMENT_TAG);
            mLoginLoadingFragment = mFragmentManager.findFragmentByTag(LOGIN_LOADING_FRAGMENT_TAG);
            mUnbindAccountFragment = mFragmentManager.findFragmentByTag(UNBIND_ACCOUNT_FRAGMENT_TAG);
            mTimeoutFragment = mFragmentManager.findFragmentByTag(TIMEOUT_ACCOUNT_FRAGMENT_TAG);
        }

        switchToFragment(mCurrentIndex);
    }

    /**
     * Saves the page index so initViews reopens the same page instead of the one named in the
     * intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_INDEX, mCurrentIndex);
    }

    /**
     * Only the loading page triggers a request; the other pages wait for their fragments to act.
     */
    @Override
    protected void loadData() {
        if (mCurrentIndex == LOGIN_LOADING_FRAGMENT_INDEX) {
            // Reuses the dialog if one exists, so a repeated call shows the same instance that
            // onFinish dismisses.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.show();

            // Posting runs the login on a later turn of the message loop, after the current
            // lifecycle call has returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    doThirdAccountLogin();
                }
            });
        }
    }

    /**
     * Both branches finish the activity; only the log line differs with the login state.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (UserRepository.INSTANCE.getCurrentUser() != null) {
            Logger.i("login", "isLogin, start intent");
            finish();
        } else {
            Logger.i("login", "notLogin, finish");
            finish();
        }
        return true;
    }

    /**
     * Needs mToolbar, so it works only after initWidgets.
     */
    public void setToolbarTitle(String title) {
        mToolbar.setTitle(title);
    }

    /**
     * Hides the current page, records the new index, then shows the new page, all in one
     * transaction. Example: going from 5 to 4 hides mLoginLoadingFragment, sets the index to 4,
     * sets the title, swaps in the close icon and adds or shows the success fragment. An index
     * with no case only hides the current page.
     */
    private void switchToFragment(int index) {
        Logger.i(TAG, "currentIndex： " + index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Must run before mCurrentIndex changes, because hideCurrentFragment picks the fragment
        // from the old index.
        this.hideCurrentFragment(transaction);
        this.mCurrentIndex = index;
        switch (index) {
            case BIND_ACCOUNT_FRAGMENT_INDEX:
                this.setToolbarTitle("手机号关联");
                this.showBindAccountFragment(transaction);
                break;
            case BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX:
                this.setToolbarTitle("手机号关联");
                this.showBindAccountConfirmFragment(transaction);
                break;
            case BIND_MODIFY_NICKNAME_FRAGMENT_INDEX:
                this.setToolbarTitle("手机号关联");
                this.showBindModifyTitleFragment(transaction);
                break;
            case LOGIN_SUCCESS_FRAGMENT_INDEX:
                this.setToolbarTitle("登录成功");
                changeBackMenu();
                this.showLoginSuccessFragment(transaction);
                break;
            case LOGIN_LOADING_FRAGMENT_INDEX:
                this.setToolbarTitle("关联登录中");
                this.showLoginLoadingFragment(transaction);
                break;
            case UNBIND_ACCOUNT_FRAGMENT_INDEX:
                this.setToolbarTitle("解除关联");
                this.showUnbindAccountFragment(transaction);
                break;
            case ACCOUNT_TIMEOUT_FRAGMENT_INDEX:
                this.setToolbarTitle("超时登录");
                this.showAccountTimeoutFragment(transaction);
                break;
        }
        // Commits even after state has been saved, so a network callback arriving late still
        // changes the page, at the cost of that change not being kept in the saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fragment arguments are taken from the fields when the fragment is first created, so later
     * changes to mUserName do not reach a fragment that already exists.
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

    /**
     * Swaps the toolbar navigation icon for the close drawable; only the success page calls this.
     */
    private void changeBackMenu() {
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.vicon_close));
    }

    private void showLoginSuccessFragment(FragmentTransaction transaction) {
        if (mLoginSuccessFragment == null) {
            mLoginSuccessFragment = SNSLoginSuccessFragment.newInstance(mUserName, mThirdAccount);
            transaction.add(R.id.content, mLoginSuccessFragment, LOGIN_SUCCESS_FRAGMENT_TAG);
        } else {
            transaction.show(mLoginSuccessFragment);
        }
    }

    /**
     * Reads mNickname and mAvatar, which refreshPageForBindAccount or refreshPageForTimeoutLogin
     * set before any switch to this page.
     */
    private void showBindModifyTitleFragment(FragmentTransaction transaction) {
        if (mBindModifyNicknameFragment == null) {
            mBindModifyNicknameFragment = BindModifyNicknameFragment.newInstance(mNickname, mAvatar);
            transaction.add(R.id.content, mBindModifyNicknameFragment, BIND_MODIFY_NICKNAME_FRAGMENT_TAG);
        } else {
            transaction.show(mBindModifyNicknameFragment);
        }
    }

    private void showBindAccountConfirmFragment(FragmentTransaction transaction) {
        if (mBindAccountConfirmFragment == null) {
            mBindAccountConfirmFragment = BindConfirmFragment.newInstance(mNickname, mAvatar, mThirdAccount);
            transaction.add(R.id.content, mBindAccountConfirmFragment, BIND_CONFIRM_FRAGMENT_TAG);
        } else {
            transaction.show(mBindAccountConfirmFragment);
        }
    }

    private void showBindAccountFragment(FragmentTransaction transaction) {
        Logger.i("weixin", "showBindAccountFragment");
        if (mBindAccountFragment == null) {
            mBindAccountFragment = BindAccountFragment.newInstance();
            transaction.add(R.id.content, mBindAccountFragment, BIND_ACCOUNT_FRAGMENT_TAG);
        } else {
            transaction.show(mBindAccountFragment);
        }
    }

    /**
     * Hides the fragment of the page at the current index, if it has been created.
     */
    private void hideCurrentFragment(FragmentTransaction transaction) {
        // mCurrentIndex still holds the page being left. On the first call from initViews it
        // equals the new index, so a restored fragment is hidden and then shown again in the same
        // transaction.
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
        }
    }

    /**
     * Builds the bind request for the platform from the stored code, and for QQ also from nickname
     * and avatar; an unknown platform gets an empty request.
     */
    private ThirdAccountLoginRequest activityGetBindRequest() {
        ThirdAccountLoginRequest request;
        if (mThirdAccount == ThirdAccountLoginRequest.WEIXIN) {
            Logger.i("bind","weixin request");
            request = ThirdAccountLoginRequest.getWeixinBindRequest(this, mCode);
        } else if (mThirdAccount == ThirdAccountLoginRequest.QQ) {
            Logger.i("bind","qq request");
            request = ThirdAccountLoginRequest.getQQBindRequest(this, mCode, mQQNickName, mQQAvatar);
        } else {
            request = new ThirdAccountLoginRequest();
        }
        return request;
    }

    /**
     * Only the platform constant is passed on; the user name is not part of the unbind request.
     */
    private ThirdAccountLoginRequest activityGetUnbindRequest() {
        if (mThirdAccount == ThirdAccountLoginRequest.WEIXIN) {
            return ThirdAccountLoginRequest.getUnbindRequest(this, ThirdAccountLoginRequest.WEIXIN);
        } else if (mThirdAccount == ThirdAccountLoginRequest.QQ) {
            return ThirdAccountLoginRequest.getUnbindRequest(this, ThirdAccountLoginRequest.QQ);
        } else {
            return new ThirdAccountLoginRequest();
        }
    }

    /**
     * Unlike the bind and unbind builders, an unknown platform yields null here rather than an
     * empty request.
     */
    private ThirdAccountLoginRequest activityGetRefreshRequest() {
        if (mThirdAccount == ThirdAccountLoginRequest.QQ) {
            return ThirdAccountLoginRequest.getQQRefreshRequest(this, mCode, mQQNickName, mQQAvatar);
        } else if (mThirdAccount == ThirdAccountLoginRequest.WEIXIN) {
            return ThirdAccountLoginRequest.getWeixinRefreshRequest(this, mCode);
        } else {
            return null;
        }
    }

    /**
     * Sends the platform login, maps any user to a fixed success text, and routes each
     * RequestHelper callback to a page change or to finishing. With no known platform nothing is
     * sent and no callback runs.
     */
    public void doThirdAccountLogin() {
        Single<HyhUser> observable = null;
        if (mThirdAccount == ThirdAccountLoginRequest.WEIXIN) {
            observable = new WeixinLoginRequest(mCode).execute(this);
        } else if (mThirdAccount == ThirdAccountLoginRequest.QQ) {
            Logger.i(TAG, "login: nickname="+mQQNickName+", avatar="+mQQAvatar);
            observable = new QQLoginRequest(mCode, mQQNickName, mQQAvatar).execute(this);
        }
        // The subscription goes into the inherited disposables container, and its results are
        // observed on the main thread because every callback touches views.
        if (observable != null) {
            disposables.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<HyhUser, String>() {
                        @Override
                        public String apply(HyhUser result) throws Exception {
                            return toSuccessMessage(result);
                        }

                        public String toSuccessMessage(HyhUser message) throws Exception{
                            return "登录成功";
                        }
                    }).subscribe(new RequestHelper<String>() {
                // A result carrying a next operation opens the page it names; otherwise its
                // message is shown and the activity ends.
                @Override
                public void onNext(HyhResult result) {
                    if (result.getNext() != null) {
                        doHandleErrorNext(result.getNext());
                        Logger.i("bind", "bind errorCode: " + result.getCode()
                                + " msg: " + result.getMessage() + "  next: " + result.getNext());
                    }
                    else if (result.getMessage() != null) {
                        ToastUtils.show(ThirdAccountLoginActivity.this, result.getMessage());
                        ThirdAccountLoginActivity.this.finish();
                    }
                }

                // Any error ends the activity after a generic toast.
                @Override
                public void onError(Throwable e) {
                    ToastUtils.show(ThirdAccountLoginActivity.this, "系统异常，请稍后再试");
                    ThirdAccountLoginActivity.this.finish();
                }

                // Expects UserRepository to hold the logged-in user by now, because the user name
                // it reads is passed to the success fragment when that fragment is created.
                @Override
                public void onSuccess(final String DESCRIPTION) {
                    mUserName = UserRepository.INSTANCE.getCurrentUser().getUserName();
                    ThirdAccountLoginActivity.this.switchToFragment(LOGIN_SUCCESS_FRAGMENT_INDEX);
                }

                // Dismisses the dialog that loadData showed.
                @Override
                public void onFinish(boolean hasError) {
                    mLoadingDialog.dismiss();
                }

            }));
        }
    }

    /**
     * Code 11 opens the binding page and code 12 the timeout page; any other code changes nothing.
     * An exception, such as a missing sns entry, is logged and the current page stays.
     */
    private void doHandleErrorNext(ErrorNextEntity entity) {
        try {
            Logger.i("bind", "doHandleErrorNext, " + JsonUtils.toJson(entity));
            if (entity.getNextopertype() == 11) {
                // third-party account has to be bound to a phone number first
                mUserAvatar = entity.getSns().getAvatar();
                refreshPageForBindAccount(entity.getSns().getAvatar(), entity.getSns().getNickname());
            } else if (entity.getNextopertype() == 12) {
                // bound account's login has timed out
                refreshPageForTimeoutLogin(entity.getSns().getUsername(), entity.getSns().getAvatar(), entity.getSns().getNickname());
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Stores the values before switching, because the timeout fragment takes mUserName when it is
     * created.
     */
    private void refreshPageForTimeoutLogin(String username, String avatar, String nickname) {
        mUserName = username;
        mAvatar = avatar;
        mNickname = nickname;

        switchToFragment(ACCOUNT_TIMEOUT_FRAGMENT_INDEX);
    }

    /**
     * Stores avatar and nickname for the confirm and nickname pages that may follow; the bind
     * fragment itself is created without arguments.
     */
    private void refreshPageForBindAccount(String avatar, String nickname) {
        mAvatar = avatar;
        mNickname = nickname;

        switchToFragment(BIND_ACCOUNT_FRAGMENT_INDEX);
    }

    /**
     * Public getters give callers holding the activity the profile values and platform stored by
     * the refresh methods and initVariables.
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

    /**
     * With a user logged in, a home intent from the registered ModuleLauncher is started and the
     * activity finishes; with none registered neither happens. The event still goes on to
     * super.onKeyDown, so the default back handling runs too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (UserRepository.INSTANCE.getCurrentUser() != null) {
                ModuleLauncher homeService = ModuleRegistry.getInstance().getService(ModuleLauncher.class);
                if (homeService != null) {
                    startActivity(homeService.createHomeIntent(this));
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The three request callbacks only delegate to the private builders, so each page gets a
     * request built from the current platform and code.
     */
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

    /**
     * Both branches show the same toast and finish; they differ in what the caller sees
     * afterwards.
     */
    @Override
    public void onUnbindSuccess() {
        // True by default, so an unbind opened without the flag clears the current user from
        // UserRepository.
        if (mUnbindLogoutOnSuccess) {
            ToastUtils.show(this, "解绑账号成功");
            HyhUser user = UserRepository.INSTANCE.getCurrentUser();
            if (user != null) {
                UserRepository.INSTANCE.clearUser(user.getUserId(), true);
            }
            this.finish();
        } else {
            // The result code reaches the caller only when the activity was started for a result,
            // as the Activity branch of the launcher does.
            setResult(ThirdPartyAccountManageActivity.UNBIND_RESULT_OK_CODE);
            ToastUtils.show(this, "解绑账号成功");
            this.finish();
        }
    }

    /**
     * ifModify chooses the nickname-edit page over the confirm page; both are created from
     * mNickname, mAvatar and, for confirm, mThirdAccount.
     */
    @Override
    public void onBindSuccess(boolean ifModify) {
        if (ifModify) {
            switchToFragment(BIND_MODIFY_NICKNAME_FRAGMENT_INDEX);
        } else {
            switchToFragment(BIND_ACCOUNT_CONFIRM_FRAGMENT_INDEX);
        }
    }

    /**
     * Navigates to the "/main/login" route through ModuleRegistry and ends this activity;
     * onRefreshSuccess does the same.
     */
    public void onModifyFinish() {
        ModuleRegistry.getInstance().navigate(this, "/main/login");
        this.finish();
    }

    @Override
    public void onRefreshSuccess() {
        ModuleRegistry.getInstance().navigate(this, "/main/login");
        this.finish();
    }

    /**
     * Reports the page index kept up to date by switchToFragment.
     */
    @Override
    public int getCurrentPageIndex() {
        return mCurrentIndex;
    }

    /**
     * The unbind fragment, if created here, takes the mUserName and mThirdAccount held at that
     * moment.
     */
    @Override
    public void linkToUnbindPage() {
        switchToFragment(UNBIND_ACCOUNT_FRAGMENT_INDEX);
    }

    /**
     * Ends the activity; the success and bind-confirm pages leave the follow-up to whatever screen
     * lies beneath it.
     */
    @Override
    public void onLoginSuccess() {
        Logger.i("3rdLogin", "onLoginSuccess");
        this.finish();
    }

    @Override
    public void onBindConfirm() {
        this.finish();
    }


}
