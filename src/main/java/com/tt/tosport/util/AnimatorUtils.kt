/*
 * Makes the last character of registered TextViews blink while periodically rewriting their text
 * from a supplier. A shared 1-second animator flips one global phase and applies it as the alpha
 * of each view's span over its final character. A shared 60-second animator re-reads each view's
 * text. Both start on the first registration and are cancelled, with the registry cleared, once no
 * tracked view remains; views not yet attached to a window are registered only after attachment.
 */
package com.tt.tosport.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

object AnimatorUtils : IAnimatorUtils {
    /**
     * Keyed by the view itself; each entry keeps the span that is reused across text updates, so
     * the blink state survives a text change.
     */
    private val textViewRefs = mutableMapOf<TextView, TrackedView>()

    private var sharedBlinkAnimator: ValueAnimator? = null

    private var sharedMinuteTimer: ValueAnimator? = null

    /**
     * Shared blink phase for every view: true means alpha 255, false means alpha 0.
     */
    private var isVisible = true

    data class TrackedView(
        val ref: WeakReference<TextView>,
        val tag: String,
        val getText: () -> String,
        val alphaSpan: AlphaSpan
    )

    // 闪烁动画
    override fun fadeAnimationLastCharacter(
        textView: TextView,
        tag: String,
        getText: () -> String,
    ) {
        // 如果 TextView 没有附加到窗口，添加一个 OnAttachStateChangeListener
        if (!textView.isAttachedToWindow) {
            // Defers registration: on attach the method runs again with the same arguments, and
            // the listener removes itself so it fires only once.
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // TextView 附加到窗口后，重新执行方法
                    fadeAnimationLastCharacter(textView, tag, getText)
                    // 移除监听器，避免重复调用
                    textView.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // 不需要实现
                }
            }
            textView.addOnAttachStateChangeListener(listener)
            return
        }

        // 计算 当前 alpha
        val alpha = if (isVisible) 255 else 0

        /**
         * Re-registration replaces the supplier and tag but keeps the existing span.
         */
        val trackedView = textViewRefs[textView]
        if (trackedView != null) {
            val newTracked = TrackedView(WeakReference(textView), tag, getText, trackedView.alphaSpan)
            textViewRefs[textView] = newTracked

            val nextText = getText()
            val currentText = textView.text?.toString()

            // Skips the rewrite when the supplier returns empty text or text identical to what is
            // shown.
            if (nextText.isNotEmpty() && nextText != currentText) {
                applyMinuteUpdate(newTracked, alpha)
            }
        } else {
            // Starts opaque; initTextView then sets the alpha from the current phase, e.g. 0 if
            // the views are in their hidden half.
            val alphaSpan = AlphaSpan(255)
            val newTrackedView = TrackedView(
                ref = WeakReference(textView),
                tag = tag,
                getText = getText,
                alphaSpan = alphaSpan
            )

            textViewRefs[textView] = newTrackedView

            initTextView(newTrackedView, isVisible)
        }

        /**
         * Both starters return early while running, so a single pair of animators serves all
         * views.
         */
        startSharedBlinkAnimatorIfNeeded()
        startSharedMinuteTimerIfNeeded()
    }

    /**
     * Applied to a one-character range, it overrides the paint alpha for just that character;
     * changing alpha only shows after the view redraws.
     */
    class AlphaSpan(var alpha: Int) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.alpha = alpha
        }
    }

    private fun startSharedMinuteTimerIfNeeded() {
        if (sharedMinuteTimer?.isRunning == true) return
        sharedMinuteTimer = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 60000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                    refreshAllTextViews(onlyBlink = false)
                }
            })
            start()
        }
    }

    private fun startSharedBlinkAnimatorIfNeeded() {
        if (sharedBlinkAnimator?.isRunning == true) return
        sharedBlinkAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                // Fires every 1000 ms: the phase flips, e.g. visible to hidden, and every shown
                // view's span drops to alpha 0.
                override fun onAnimationRepeat(animation: Animator) {
                    isVisible = !isVisible
                    refreshAllTextViews(onlyBlink = true)
                }
            })
            start()
        }
    }

    private fun refreshAllTextViews(onlyBlink: Boolean) {
        val iterator = textViewRefs.values.iterator()
        val alpha = if (isVisible) 255 else 0
        while (iterator.hasNext()) {
            val tracked = iterator.next()
            val textView = tracked.ref.get()
            // Entries whose view was collected or is detached are dropped from the registry.
            if (textView != null && textView.isAttachedToWindow) {
                if (onlyBlink) {
                    if (textView.isShown) {
                        tracked.alphaSpan.alpha = alpha
                        textView.invalidate()
                    }
                } else {
                    val currentText = textView.text.toString()
                    // During the minute pass, a view whose text no longer ends with an apostrophe
                    // is dropped and stops blinking.
                    if (!currentText.endsWith("'")) {
                        iterator.remove()
                        continue
                    }
                    applyMinuteUpdate(tracked, alpha)
                }
            } else {
                iterator.remove()
            }
        }

        // With no views left, both timers are cancelled; the next registration restarts them.
        if (textViewRefs.isEmpty()) {
            stopAll()
        }
    }

    private fun applyMinuteUpdate(tracked: TrackedView, alpha: Int) {
        val textView = tracked.ref.get() ?: return
        val freshText = tracked.getText()
        // Empty text is left as is, since the span would otherwise start at index -1.
        if (freshText.isEmpty()) return

        val newText = SpannableString(freshText)
        // For "45'" the length is 3, so the span covers index 2 to 3, the apostrophe alone.
        val lastIndex = freshText.length
        newText.setSpan(tracked.alphaSpan, lastIndex - 1, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tracked.alphaSpan.alpha = alpha

        textView.text = newText
    }

    private fun initTextView(tracked: TrackedView, isVisible: Boolean) {
        val alpha = if (isVisible) 255 else 0
        applyMinuteUpdate(tracked, alpha)
    }

    fun stopAll() {
        sharedBlinkAnimator?.cancel()
        sharedMinuteTimer?.cancel()
        sharedBlinkAnimator = null
        sharedMinuteTimer = null
        textViewRefs.clear()
    }
}
