/*
 * Applies a framework MediaStyle, carrying compact action indices and the session token, to the
 * platform Notification.Builder behind a NotificationCompat builder accessor.
 */
package app.media3;

import android.app.Notification;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class MediaStyleApplier extends NotificationCompat.Style {

    public int[] compactActions;
    public MediaSessionCompat.Token token;

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builderAccessor) {
        // On API 34 and above the style first passes through applyRemotePlayback with false, which
        // returns it unchanged; both branches then set compact actions and token when non-null.
        if (Build.VERSION.SDK_INT >= 34) {
            Notification.MediaStyle applyStyle = MediaStyles.applyStyle(RemotePlayback.applyRemotePlayback(MediaStyles.createMediaStyle(), null, 0, null, false), compactActions, token);
            Notification.Builder builder = (Notification.Builder) builderAccessor.getBuilder();
            MediaStyles.setStyle(builder, applyStyle);
            return;
        }
        Notification.MediaStyle applyStyle2 = MediaStyles.applyStyle(MediaStyles.createMediaStyle(), compactActions, token);
        Notification.Builder builder2 = (Notification.Builder) builderAccessor.getBuilder();
        MediaStyles.setStyle(builder2, applyStyle2);
    }
}
