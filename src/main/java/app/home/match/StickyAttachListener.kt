/*
 * Forwards every child attach and detach in the RecyclerView to the sticky header manager as a
 * request for a scheduled update.
 */
package app.home.match

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class StickyAttachListener(
	private val manager: StickyHeaderManager
) : RecyclerView.OnChildAttachStateChangeListener {

	override fun onChildViewAttachedToWindow(view: View) {
		manager.scheduleUpdate()
	}

	override fun onChildViewDetachedFromWindow(view: View) {
		manager.scheduleUpdate()
	}
}
