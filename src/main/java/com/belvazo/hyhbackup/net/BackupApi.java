/*
 * Wraps three backup endpoints under the remote base URL, each called through a default
 * RxHttpClient. One reads the last backup time, one fetches a token string, and one records that a
 * backup finished. The first two return lazy Singles that map the raw response body, while
 * markBackupDone blocks until its request completes.
 */
package com.belvazo.hyhbackup.net;

import android.content.Context;

import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.net.rx.client.RxHttpClient;
import com.belvazo.hyhcore.user.UserRepository;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;

public class BackupApi {


    /**
     * Emits -1 when the server reports no backup; otherwise emits whole hours since the backup
     * time, which the body gives in epoch seconds.
     */
    public static Single<Integer> getLastBackupHours(Context context) {
        return RxHttpClient.createDefault(context)
                .fetch(buildUrl(context, "/h5/token/backuptime"))
                .getRxObject()
                .map(new Function<Response, Integer>() {
                    @Override
                    public Integer apply(Response response) throws Exception {
                        // The body is read whole as text. A non-numeric body makes Integer.valueOf
                        // throw, which fails the Single.
                        String body = response.body().string();
                        String logMessage = "LastTime = " + body;
                        return Integer.valueOf(body);
                    }
                })
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer lastBackupSeconds) {
                        if (lastBackupSeconds == -1) {
                            return -1;
                        }
                        // hours elapsed since the last backup timestamp (seconds)
                        return (int) ((Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA).getTimeInMillis() / 1000 - lastBackupSeconds) / 3600);
                    }
                })
                ;
    }

    /**
     * Adds the current user's session id as the CALLSID query parameter when a user is signed in;
     * otherwise it requests the bare path. The body text is emitted unchanged.
     */
    public static Single<String> getHtxlToken(Context context) {
        String path;
        if(UserRepository.INSTANCE.getCurrentUser() != null)
            path = "/h5/token/htxl?CALLSID=" + UserRepository.INSTANCE.getCurrentUser().getSessionId();
        else
            path = "/h5/token/htxl";
        return RxHttpClient.createDefault(context)
                .fetch(buildUrl(context, path))
                .getRxObject()
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response response) throws Exception {
                        String body = response.body().string();
                        String logMessage = "Result = " + body;
                        return body;
                    }
                })
                ;
    }


    /**
     * This is plain concatenation, so each path must start with a slash.
     */
    private static String buildUrl(Context context, String path) {
        return RemoteHelper.INSTANCE.getBaseUrl() + path;
    }

    /**
     * Runs the request and waits for its answer, which it ignores.
     */
    public static void markBackupDone(Context context) {
        // blockingGet holds the calling thread until the call ends and rethrows any failure.
        RxHttpClient.createDefault(context)
                .fetch(buildUrl(context, "/h5/token/markbackup"))
                .getRxObject()
                .blockingGet()
        ;

    }
}
