/*
 * Guards a stored account behind its gesture pattern: the user id comes from the launching intent,
 * the avatar for that id is loaded, and the lock view hands each drawn pattern back for checking.
 * A correct pattern returns result 1001 and pressing back returns 1003. Five failed tries delete
 * the stored user and return 1002 once a dialog closes. The forget link also deletes the user,
 * then opens the auth screen for a result, which onActivityResult turns into 1001 or a jump home.
 * verifyUserId is shared by all these paths and is echoed in every result intent.
 */
package com.belvazo.hyhsecurity.gesture;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.ImageLoader;
import com.belvazo.hyhcore.entity.MemberInfo;
import com.belvazo.hyhcore.kernel.entity.HyhResult;
import com.belvazo.hyhcore.kernel.entity.HyhUser;
import com.belvazo.hyhcore.kernel.user.UserManager;
import com.belvazo.hyhcore.model.repo.MemberDetailRepository;
import com.belvazo.hyhcore.model.repo.MemberRepository;
import com.belvazo.hyhcore.request.RequestHelper;
import com.belvazo.hyhcore.service.ServiceLocator;
import com.belvazo.hyhcore.service.auth.AuthService;
import com.belvazo.hyhcore.service.home.HomeService;
import com.belvazo.hyhcore.utils.ImageUrlUtils;
import com.belvazo.hyhcore.views.PopupDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.e_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.w;

import java.util.List;
import java.util.Locale;

public class VerifyGestureActivity extends CustomActivity {
    public static final int UPDATE_MEMBER_FACE = 0;
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_USER_NAME = "USER_NAME";
    /**
     * The result keys hold the same strings as the request keys, so a caller reads USER_ID and
     * USER_NAME back under the names it sent.
     */
    public static final String RESULT_KEY_USER_ID = "USER_ID";
    public static final String RESULT_KEY_USERNAME = "USER_NAME";
    private static final String TAG = "VerifyGestureActivity";
    /**
     * Compared against the try count the lock view passes to onGestureError; the failure dialog's
     * text also says 5, so both must change together.
     */
    private static final int MAX_RETRY_TIMES = 5;
    /**
     * Request code for the auth screen opened from the forget dialog; onActivityResult acts only
     * on this code.
     */
    private static final int REQUEST_CODE_FORGET = 101;

    private ImageView mBackImageView;
    private RelativeLayout mActionBar;
    GestureLockViewGroup mGestureLockView;
    ImageView mFaceImageView;
    TextView mHintTextView;
    private String mGesturePasswordString = null;
    private int mCurrentTryTimes;
    TextView mPhoneNumberTextView;
    TextView mBottomTextView;
    /**
     * -1 means no id was supplied; loadData then shows the default avatar, and result intents
     * still carry -1.
     */
    private int verifyUserId = -1;


