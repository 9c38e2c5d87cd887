/*
 * Holds a weakly referenced view with its tag, a text supplier and an AlphaSpan.
 */
package app.network

import android.view.View
import java.lang.ref.WeakReference

data class TrackedView(
    val ref: WeakReference<View>,
    val tag: String,
    val getText: () -> CharSequence,
    val alphaSpan: AlphaSpan,

)
