/*
 * Optionally sets remote playback device info on a MediaStyle and returns the style either way.
 */
package app.media3;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;

public abstract class RemotePlayback {

    @SuppressLint("MissingPermission")
    public static Notification.MediaStyle applyRemotePlayback(Notification.MediaStyle baseStyle, CharSequence deviceName, int deviceType, PendingIntent volumeDialogIntent, Boolean isShowRemotePlayback) {
        // The Boolean is unboxed here, so a null argument throws NullPointerException; false
        // returns baseStyle untouched.
        if (isShowRemotePlayback) {
            return baseStyle.setRemotePlaybackInfo(deviceName, deviceType, volumeDialogIntent);
        }
        return baseStyle;
    }

}
