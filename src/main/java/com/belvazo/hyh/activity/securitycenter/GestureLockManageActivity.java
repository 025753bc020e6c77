/*
 * Screen that manages the gesture lock for the logged-in user: a switch turns the lock on or off,
 * one row leads to changing the gesture and another to the forgotten-gesture path. Whether a
 * gesture exists is read from GesturePreferences under User.INSTANCE's login name. onResume
 * re-checks it each time the screen shows, and either forces the switch on or leaves for
 * SecurityCenterActivity. Turning the switch on or off and changing the gesture hand off to
 * SetGestureLockActivity or VerifyGestureActivity, while the forgotten path logs out, deletes the
 * stored gesture and opens LoginActivity.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.utils.GesturePreferences;
import com.belvazo.hyhlibrary.customView.CustomDialog;
import com.jude.swipbackhelper.SwipeBackHelper;

/**
 * 手势密码的相关操作界面
 */

public class GestureLockManageActivity extends CustomActivity {

    @BindView(R.id.gesture_lock_switch)
    SwitchCompat swGesture;

    @BindView(R.id.modify_gesture_layout)
    RelativeLayout mModifyGestureLayout;

    @BindView(R.id.forget_gesture_layout)
    RelativeLayout mForgetGestureLayout;

    @BindView(R.id.title_back)
    ImageView mBackImageView;

    public GestureLockManageActivity(){
        Log.i("hk", "gesture lock managem start");
    }

    /**
     * Only changes of the switch state reach here. Turning it on opens SetGestureLockActivity only
     * when no gesture is stored; if one exists nothing happens, which is what lets onResume call
     * setChecked(true) without starting anything. Turning it off opens VerifyGestureActivity with
     * VERIFY_SOURCE 1 and changes no stored value in this class.
     */
    @OnCheckedChanged(R.id.gesture_lock_switch) public void switchGestureLock(boolean isChecked){

        if(isChecked){
            if(!checkGestureLockStatus()){
                //没设置手势密码
                Log.i("hk", "isChecked and gesture is null.start SetGestureLockActivity");
                startActivity(new Intent(getApplication(), SetGestureLockActivity.class));
            }
        }else{
            //这里相当于做的是，手势密码的关闭操作
            Intent intent = new Intent(getApplication(), VerifyGestureActivity.class);
            intent.putExtra(VerifyGestureActivity.VERIFY_SOURCE, 1);
            startActivity(intent);
        }
    }

    /**
     * Opens VerifyGestureActivity without the VERIFY_SOURCE extra, unlike the switch-off path, and
     * logs any exception from the launch instead of letting it escape.
     */
    @OnClick(R.id.modify_gesture_layout) public void onClickModifyGesture() {
        try {
            startActivity(new Intent(getApplication(), VerifyGestureActivity.class));
        }catch (Exception e){
            Log.i("hk", Log.getStackTraceString(e));
        }
    }

    @OnClick(R.id.forget_gesture_layout) public void onClickForgetGesture(){
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("退出登录");
        builder.setMessage("忘记手势密码，需重新登录");
        // Confirming runs logout, then removes the gesture stored for the current login name, then
        // opens LoginActivity with "source" 2 and finishes this screen so that back does not
        // return to it.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
                //移除手势密码
                GesturePreferences.removeGesture(GestureLockManageActivity.this, User.INSTANCE.getLoginName());
                //跳转登录
                Intent intent = new Intent(GestureLockManageActivity.this, LoginActivity.class);
                intent.putExtra("source", 2);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.title_back) public void onClickBack() {
        finish();
    }


    @Override
    protected void initVariables() {
        try {
            SwipeBackHelper.b(this);
            SwipeBackHelper.a(this).a(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.actvity_gesture_lock);

        //add bind
        unbinder = ButterKnife.bind(this);

        // ButterKnife.bind above must follow setContentView so the bound views exist. The title
        // bar is padded at the top by mTaskbarHeight only when the inherited status flag is set.
        if(status){
            RelativeLayout view = (RelativeLayout) findViewById(R.id.layout_title_bar);
            view.setPadding(0, mTaskbarHeight, 0, 0);
        }

        TextView textView = (TextView) findViewById(R.id.title_name);
        textView.setText("手势密码");

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key opens SecurityCenterActivity and finishes, rather than only closing, and
        // returns true to mark the key handled; every other key returns false.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            startActivity(new Intent(getApplication(), SecurityCenterActivity.class));
            finish();
            result = true;
        }
        return result;
    }

    /**
     * 检查当前手势密码设置的状态，未设置（为空）返回false，已设置返回true
     */
    private boolean checkGestureLockStatus(){
        String gesturePasswd = GesturePreferences.getGesture(GestureLockManageActivity.this, User.INSTANCE.getLoginName());
        if("".equals(gesturePasswd)){
            return false;
        }else{
            return true;
        }
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            SwipeBackHelper.c(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测手势密码设置的，每次回到这里来都需要检测一下
        if(checkGestureLockStatus()){
            // setChecked(true) only notifies switchGestureLock when the switch was off, and with a
            // gesture stored that call starts nothing. With no gesture stored, the screen leaves
            // for SecurityCenterActivity instead.
            swGesture.setChecked(true);
        }else{
            //回退到安全设置
            startActivity(new Intent(GestureLockManageActivity.this, SecurityCenterActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            SwipeBackHelper.d(this);
        } catch (Exception e) {

        }
    }
}
