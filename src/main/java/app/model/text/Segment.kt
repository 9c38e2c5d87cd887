package app.model.text

import androidx.annotation.StringRes

/** One part of a match status text: a fixed string or a string resource. */
sealed interface Segment

/** A string resource segment, resolved against the screen's resources when shown. */
data class ResourceLabel(@StringRes val resId: Int) : Segment
