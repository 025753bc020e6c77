/*
 * Catches uncaught exceptions process-wide, records each as an exception event with its full cause
 * chain, requests an upload, then passes the crash on to whichever default handler was installed
 * before. getInstance supplies one shared handler. init must run first, because it stores the
 * application context used for the upload and saves the previous default handler for chaining.
 * Exceptions thrown while recording are printed and swallowed so they do not replace the original
 * crash.
 */
package analytics.buffer;

import android.content.Context;

import app.sdk.session.AppContext;

import com.valrerex.analitics.domain.ExceptionData;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private  volatile static CrashHandler instance;

    private Context context;

    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    private CrashHandler() { }

    /**
     * Returns false only when an exception escapes the outer block, for instance from the final
     * upload call. A missing upload manager is caught by the inner catch, so the method still
     * returns true. uncaughtException ignores the result.
     */
    private boolean handleException(Throwable ex) {
        try {
            ex.printStackTrace();

            ExceptionData exceptionData = new ExceptionData();
            exceptionData.setName(ex.getMessage());
            exceptionData.setTimeStamp(String.valueOf(System.currentTimeMillis()));

            StringWriter stackTrace = new StringWriter();
            PrintWriter writer = new PrintWriter(stackTrace);

            // Each printStackTrace already prints its own "Caused by" sections. With a two-level
            // chain, the cause's trace is therefore written twice: once nested under the top
            // exception and once on its own.
            Throwable cause = ex;

            // 依次写入异常及其所有原因的堆栈
            while (cause != null) {
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }

            String stacktraceAsString = stackTrace.toString();
            writer.close();

            FileLogger.logInfo("Catch crash exception info: " + stacktraceAsString);

            exceptionData.setException(stacktraceAsString);

            try {
                UploadManager uploadManager = UploadManager.getInstance(AppContext.getContext());
                if (uploadManager != null) {
                    uploadManager.recordEvent(exceptionData);
                }else {
                    throw new Exception("SDK's SessionTime maybe not inited!");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Uses the context stored by init, unlike the recording step above, which goes through
            // AppContext.
            UploadManager.getInstance(context).uploadCusData(true, true);

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }

    /**
     * Takes the lock on every call instead of checking first. The volatile field keeps the
     * published instance visible to other threads.
     */
    public static CrashHandler getInstance() {
        // 单例加锁
        synchronized (CrashHandler.class) {
            if (instance == null) {
                instance = new CrashHandler();
            }
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the one passed in.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        handleException(ex);

        // 交给之前的默认处理器继续处理
        Thread.UncaughtExceptionHandler exceptionHandler = defaultExceptionHandler;
        // If no default handler existed before init, nothing further runs after recording.
        if (exceptionHandler != null) {
            exceptionHandler.uncaughtException(thread, ex);
        }
    }
}
