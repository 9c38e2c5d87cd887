package app.points

import androidx.activity.z_2

/**
 * Kinds 9 and 10 of [ViewActionReference]: a call into androidx.activity that the shrinker had merged into
 * the app's function reference (library code, not the app's; stays out of the build).
 */
internal fun viewActionReferenceLibraryKinds(ref: Any?) {
    // Kinds 9 and 10 both call d on the ref.
    (ref as z_2).d()
}
