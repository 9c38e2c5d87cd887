/*
 * Static helpers that create a framework MediaStyle, fill it in and attach it to a
 * Notification.Builder; applyStyle mutates and returns the same style object it was given.
 */
package app.media3;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaStyles {

    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    /**
     * A null compactActions or a null token leaves that part of the style untouched, so either can
     * be omitted independently.
     */
    public static Notification.MediaStyle applyStyle(Notification.MediaStyle baseStyle, int[] compactActions, MediaSessionCompat.Token token) {
        if (compactActions != null) {
            setCompactActions(baseStyle, compactActions);
        }
        if (token != null) {
            setMediaSession(baseStyle, (MediaSession.Token) token.getToken());
        }
        return baseStyle;
    }

    public static void setMediaSession(Notification.MediaStyle mediaStyle, MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle mediaStyle) {
        builder.setStyle(mediaStyle);
    }

    /**
     * Values are indices into the builder's actions that are shown in the collapsed view.
     */
    public static void setCompactActions(Notification.MediaStyle mediaStyle, int... compactActions) {
        mediaStyle.setShowActionsInCompactView(compactActions);
    }


}
