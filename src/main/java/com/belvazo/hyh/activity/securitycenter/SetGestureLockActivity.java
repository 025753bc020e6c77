/*
 * Lets a logged-in user set a gesture password by drawing the same pattern twice on
 * GestureLockViewGroup. The first drawing is copied into mGesturePassword and shown on the
 * reference view. The second drawing is accepted only if it has at least 4 points and matches the
 * first drawing point by point. A match is saved as a digit string under the login name, and a
 * result screen is then shown. Leaving through the title-bar back arrow or the hardware back key
 * returns to GestureLockManageActivity.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.ui.GestureLockViewGroup;
import com.belvazo.hyh.ui.GestureLockViewReference;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.entity.ResultInfo;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.GesturePreferences;
import com.belvazo.hyhlibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手势密码
 */

public class SetGestureLockActivity extends CustomActivity {
    @BindView(R.id.gestureLockHintTextView)
    TextView mHintTextView;
    @BindView(R.id.reference)
    GestureLockViewReference mGestureLockReference;
    @BindView(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup mGestureLockViewGroup;
    @BindView(R.id.title_back)
    ImageView mBackImageView;
    @BindView(R.id.activity_setgesture_number)
    TextView mNumberTextView;
    /**
     * Holds the first drawing between onFirstSetComplete and onConfirmGesture. It is replaced each
     * time a first drawing completes.
     */
    private List<Integer> mGesturePassword;
    public SetGestureLockActivity() {
        Log.i("hk", "lock act start");
    }
    @Override
    protected void initVariables() {

    }
    /**
     * Does the same thing as the hardware back key in onKeyDown: it opens
     * GestureLockManageActivity and closes this screen.
     */
    @OnClick(R.id.title_back)
    public void onClickBack() {
        startActivity(new Intent(getApplication(), GestureLockManageActivity.class));
        finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status-bar setup and the taskbar height are read before the layout is inflated.
        // ButterKnife.bind must follow setContentView so that the bound views exist.
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_set_gesture_lock);
        unbinder = ButterKnife.bind(this);
        // When the inherited status flag is set, the title bar is padded down by mTaskbarHeight so
        // it sits below the status bar.
        if (status) {
            RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.layout_title_bar);
            titleLayout.setPadding(0, mTaskbarHeight, 0, 0);
        }
        TextView tvtitle = (TextView) findViewById(R.id.title_name);
        tvtitle.setText("设置手势密码");
        initGestureViewGroup();
        // The phone number line shows the current login name, passed through
        // CommonUtils.formatPhoneNumber.
        mNumberTextView.setText(CommonUtils.formatPhoneNumber(User.INSTANCE.getLoginName()));
    }

    /**
     * 初始化手势密码界面设置
     */
    private void initGestureViewGroup() {
        mGestureLockViewGroup.setMode(false);
        // The listener drives the two-step flow: onFirstSetComplete stores the first drawing,
        // onConfirmGesture checks the second, and onTooFewPoints only updates the hint.
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {

            @Override
            public void onNodeSelected(int ret) {
            }

            @Override
            public void onFirstSetComplete(List<Integer> gesturePassword) {
                mHintTextView.setText("请再次绘制手势确认");
                mHintTextView.setTextColor(getResources().getColor(R.color.gesture_lock_red));
                // The values are copied into a new list, so the stored first drawing is a separate
                // list object from the one the view group passed in.
                mGesturePassword = new ArrayList<Integer>();
                for (int i = 0; i < gesturePassword.size(); i++) {
                    mGesturePassword.add(gesturePassword.get(i));
                }
                // The first pattern is also handed to the reference view.
                mGestureLockReference.setReferenceAndValidate(gesturePassword);
                Log.i("hk", "第一次设置完成");
            }

            @Override
            public boolean onConfirmGesture(List<Integer> gesturePassword) {
                // Both checks must pass before comparing. For example, a first drawing of
                // [0,1,2,5] and a second of [0,1,2] fails on size and falls to the outer else.
                if (gesturePassword.size() >= 4 && gesturePassword.size() == mGesturePassword.size()) {
                    // 判断两次密码是否相同
                    boolean change = true;
                    for (int i = 0; i < gesturePassword.size(); i++) {
                        // equals compares the Integer values, not the boxed objects. So [0,1,2,5]
                        // against [0,1,2,4] breaks at index 3 and shows the mismatch toast.
                        if (!mGesturePassword.get(i).equals(gesturePassword.get(i))) {
                            change = false;
                            break;
                        }
                    }
                    if (change) {
                        // 密码的处理
                        if (!saveGesturePassword(gesturePassword)) {
                            return true;
                        }
                        // The success result lists the login name and the business name, and
                        // points both the next and back navigation at /security/center.
                        ResultInfo resultInfo = new ResultInfo(true).setHint("手势密码设置成功!")
                                .addContentItem("手机号码", String.valueOf(User.INSTANCE.getLoginName()))
                                .addContentItem("业务名称", "手势密码设置").setNextUri("/security/center")
                                .setBackUri("/security/center");
                        Router.showResult(resultInfo);
                        finish();
                        return true;
                    } else {
                        ToastUtils.show(getApplicationContext(), "与上一次绘制不一致，请重新绘制");
                        return false;
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), "与上一次绘制不一致，请重新绘制");
                    return false;
                }
            }

            @Override
            public void onTooFewPoints() {
                mHintTextView.setText("最少连接4个点，请重新绘制");
                mHintTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gesture_lock_red));
            }

        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 保存手势密码
     */
    public boolean saveGesturePassword(List<Integer> gesturePassword) {
        // The points are joined with no separator, so [0,4,8,5] is stored as "0485".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < gesturePassword.size(); i++) {
            sb.append(gesturePassword.get(i));
        }
        Log.i("hk", "save gesture password.");
        // The string is saved under the current login name. If the save reports failure, the user
        // is sent to SecurityCenterActivity and false is returned.
        if (!GesturePreferences.savePassword(HyhApplication.getInstance(), User.INSTANCE.getLoginName(), sb.toString())) {
            ToastUtils.show(this, "操作密码设置失败，请重试");
            Intent i = new Intent(this, SecurityCenterActivity.class);
            startActivity(i);
            this.finish();
            return false;
        }
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(getApplication(), GestureLockManageActivity.class));
            finish();
            return true;
        }
        return false;
    }
}
