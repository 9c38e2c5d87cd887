/*
 * Walks a view and all of its descendants and attaches a ListenerHolder tag to each view that
 * lacks one. If any holder already has listeners registered, it throws ClassCastException.
 */
package app.pooling

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

object PoolingViewTags {

    val listenerHolderTagKey = R.id.pooling_container_listener_holder_tag
    val isPoolingContainerTagKey = R.id.is_pooling_container_tag

    fun ensureListenerHolders(view: View) {
        val views = view.allViews
        for (v in views) {
            // The tag key comes from the poolingcontainer library's resources, so this reads the
            // same holder that library stores.
            var existing = v.getTag(listenerHolderTagKey) as ListenerHolder?
            if (existing == null) {
                existing = ListenerHolder().also { v.setTag(listenerHolderTagKey, it) }
            }
            val listeners = existing.listeners
            val last = listeners.lastIndex
            if (last > -1) {
                // A registered listener cannot be released here and fails the cast.
                listeners[last].javaClass
                // The first view found with a listener stops the walk, so views later in the tree
                // are left untagged.
                throw ClassCastException()
            }
        }
    }

}
