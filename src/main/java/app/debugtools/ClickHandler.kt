/*
 * Click listener that acts by kind: 0 calls a no-argument block, 1 calls a View block at most once
 * per 350 ms, and other kinds call an optional block if one is present.
 */
package app.debugtools

import android.view.View

import throttle.ClickThrottle

class ClickHandler private constructor(
    private val kind: Int,
    private val callback: Any?,
) : View.OnClickListener {

    constructor(block: (() -> Unit)?, kind: Int) : this(kind, block)

    constructor(block: (View) -> Unit) : this(1, block)

    override fun onClick(view: View) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (callback as () -> Unit).invoke()
            return
        }
        if (kind == 1) {
            // Ignores clicks within 350 ms of the last accepted one.
            val now = System.currentTimeMillis()
            // lastClickTime lives in ClickThrottle, so the 350 ms window is shared by every kind-1
            // handler, not kept per view.
            if (now - ClickThrottle.lastClickTime >= 350L) {
                ClickThrottle.lastClickTime = now
                @Suppress("UNCHECKED_CAST")
                (callback as (View) -> Unit).invoke(view)
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        (callback as (() -> Unit)?)?.invoke()
    }
}
