/*
 * Makes the last character of registered text views blink by changing the alpha of a span on that
 * character. Each BlinkTask in views holds a weak reference to its view, a span and a text
 * provider. refresh(true) only changes the span alpha on views that are shown. refresh(false)
 * rebuilds the text and drops tasks whose text no longer has an apostrophe. When no tasks remain,
 * reset cancels both runnables and restores the flags. The methods change views, so they belong on
 * the main thread that mainHandler posts to.
 */
package app.network

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import java.util.WeakHashMap

internal object TextFlashController {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val views = WeakHashMap<Any, BlinkTask>()
    @JvmField
    var animating = false
    @JvmField
    var paused = false
    @JvmField
    var visible = true

    /**
     * Toggles [visible] and reschedules itself every second until reset removes it; only updates
     * span alpha on views currently shown.
     */
    @JvmField
    val blinkOnTask: Runnable = DelayedCleanupTask(0)

    /**
     * Reschedules itself every minute; this pass rebuilds span text and drops views whose text no
     * longer contains an apostrophe.
     */
    @JvmField
    val blinkOffTask: Runnable = DelayedCleanupTask(1)

    @JvmStatic
    fun refresh(visibleOnly: Boolean) {
        // Visible means fully opaque (255); hidden means fully transparent (0).
        val alpha = if (visible) 255 else 0

        val iterator = views.values.iterator()
        while (iterator.hasNext()) {
            val blinkTask = iterator.next()
            val textView = blinkTask.textRef.get()
            if (textView == null) {
                // Removing through the iterator drops the entry while iterating over the
                // WeakHashMap values.
                iterator.remove()
                continue
            }

            // A detached view keeps its entry but is skipped until it is attached again.
            if (!textView.isAttachedToWindow) {
                continue
            }

            if (visibleOnly) {
                if (textView.isShown) {
                    blinkTask.span.alpha = alpha
                    textView.invalidate()
                }
                continue
            }

            if (textView.text.contains("'")) {
                applyAlpha(blinkTask, alpha)
            } else {
                iterator.remove()
            }
        }

        if (views.isEmpty()) {
            reset()
        }
    }

    /**
     * The span covers only the final character. For "45'", lastCharIndex is 2, so only the
     * apostrophe fades. Empty text returns first, so the index is never -1.
     */
    fun applyAlpha(task: BlinkTask, alpha: Int) {
        val textView = task.textRef.get() ?: return
        val currentText = task.textProvider()
        if (currentText.isEmpty()) return

        val spannableString = SpannableString(currentText)
        val lastCharIndex = currentText.length - 1
        spannableString.setSpan(task.span, lastCharIndex, currentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        task.span.alpha = alpha
        textView.text = spannableString
    }

    @JvmStatic
    fun reset() {
        // Stops both repeating runnables before clearing state, so neither one runs again after
        // the reset.
        mainHandler.removeCallbacks(blinkOnTask)
        mainHandler.removeCallbacks(blinkOffTask)
        animating = false
        paused = false
        visible = true
        views.clear()
    }
}
