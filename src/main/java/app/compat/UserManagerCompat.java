/*
 * Reports whether the calling user is running unlocked, by asking the UserManager system service
 * from the given context.
 */
package app.compat;

import android.content.Context;
import android.os.UserManager;

public abstract class UserManagerCompat {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
