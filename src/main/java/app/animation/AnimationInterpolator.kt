package app.animation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The home list's expand/collapse easing: Material's fast-out, slow-in curve. */
class AnimationInterpolator : Interpolator by FastOutSlowInInterpolator()
