/*
 * Process-wide singleton that owns an ExecutorHolder and posts tasks to the Android main thread.
 * getInstance uses double-checked locking on the class over a volatile field, and postToMainThread
 * creates the holder's main Handler on first use before posting.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.g_2;

public final class MainExecutor extends g_2 {

    public static volatile MainExecutor instance;
    public static final androidx.credentials.a_2 lightPool = new androidx.credentials.a_2(1);
    public static final androidx.credentials.a_2 heavyPool = new androidx.credentials.a_2(2);
    public final ExecutorHolder executors = new ExecutorHolder();

    public static MainExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainExecutor.class) {
            if (instance == null) {
                instance = new MainExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable task) {
        ExecutorHolder holder = executors;
        // The main-thread handler is created lazily, guarded by the holder's lock.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    // createAsync makes posted messages asynchronous, so tasks are not held back
                    // by synchronization barriers in the main queue.
                    holder.mainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(task);
    }
}
