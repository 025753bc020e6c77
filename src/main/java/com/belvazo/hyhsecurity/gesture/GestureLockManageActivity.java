/*
 * Shows the gesture-lock settings screen. It has a switch whose checked state means gesture
 * verification is on for the current user, and a row for changing the drawn gesture. A stored
 * security measure for the user means the gesture is off, so loadData shows the switch as the
 * inverse of GestureManager.hasSecurityMeasure. Each switch or modify action that needs an
 * existing gesture first launches VerifyGestureActivity for a result. onActivityResult then routes
 * on the request code: a verified result removes the measure (turn on), saves one (turn off) or
 * opens SetGestureLockActivity (modify). Measure writes run as Completables on the database
 * scheduler, and their Disposables go into the disposables collection.
 */
package com.belvazo.hyhsecurity.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.kernel.db.manager.DatabaseManager;
import com.belvazo.hyhcore.kernel.entity.HyhUser;
import com.belvazo.hyhcore.kernel.user.UserManager;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GestureLockManageActivity extends CustomActivity {
    public static final String TAG = "GestureCodeManage";


    /**
     * Shows whether the gesture is on. Its checked state is set from loadData, the verification
     * results and the measure callbacks; a tap alone does not leave it changed.
     */
    private SwitchCompat swGesture;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell whether a
     * VerifyGestureActivity result belongs to enabling, disabling or modifying the gesture.
     */
    private static final int REQUEST_CODE_SWITCH_ON = 10;
    private static final int REQUEST_CODE_SWITCH_OFF = 11;
    private static final int REQUEST_CODE_MODIFY = 12;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.actvity_gesture_lock);
        initSupportActionBar((Toolbar) findViewById(com.belvazo.hyhsecurity.R.id.layout_title_bar), "手势密码");
        swGesture = (SwitchCompat) findViewById(R.id.gesture_lock_switch);
        findViewById(R.id.modify_gesture_layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no signed-in user the id -1 is sent as USER_ID; the modify result
                        // handling reads only the result code, not this id.
                        HyhUser user = UserManager.getInstance(v.getContext()).getCurrentUser();
                        int userId = user != null ? user.getUserId() : -1;
                        Intent msm = new Intent(getApplication(),
                                VerifyGestureActivity.class).putExtra(
                                "USER_ID", userId);
                        startActivityForResult(msm, REQUEST_CODE_MODIFY);
                    }
                });
        // Tapping the switch does not change its state here; it starts the verification or setup
        // flow, and the switch is updated once a result arrives.
        swGesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HyhUser user = UserManager.getInstance(v.getContext()).getCurrentUser();
                // Without a signed-in user there is no measure to change, so the screen closes.
                if (user == null) {
                    finish();
                    return;
                }
                SwitchCompat switchCompat = (SwitchCompat) v;
                // SwitchCompat has already toggled itself before onClick runs, so isChecked is the
                // new state; setting !isChecked restores the state shown before the tap until
                // verification succeeds.
                boolean isChecked = switchCompat.isChecked();
                switchCompat.setChecked(!isChecked);
                Logger.d(TAG, "isChecked = " + isChecked);
                // A stored measure means the gesture is currently off, so this branch is the
                // turn-on path.
                if (GestureManager.hasSecurityMeasure(v.getContext(), user)) {
                    // With no gesture drawn yet there is nothing to verify, so the user goes
                    // straight to drawing one; no result is awaited and the switch stays as it
                    // was.
                    if (!GestureManager.hasGestureCode(v.getContext())) {
                        Logger.d(TAG, "isChecked and gesture is null.start SetGestureLockActivity");
                        Intent intent = new Intent(v.getContext(), SetGestureLockActivity.class);
                        startActivity(intent);
                    } else {
                        // An existing gesture must be verified before clearImmuneGestureCode
                        // removes the measure.
                        Intent msm = new Intent(v.getContext(),
                                VerifyGestureActivity.class).putExtra(
                                "USER_ID", user.getUserId());
                        startActivityForResult(msm, REQUEST_CODE_SWITCH_ON);
                    }
                } else {
                    // No measure means the gesture is on; turning it off also requires
                    // verification, after which setImmuneGestureCode saves a measure.
                    Intent msm = new Intent(v.getContext(),
                            VerifyGestureActivity.class).putExtra(
                            "USER_ID", user.getUserId());
                    startActivityForResult(msm, REQUEST_CODE_SWITCH_OFF);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        HyhUser user = UserManager.getInstance(this).getCurrentUser();
        if (user != null) {
            // Checked means the gesture is on, which holds when no measure is stored for the user;
            // for example, a user with a measure sees the switch off.
            swGesture.setChecked(!GestureManager.hasSecurityMeasure(this, user));
        }
    }

    /**
     * Erases the stored gesture, then clears saved credentials for every user that has no measure
     * row. Users are gathered into one list so the per-user DAO lookups run on the io scheduler,
     * and each credential clear runs on the database scheduler. The clears are merged with
     * flatMapCompletable, so the first failing clear ends the chain in onError.
     */
    private void clearGestureCode() {
        // The gesture code is cleared synchronously before the stream starts, so it is gone even
        // if clearing credentials later fails.
        GestureManager.setGestureCode(this, null);
        UserManager.getInstance(this)
                .getAllUsers()
                .observeOn(Schedulers.io())
                .toList()
                .flatMapObservable(new Function<List<HyhUser>, ObservableSource<HyhUser>>() {

                    @Override
                    public ObservableSource<HyhUser> apply(List<HyhUser> users) throws Exception {
                        return selectUsersWithoutDirectPass(users);
                    }

                    public ObservableSource<HyhUser> selectUsersWithoutDirectPass(List<HyhUser> users) throws Exception {
                        List<HyhUser> result = new ArrayList<>();
                        for (HyhUser user : users) {
                            // Users with a stored measure skip gesture verification and keep their credentials
                            if (DatabaseManager.getInstance(getApplicationContext())
                                    .getMeasureDao()
                                    .findByUserId(user.getUserId()) == null) {
                                result.add(user);
                            } else {
                                Logger.d(TAG, "Found user " + user.getUserId()
                                        + " with direct pass to skip GestureVerifier");
                            }
                        }
                        // An empty result list goes straight to onComplete without clearing
                        // anything.
                        return Observable.fromIterable(result);
                    }
                })
                .observeOn(DatabaseManager.getDbScheduler())
                .flatMapCompletable(new Function<HyhUser, CompletableSource>() {
                    @Override
                    public CompletableSource apply(HyhUser user) throws Exception {
                        return removeUserCredentials(user);
                    }

                    public CompletableSource removeUserCredentials(HyhUser user) throws Exception {
                        return UserManager.getInstance(getApplicationContext())
                                .clearCredentials(user.getUserId());
                    }
                })
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Logger.i(TAG, "Successfully remove credentials");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e);
                    }
                });
    }
    /**
     * Turns the gesture off for userId by saving a measure on the database scheduler. On the main
     * thread it then shows a toast, unchecks the switch and closes the screen. Negative ids,
     * including the -1 default used when USER_ID is missing, stop here with only a log line.
     */
    private void setImmuneGestureCode(final int userId) {
        if (userId < 0) {
            Logger.e(TAG, "Found an invalid userId");
            return;
        }
        Disposable disposable =  Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                GestureManager.saveSecurityMeasure(getApplicationContext(), userId);
                e.onComplete();
            }
        })
                .subscribeOn(DatabaseManager.getDbScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        ToastUtils.show(getApplicationContext(),"已关闭手势密码");
                        swGesture.setChecked(false);
                        finish();
                    }
                });
        disposables.add(disposable);
    }
    /**
     * Turns the gesture back on for userId by deleting the user's measure on the database
     * scheduler, then confirms on the main thread with a toast and a checked switch. Unlike the
     * off path, the screen stays open. Negative ids are rejected as in setImmuneGestureCode.
     */
    private void clearImmuneGestureCode(final int userId) {
        if (userId < 0) {
            Logger.e(TAG, "Found an invalid userId");
            return;
        }
        Disposable disposable =  Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                GestureManager.removeSecurityMeasure(getApplicationContext(), userId);
                e.onComplete();
            }
        })
                .subscribeOn(DatabaseManager.getDbScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {

                        ToastUtils.show(getApplicationContext(),"已开启手势密码");
                        swGesture.setChecked(true);
                    }
                });
        disposables.add(disposable);
    }
    /**
     * Handles results from VerifyGestureActivity. data carries the verified user's USER_ID, read
     * with -1 as the default so that a missing extra fails the userId < 0 check downstream.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "RequestCode/ResultCode = " + requestCode  + "/" + resultCode);
        // Verification result codes: 1001 verified, 1002 failed, 1003 cancelled
        if (requestCode == REQUEST_CODE_SWITCH_ON) {
            switch (resultCode) {
                case 1001:
                    if (data != null) {
                        final int userId = data.getIntExtra("USER_ID", -1);
                        clearImmuneGestureCode(userId);
                        // The switch is checked at once, before the background removal finishes;
                        // the completion action checks it again.
                        swGesture.setChecked(true);
                    } else {
                        Logger.e(TAG, "Cannot get result intent");
                    }
                    break;
                // Cancelling leaves the switch as onClick restored it.
                case 1003:
                    break;
                // Any other code, such as 1002, is only logged, and the switch keeps its previous
                // state.
                default:
                    Logger.i(TAG, "Unknown resultCode = " + resultCode + " for switch");
            }
        } else if (requestCode == REQUEST_CODE_SWITCH_OFF ) {
            switch (resultCode) {
                case 1001:
                    if (data != null) {
                        final int userId = data.getIntExtra("USER_ID", -1);
                        // The switch is not touched here; it is unchecked only after the measure
                        // is saved, just before the screen finishes.
                        setImmuneGestureCode(userId);
                    } else {
                        Logger.e(TAG, "Cannot get result intent");
                    }
                    break;
                case 1002:
                case 1003:
                    break;
                default:
                    Logger.i(TAG, "Unknown resultCode = " + resultCode + " for switch");
            }
        } else if (requestCode == REQUEST_CODE_MODIFY) {
            switch (resultCode) {
                case 1001:
                    // After the old gesture is verified the user draws a new one;
                    // SetGestureLockActivity then re-saves the measures that were built from the
                    // old gesture.
                    startActivity(new Intent(this, SetGestureLockActivity.class));
                    break;
                case 1002:
                    Logger.i(TAG, "GestureCode verification failed");
                    break;
                case 1003:
                    Logger.i(TAG, "GestureCode verification cancel");
                    break;
                default:
                    Logger.i(TAG, "Unknown resultCode = " + resultCode + " for modification");
            }
        }
    }
}
