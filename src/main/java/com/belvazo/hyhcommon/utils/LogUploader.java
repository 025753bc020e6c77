/*
 * Finds .log files in a fixed external-storage folder and uploads those whose names carry a
 * timestamp from the last ten days. uploadLogFiles builds an RxJava pipeline that lists and reads
 * the files on the io scheduler and holds the first file back five seconds. It then passes each
 * request on the main thread to a subscriber that launches the upload in a coroutine. A static
 * isUploading flag is set when a subscriber starts and cleared on completion, error or loss of
 * Wi-Fi; while it is set, a second run cannot start.
 */
package com.belvazo.hyhcommon.utils;

import android.content.Context;
import android.os.Environment;

import com.belvazo.hyhcommon.utils.notification.ToastUtil;
import com.belvazo.hyhcore.entity.JsonRequest.FileUploadRequest;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.util.DeviceUtils;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public class LogUploader {
    /**
     * Resolved once, when the class loads, from the external storage root, and ends with a slash.
     */
    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/Hyh/log/";
    private static boolean isUploading = false;

    public static boolean hasLogFiles() {
        boolean ret = false;
        try {
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name != null && name.endsWith(".log");
                }
            };
            // listFiles returns null when the folder is missing or not a directory, and that
            // counts as no log files.
            File[] files = new File(LOG_DIR).listFiles(filter);
            ret = files != null && files.length > 0;
        } catch (Exception e){
            return false;
        }
        return ret;
    }

    public static boolean isLogFileRecent(String fileName) {
        // 判断日志是否最新的10天
        try {
            // The first run of 13 digits in the name is read as epoch milliseconds. A name without
            // such a run, or with a stamp ten or more days old, is not recent. A stamp in the
            // future gives a negative difference and counts as recent.
            Pattern pattern = Pattern.compile("\\d{13}");
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.find()) {
                long time = Long.valueOf(matcher.group(0));
                if (System.currentTimeMillis() - time < TimeUnit.DAYS.toMillis(10)) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static synchronized void uploadLogFiles(final Context context) {
        // Emits its first value after five seconds and then an effectively endless counter, so zip
        // holds back only the first request. The zipped stream ends when the file stream ends.
        Flowable<Long> delay = Flowable.timer(5L, TimeUnit.SECONDS)
                .flatMap(t -> Flowable.rangeLong(0L, Long.MAX_VALUE));
        Flowable<FileUploadRequest> flowable = Flowable.just(new File(LOG_DIR))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<File, File[]>() {
                    @Override
                    public File[] apply(File file) {
                        // A missing folder makes listFiles return null, which RxJava rejects from
                        // map, so the run ends in onError and the flag is cleared.
                        return file.listFiles(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                return name != null && name.endsWith(".log") && isLogFileRecent(name);
                            }
                        });
                    }
                })
                .flatMap(new Function<File[], Publisher<File>>() {
                    @Override
                    public Publisher<File> apply(File[] files) {
                        return Flowable.fromArray(files);
                    }
                }).map(new Function<File, FileUploadRequest>() {
                    @Override
                    public FileUploadRequest apply(File file) throws Exception {
                        FileInputStream inputStream = new FileInputStream(file);
                        // The buffer is sized from available() and filled by a single read. The
                        // bytes are decoded as UTF-8 into a request with operation type 1.
                        byte[] buffer = new byte[inputStream.available()];
                        inputStream.read(buffer);
                        inputStream.close();
                        return FileUploadRequest.getDefaultLogUploadRequest(
                                context, 1, file.getName(), new String(buffer, "UTF-8"));
                    }
                });

        Flowable.zip(
                delay, flowable,
                new BiFunction<Long, FileUploadRequest, FileUploadRequest>() {
                    @Override
                    public FileUploadRequest apply(Long aLong, FileUploadRequest request) throws Exception {
                        return request;
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FileUploadRequest>() {
                    Subscription subscription;
                    String uploadFileName;

                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        // A run started while another is active cancels its own subscription
                        // immediately, so that call uploads nothing and shows no toast.
                        if (!isUploading) {
                            isUploading = true;
                            s.request(Long.MAX_VALUE);
                        } else { // to unsubscribe
                            s.cancel();
                        }
                    }

                    @Override
                    public void onNext(FileUploadRequest request) {
                        // A null context or a non-Wi-Fi network stops the whole run: the flag is
                        // cleared and the subscription cancelled, which does not call onComplete,
                        // so no toast appears.
                        if (context == null || !DeviceUtils.isWifiNetwork(context)) {
                            isUploading = false;
                            subscription.cancel();
                            return;
                        }
                        uploadFileName = request.getFilename();
                        final FileUploadRequest upload = FileUploadRequest.getDefaultLogUploadRequest(context,
                                request.getOperatetype(), uploadFileName, request.getDatasegment());
                        // Sent off the main thread; a failed upload is only printed, as onError does.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(
                                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> { e.printStackTrace(); return Unit.INSTANCE; })),
                                CoroutineStart.DEFAULT, (scope, continuation) -> RemoteHelper.INSTANCE.getApiService().uploadFile(upload, (Continuation<Unit>) continuation));
                    }

                    @Override
                    public void onError(Throwable t) {
                        isUploading = false;
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs once every file has been emitted. The coroutine uploads launched in
                        // onNext are not awaited, so some may still be running when the toast is
                        // shown.
                        isUploading = false;
                        if (context != null) ToastUtil.showToast(context, "日志上传完毕，感谢您的反馈");
                    }
                });
    }


}
