/*
 * Implements a by wrapping the supplied Executor in a SerialExecutor for background work, and by
 * exposing a second Executor that posts each command to the main thread's Looper through a
 * Handler.
 */
package androidx.work.impl.utils.h;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class b implements a {
    private final SerialExecutor a;
    private final Handler b = new Handler(Looper.getMainLooper());
    /**
     * Adapter that gives callers expecting an Executor main-thread execution; execute just
     * delegates to d.
     */
    private final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            d(command);
        }
    };

    public b(Executor executor) {
        this.a = new SerialExecutor(executor);
    }

    @Override
    public Executor a() {
        return this.c;
    }

    @Override
    public void b(Runnable command) {
        this.a.execute(command);
    }

    @Override
    public SerialExecutor c() {
        return this.a;
    }

    public void d(Runnable runnable) {
        this.b.post(runnable);
    }
}
