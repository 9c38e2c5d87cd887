/*
 * Completion listener that releases the MediaPlayer as soon as playback ends, so the player must
 * not be used afterwards.
 */
package app.media2;

import android.media.MediaPlayer;

import com.tt.tosport.service.MatchResultReceiver;

/**
 * Releases the player once playback has completed.
 */
public final class MatchCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer player) {
        int result = MatchResultReceiver.NONE;
        player.release();
    }
}