    @Override
    protected void initVariables() {
        // A missing extra falls back to -1, the same sentinel as the field default.
        verifyUserId = getIntent().getIntExtra(KEY_USER_ID, -1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_verify_gesture);
        //初始化所有的控件
        mHintTextView = (TextView) findViewById(R.id.verify_hintTextView);
        mGestureLockView = (GestureLockViewGroup) findViewById(R.id.verify_gestureLockViewGroup);
        mBottomTextView = (TextView) findViewById(R.id.verify_bottom_text_view);
        mPhoneNumberTextView = (TextView) findViewById(R.id.verify_phonenumber);
        mFaceImageView = (ImageView) findViewById(R.id.verify_gesture_head_image);

        mBottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgetGestureDialog();
            }
        });
        // The listener is attached only after the views are found, since its callbacks write to
        // mHintTextView.
        initGestureViewGroup();
    }

    /**
     * Only the positive button deletes the stored user and then, through the action, opens the
     * auth screen with REQUEST_CODE_FORGET; cancel just closes the dialog.
     */
    private void showForgetGestureDialog() {
        final PopupDialog popupDialog = new PopupDialog();
        popupDialog.setTitle("忘记手势密码");
        popupDialog.setContent("忘记手势密码，请重新登录");
        popupDialog.setPositiveButtonText("确认");
        popupDialog.setNegativeButtonText("取消");
        popupDialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    UserManager.getInstance((Context) VerifyGestureActivity.this).deleteUser(verifyUserId)
                            .a(AndroidSchedulers.mainThread())
                            .c(new Action() {
                                @Override
                                public void run() throws Exception {
                                    AuthService authService = ServiceLocator.getInstance().getAuthService();
                                    // Without an auth service the user is already deleted yet no
                                    // screen opens, so only a warning is logged and this activity
                                    // stays.
                                    if (authService != null) {
                                        authService.openAuth(VerifyGestureActivity.this, REQUEST_CODE_FORGET);
                                    } else {
                                        Logger.w(TAG, "Cannot open AuthActivity");
                                    }
                                }
                            })
                            .a(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.a(d);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                }
            }
        });
        popupDialog.show(getSupportFragmentManager(), "Forget");
    }

    private void initGestureViewGroup() {
        mGestureLockView.setMinLength(4);
        mGestureLockView.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {

            @Override
            public void onPointCountTooFew(int minLength) {
                // The hint formats the minLength argument, e.g. 4, into the message and turns it
                // red; Locale.getDefault() only affects how the digit is formatted.
                String format = String.format(Locale.getDefault(), "最少连接%d个点，请重新绘制", minLength);
                mHintTextView.setText(format);
                mHintTextView.setTextColor(ContextCompat.getColor(VerifyGestureActivity.this, R.color.gesture_lock_red));

            }

            @Override
            public boolean checkGesture(List<Integer> lockViewList) {
                // Cell indices are joined with no separator, so cells 1, 5, 9, 6 become "1596",
                // the form passed to GesturePasswordChecker.verify.
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer i : lockViewList) {
                    stringBuilder.append(i);
                }
                return GesturePasswordChecker.verify(VerifyGestureActivity.this, stringBuilder.toString());
            }

            @Override
            public void onGestureComplete(GestureLockViewGroup view, List<Integer> lockViewList) {
                // 1001 is also what onActivityResult returns after a successful re-login, so the
                // caller gets the same code for both.
                setResult(1001, getResultIntent());
                finish();

            }

            @Override
            public void onGestureError(GestureLockViewGroup view, int tryTimes) {
                // tryTimes comes from the view; tries 1 to 4 only show a toast, and the fifth
                // starts the failure path.
                if (tryTimes >= MAX_RETRY_TIMES) {
                    onFailedTooManyTimes(view.getContext());
                } else {
                    ToastUtils.showToast(getApplicationContext(), "手势密码输入错误，请重新输入");
                }
            }
        });
    }

    /**
     * The user id is always added, even -1; the username is copied only when the launching intent
     * carried one.
     */
    private Intent getResultIntent() {
        Intent intent = new Intent()
                .putExtra(RESULT_KEY_USER_ID, verifyUserId);
        Intent indentIntent = getIntent();
        if (indentIntent != null && indentIntent.getStringExtra(KEY_USER_NAME) != null) {
            intent.putExtra(RESULT_KEY_USERNAME, indentIntent.getStringExtra(KEY_USER_NAME));
        }
        return intent;
    }

    /**
     * Deletes every stored user whose id equals verifyUserId, then shows a failure dialog; the log
     * line in onComplete records the clear.
     */
    private void onFailedTooManyTimes(Context context) {
        final UserManager userManager = UserManager.getInstance(context);
        userManager.filterUsers(new Predicate<HyhUser>() {
            @Override
            public boolean test(HyhUser user) throws Exception {
                return user.getUserId() == verifyUserId;
            }
        }).d(new Function<HyhUser, e_2>() {
            @Override
            public e_2 apply(HyhUser user) throws Exception {
                return userManager.deleteUser(user.getUserId());
            }
        }).a(AndroidSchedulers.mainThread()).c(new Action() {
            @Override
            public void run() throws Exception {
                PopupDialog popupDialog = new PopupDialog();
                popupDialog.setTitle("验证失败");
                popupDialog.setContent("连续5次手势密码验证失败，请重新登录");
                popupDialog.setPositiveButtonText("确定");
                popupDialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Result 1002 and finish are tied to dismissal, not to the button, whose handler
                // only dismisses.
                popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setResult(1002, getResultIntent());
                        finish();
                    }
                });
                popupDialog.show(getSupportFragmentManager(), "error");
            }
        }).a(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.a(d);
            }

            @Override
            public void onComplete() {
                Logger.i(TAG, "Clear user credentials for user " + verifyUserId);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    protected void loadData() {
        // A negative id cannot be looked up, so the default head image is shown and no request is
        // made.
        if (verifyUserId < 0) {
            Logger.e(TAG, "Cannot get userId");
            ImageLoader.with(this).load(R.drawable.core_default_head).into(mFaceImageView);
        } else {
            // The basic member info is fetched first and passed to
            // MemberDetailRepository.fetchDetail, and only the detail result's avatar URL reaches
            // the UI; failures leave the current image in place.
            MemberRepository.getInstance().getMemberInfo(this, verifyUserId)
                    .a(new Function<MemberInfo, w<MemberInfo>>() {
                        @Override
                        public w<MemberInfo> apply(MemberInfo memberInfo) throws Exception {
                            return MemberDetailRepository.fetchDetail(VerifyGestureActivity.this, memberInfo, false);
                        }
                    })
                    .a(AndroidSchedulers.mainThread())
                    .a(new RequestHelper<MemberInfo>(disposables) {
                        @Override
                        public void onSuccess(MemberInfo info) {
                            refreshFaceUrlUI(info.getAvatarUrl());
                        }

                        @Override
                        public void onFailure(HyhResult result) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    private void refreshFaceUrlUI(String faceUrl) {
        // A response can arrive after finish(), so the image load is skipped once the activity is
        // finishing.
        if (isFinishing()) return;

        // TextUtils.isEmpty treats null and "" alike, so either falls back to the default head
        // drawable; other values go through ImageUrlUtils.buildUrl before loading.
        if (!TextUtils.isEmpty(faceUrl)) {
            ImageLoader.with(this).load(ImageUrlUtils.buildUrl(this, faceUrl)).into(mFaceImageView);
        } else {
            mFaceImageView.setImageResource(R.drawable.core_default_head);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with result 1003 and consumes the key instead of letting the default back
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1003, getResultIntent());
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d(TAG, "Request code = " + requestCode);
        // Any result from the auth screen ends this activity: RESULT_OK reports 1001 with the same
        // intent as a correct gesture, RESULT_CANCELED sets no result and opens home when a home
        // service exists, and other codes just finish.
        if (requestCode == REQUEST_CODE_FORGET) {
            switch (resultCode) {
                case Activity.RESULT_OK: //成功
                    setResult(1001, getResultIntent());
                    break;
                case Activity.RESULT_CANCELED:
                    HomeService homeService = ServiceLocator.getInstance().getHomeService();
                    if (homeService != null) homeService.openHome(VerifyGestureActivity.this);
                    break;
            }
            finish();
        }
    }
}
