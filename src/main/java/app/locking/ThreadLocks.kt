package app.locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ThreadLocks {
    private constructor()

    /**
     * Returns the lock shared by every caller using the same key, creating it on first use.
     */
    internal fun getThreadLock(key: String): Lock {
        // Checking and inserting under one monitor means two callers racing on a new key always
        // get the same lock instance.
        synchronized(AppKeys.threadLocks) {
            var lock: Lock? = AppKeys.threadLocks[key]
            if (lock == null) {
                lock = java.util.concurrent.locks.ReentrantLock()
                AppKeys.threadLocks[key] = lock
            }
            return lock
        }
    }
}
