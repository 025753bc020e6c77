/*
 * Reacts to any broadcast it receives by showing a short toast asking the user to sign in again
 * and then opening the login screen; the broadcast's own contents are never read.
 */
package com.belvazo.hyh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belvazo.hyh.activity.login.LoginActivity;

/**
 * 自动登录失败的广播
 */
public class AutoLoginFailReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("hk", "接收到广播，启动loginActivity");
        Toast.makeText(context, "自动登录失败，请重新登录", Toast.LENGTH_SHORT).show();
        Intent startLogin = new Intent(context, LoginActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs the
        // new-task flag.
        startLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startLogin);
    }
}
