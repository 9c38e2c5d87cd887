/*
 * Runnable that hands its five stored values to a static method a, choosing the method by kind.
 */
package app.media

import android.media.AudioTrack
import android.os.Handler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.facebook.internal.security.OidcSecurityUtil
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.z_2

/**
 * Runnable that forwards its five captured arguments, in order, to one of two calls chosen by [kind].
 */
class DispatchRunnable(
    val source: Any?,
    val callback: Any?,
    val handle: Any?,
    val guard: Any?,
    val signal: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // When kind is 0, the values go to OidcSecurityUtil.a. Any other kind goes to
            // DefaultAudioSink.a. If a value does not match the type its cast expects, run throws
            // ClassCastException.
            0 -> OidcSecurityUtil.a(source as URL, callback as z_2, handle as String, guard as ReentrantLock, signal as Condition)
            else -> DefaultAudioSink.a(source as AudioTrack, callback as AudioSink.Listener, handle as Handler, guard as AudioSink.AudioTrackConfig, signal as ConditionVariable)
        }
    }
}
