package app.state.report;

import android.content.Context;
import android.os.Bundle;

import com.cmic.sso.sdk.utils.AsyncRunner;
import com.cmic.sso.sdk.utils.AuthLogger;

import org.json.JSONObject;

import app.state.network.http.SdkHttpClient;

/**
 * 上报一条登录日志
 */
public class LogReporter {
    public void report(Context context, final JSONObject log, Bundle sessionInfo) {
        if (log == null) {
            return;
        }
        AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
            @Override
            protected void runTask() {
                SdkHttpClient.getInstance(context).postLog(log, (code, desc, json) ->
                        AuthLogger.info("LogReporter", "log report " + code));
            }
        });
    }
}
