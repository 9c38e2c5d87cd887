package app.media3;

import android.app.Notification;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat$Token;

import notification.BuilderAccessor;
import notification.NotificationStyle;

public final class MediaStyleApplier extends NotificationStyle {

    public int[] compactActions;
    public MediaSessionCompat$Token token;

    @Override
    public final void apply(BuilderAccessor builderAccessor) {
        // Both branches produce the same style. The flag passed below is false, so no
        // remote-playback info is set.
        if (Build.VERSION.SDK_INT >= 34) {
            Notification.MediaStyle applyStyle = MediaStyles.applyStyle(RemotePlayback.applyRemotePlayback(MediaStyles.createMediaStyle(), null, 0, null, false), compactActions, token);
            // The accessor's builder must be a platform Notification.Builder, or the cast throws.
            Notification.Builder builder = (Notification.Builder) builderAccessor.builder;
            MediaStyles.setStyle(builder, applyStyle);
            return;
        }
        Notification.MediaStyle applyStyle2 = MediaStyles.applyStyle(MediaStyles.createMediaStyle(), compactActions, token);
        Notification.Builder builder2 = (Notification.Builder) builderAccessor.builder;
        MediaStyles.setStyle(builder2, applyStyle2);
    }
}
