/*
 * Packs a target, a payload, an integer and an action code into a Runnable, so any of four
 * unrelated jobs can be posted for later. run casts target and payload to the types its branch
 * expects. A caller must pair each action code with matching argument types, or the cast throws
 * ClassCastException.
 */
package app.home

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.ui.home.NewHomeFragment
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/** Runs one of several deferred tasks, selected by [action]. */
class DeferredAction(
    private val target: Any,
    private val payload: Any,
    private val seq: Int,
    private val action: Int,
) : Runnable {

    /**
     * Sets the same fields with seq and payload swapped in the parameter list, so positional
     * callers must match the order of the constructor they call.
     */
    constructor(target: Any, seq: Int, payload: Any, action: Int) : this(target, payload, seq, action)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (action) {
            0 -> {
                val fragment = target as NewHomeFragment
                val recycler = payload as RecyclerView
                // Scrolls only if the recycler is still the fragment's current sticky filter list;
                // a null binding or a recycler from an older binding fails the identity check and
                // nothing happens.
                if (fragment.binding?.stickyRvFavoriteFilters === recycler) {
                    // Here seq is used as the adapter position to scroll to.
                    recycler.smoothScrollToPosition(seq)
                }
            }
            1 -> ListenerSet.a(
                target as CopyOnWriteArraySet<Any?>,
                seq,
                payload as ListenerSet.Event<Any?>,
            )
            2 -> DrmSessionEventListener.EventDispatcher.c(
                target as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                seq,
            )
            else -> (target as s0.a_2).b.c(seq, payload as Serializable)
        }
    }
}
