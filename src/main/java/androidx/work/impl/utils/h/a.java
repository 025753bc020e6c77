/*
 * Abstraction for handing Runnables to a background SerialExecutor and for obtaining executors; b
 * implements it.
 */
package androidx.work.impl.utils.h;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public interface a {
    void b(Runnable runnable);

    Executor a();

    SerialExecutor c();
}
