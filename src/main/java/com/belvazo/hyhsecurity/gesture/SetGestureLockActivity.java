/*
 * Lets the user draw a new gesture twice, saves it once both drawings match, and then refreshes
 * other users' security measures to follow the new gesture. The first accepted drawing is kept as
 * a string in mGesturePassword and the view resets. The second drawing passes checkPassword only
 * if its dot ids join to the same string. On success, saveGesturePassword writes the gesture and
 * picks one of two background paths, depending on whether a gesture existed when the screen
 * opened; a result page is then shown and the screen closes. Pressing back returns to
 * GestureLockManageActivity.
 */
package com.belvazo.hyhsecurity.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.SecurityMeasure;
import com.belvazo.hyhcore.kernel.db.manager.DatabaseManager;
import com.belvazo.hyhcore.kernel.entity.HyhUser;
import com.belvazo.hyhcore.kernel.user.UserManager;
import com.belvazo.hyhcore.service.ServiceLocator;
import com.belvazo.hyhcore.service.common.CommonService;
import com.belvazo.hyhcore.utils.PhoneNumberFormatter;
import com.belvazo.hyhlibrary.business.BusinessLogBuilder;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup;
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewReference;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class SetGestureLockActivity extends CustomActivity {
    private static final String TAG = "SetGestureLockActivity";
    private TextView mHintTextView;
    private GestureLockViewReference mGestureLockReference;
    private GestureLockViewGroup mGestureLockViewGroup;
    /**
     * Dot ids of the first drawing joined into one string, e.g. dots 2,5,8,7 give "2587". It stays
     * null until the first drawing is accepted, and that null is how the listener callbacks tell
     * which step the user is on.
     */
    private String mGesturePassword = null;

    private TextView mNumberTextView;
    /**
     * The gesture stored before this screen changed anything. Null means no gesture existed; this
     * selects the measure path in saveGesturePassword and is the key for matching old measures.
     */
    private String mOldGesture = null;


    @Override
    protected void initVariables() {
        // Read before any drawing, so it still holds the previous code after setGestureCode
        // overwrites it.
        mOldGesture = GestureManager.getGestureCode(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_set_gesture_lock);
        initSupportActionBar((Toolbar) findViewById(R.id.layout_title_bar), "设置手势密码");
        mHintTextView = (TextView) super.findViewById(R.id.gestureLockHintTextView);
        mGestureLockReference = (GestureLockViewReference) super.findViewById(R.id.reference);
        mGestureLockViewGroup = (GestureLockViewGroup) super.findViewById(R.id.id_gestureLockViewGroup);
        mNumberTextView = (TextView) super.findViewById(R.id.activity_setgesture_number);
        initGestureViewGroup();
    }

    private void initGestureViewGroup() {
        // Requires at least four dots per drawing; the hint below shows the count it receives.
        mGestureLockViewGroup.setMinLength(4);
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onMinLengthNotReached(int minLength) {
                // The hint asks for at least minLength dots (4 with the value set above) and turns
                // red.
                String minLengthHint = String.format(Locale.getDefault(), "最少连接%d个点，请重新绘制", minLength);
                mHintTextView.setText(minLengthHint);
                mHintTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gesture_lock_red));
            }

            @Override
            public boolean checkPassword(List<Integer> selectedIds) {
                // On the first drawing there is nothing to compare against, so any drawing that
                // reaches this check is accepted.
                if (mGesturePassword == null) {
                    return true;
                }
                StringBuilder selectIdStrBuilder = new StringBuilder();
                for (Integer index : selectedIds) {
                    selectIdStrBuilder.append(index);
                }
                // The second drawing passes only if its joined ids equal the first, e.g. "2587"
                // against "2587"; the order of dots matters, so "7852" fails.
                return selectIdStrBuilder.toString().equals(mGesturePassword);
            }

            @Override
            public void onCheckSuccess(GestureLockViewGroup gestureLockViewGroup, List<Integer> selectedIds) {
                Logger.d(TAG, "onCheckSuccess");
                // First success: remember the drawing and ask for a confirmation drawing.
                if (mGesturePassword == null) {
                    StringBuilder selectIdStrBuilder = new StringBuilder();
                    for (Integer index : selectedIds) {
                        selectIdStrBuilder.append(index);
                    }
                    mGesturePassword = selectIdStrBuilder.toString();
                    mGestureLockViewGroup.reset();
                    mHintTextView.setText("请再次绘制手势确认");
                    mHintTextView.setTextColor(ContextCompat.getColor(SetGestureLockActivity.this, R.color.gesture_lock_red));
                } else {
                    // Second success: the gesture is saved and the measure updates are started
                    // before the result page opens and the screen finishes.
                    saveGesturePassword(selectedIds);
                    BusinessLogBuilder builder = new BusinessLogBuilder(true)
                            .setTitle("手势密码设置成功!")
                            .addItem("手机号码",
                                    UserManager.getInstance(SetGestureLockActivity.this)
                                            .getCurrentUser()
                                            .getUserName())
                            .addItem("业务名称","手势密码设置")
                            .setConfirmUrl("hyh://m.hyh.app/security/center")
                            .setBackUrl("hyh://m.hyh.app/security/center");
                    CommonService commonService = ServiceLocator.getInstance().getCommonService();
                    // Without a common service no result page is shown, but the screen still
                    // closes.
                    if (commonService != null) {
                        commonService.showResultPage(SetGestureLockActivity.this,builder);
                    }
                    finish();
                }
            }

            @Override
            public void onCheckFailure(GestureLockViewGroup gestureLockViewGroup, int tryTimes) {
                // A mismatch only matters on the confirmation step; mGesturePassword is kept, so
                // the next drawing must again match the first one.
                if (mGesturePassword != null) {
                    ToastUtils.show(getApplicationContext(), "与上一次绘制不一致，请重新绘制");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        HyhUser user = UserManager.getInstance(this).getCurrentUser();
        if (user != null) {
            // The user name is shown as the phone number, as on the result page.
            mNumberTextView.setText(PhoneNumberFormatter.format(user.getUserName()));
        }
    }

    /**
     * Joins the dot ids the same way as the listener and stores the result as the gesture code,
     * then updates security measures in the background. The branch depends on mOldGesture, not on
     * the code just written.
     */
    public void saveGesturePassword(List<Integer> selectedIds) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            builder.append(selectedIds.get(i));
        }
        GestureManager.setGestureCode(this, builder.toString());

        if (mOldGesture == null) {
            // First gesture ever set: each other auto-login user gets a measure.
            assignTokenToNonCurrentUsers();
        } else {
            // Gesture changed: only measures built from the old gesture are re-saved, after the
            // new code has already been stored above.
            assignTokenToValidTokenHolder();
        }
    }

    /**
     * Loads all measures on the database scheduler, tests each on the io scheduler, and re-saves
     * the ones that pass back on the database scheduler.
     */
    private void assignTokenToValidTokenHolder() {
        Single.create(new SingleOnSubscribe<List<SecurityMeasure>>() {
            @Override
            public void subscribe(SingleEmitter<List<SecurityMeasure>> e) throws Exception {
                List<SecurityMeasure> measures =
                        DatabaseManager.getInstance(getApplicationContext())
                                .getMeasureDao()
                                .getAllMeasures();
                e.onSuccess(measures);
            }
        })
                .subscribeOn(DatabaseManager.getDbScheduler())
                .observeOn(Schedulers.io())
                .flatMapObservable(new Function<List<SecurityMeasure>, ObservableSource<SecurityMeasure>>() {
                    @Override
                    public ObservableSource<SecurityMeasure>
                    apply(List<SecurityMeasure> measures) throws Exception {
                        return toSecurityMeasureStream(measures);
                    }

                    public ObservableSource<SecurityMeasure>
                    toSecurityMeasureStream(List<SecurityMeasure> measures) throws Exception {
                        return Observable.fromIterable(measures);
                    }
                })
                .filter(new Predicate<SecurityMeasure>() {
                    @Override
                    public boolean test(SecurityMeasure measure) throws Exception {
                        // Keep only measures that were created with the old gesture
                        String gestureCodeForMeasure =
                                GestureManager.getGestureCodeForUser(getApplicationContext(),
                                        measure.getUserId(),
                                        mOldGesture);
                        // A measure whose stored code differs from the one derived from the old
                        // gesture is dropped and left unchanged.
                        return TextUtils.equals(gestureCodeForMeasure, measure.getGestureCode());
                    }
                })
                .observeOn(DatabaseManager.getDbScheduler())
                .subscribe(new Observer<SecurityMeasure>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SecurityMeasure measure) {
                        // Re-saves the measure for its user; by this point the new gesture code is
                        // already stored.
                        assignTokenToMeasure(measure);
                    }


                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void assignTokenToMeasure(SecurityMeasure measure) {
                        GestureManager.saveSecurityMeasure(getApplicationContext(),
                                measure.getUserId());
                    }
                });
    }

    /**
     * Saves a measure for each user that can auto-login, except the current user. With no current
     * user, the id -1 is used for that exclusion.
     */
    private void assignTokenToNonCurrentUsers() {
        HyhUser user = UserManager.getInstance(this).getCurrentUser();
        final int userId = user != null ? user.getUserId() : -1;
        UserManager.getInstance(this)
                .getAllUsers()
                .observeOn(Schedulers.io())
                .filter(new Predicate<HyhUser>() {
                    @Override
                    public boolean test(HyhUser hyhUser) throws Exception {
                        return hyhUser.canAutoLogin() && (hyhUser.getUserId() != userId);
                    }
                })
                .observeOn(DatabaseManager.getDbScheduler())
                .subscribe(new Observer<HyhUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HyhUser hyhUser) {
                        saveMeasureForUser(hyhUser);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.i(TAG, "All SecurityMeasures saved");
                    }

                    public void saveMeasureForUser(HyhUser user) {
                        Logger.d(TAG, "Saving SecurityMeasure for user " + user.getUserId());
                        GestureManager.saveSecurityMeasure(SetGestureLockActivity.this,
                                user.getUserId());
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leads to the settings screen rather than to the previous one, and any unconfirmed
        // drawing is dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(getApplication(), GestureLockManageActivity.class));
            finish();
            return true;
        }
        // Other keys are reported as unhandled without calling the superclass.
        return false;
    }
}
