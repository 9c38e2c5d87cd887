/*
 * Thread-local whose starting value for each thread is a new HashMap for kind 0 or a new Random
 * for any other kind, created on that thread's first get.
 */
package app.network;

import java.util.HashMap;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new HashMap();
            default:
                return new Random();
        }
    }
}
