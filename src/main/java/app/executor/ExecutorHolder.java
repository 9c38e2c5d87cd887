/*
 * Holds a four-thread background pool and a lazily set main-thread Handler guarded by the lock
 * field. MainExecutor creates the handler under that lock, and isMainThread compares the calling
 * thread with the main looper's thread.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.g_2;

import androidx.loader.content.f_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder extends g_2 {

    public final Object lock = new Object();
    public final ExecutorService backgroundExecutor;
    public volatile Handler mainHandler;

    public ExecutorHolder() {
        this.backgroundExecutor = Executors.newFixedThreadPool(4, new f_2(1));
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
