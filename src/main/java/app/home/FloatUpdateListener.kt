package app.home

import android.animation.ValueAnimator

/** Hands each frame's animated fraction (a Float animator's value) to [action]. */
class FloatUpdateListener(private val action: (Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws ClassCastException unless the animator was built with float values.
        action(animation.animatedValue as Float)
    }
}
