package app.network

import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * One live-clock TextView registered with [TextFlashController]: the view (held weakly), the match
 * it shows, the provider of its current text and the span that blinks its last character.
 */
class BlinkTask(
    val textRef: WeakReference<TextView>,
    val matchId: String,
    val textProvider: () -> String,
    val span: AlphaSpan
)
