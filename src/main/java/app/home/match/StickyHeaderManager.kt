/*
 * Decides which sticky header, if any, a ViewAnimator shows above a RecyclerView. attachListener
 * calls scheduleUpdate on each child attach or detach, and scheduleUpdate folds such requests into
 * one posted update while enabled is true. update reads a pinned position, a section range and a
 * threshold from providers and checks where those items sit against the threshold. setState maps
 * the result to HIDDEN, MATCHES (child 0) or ROLL (child 1).
 */
package app.home.match

import android.graphics.Rect
import android.view.View
import android.widget.ViewAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welberen.ViewLayoutListener
import app.home.MultiScrollListener
import app.home.NewHomeProvider
import app.network.DispatchRunnable

internal class StickyHeaderManager(
	private val recyclerView: RecyclerView,
	private val stickySwitcher: ViewAnimator,
	private val rangeStartProvider: NewHomeProvider,
	private val stickyPositionProvider: NewHomeProvider,
	private val rangeProvider: NewHomeProvider,
	private val stickyOffset: Int
) {
	/**
	 * Gates both scheduleUpdate and update; while false, the header keeps the state it last had.
	 */
	var enabled: Boolean = false

	/**
	 * Scratch rect reused by every isItemCovered call; each call overwrites it before reading it.
	 */
	private val rect = Rect()

	private var state = StickyState.HIDDEN

	private val updateRunnable = DispatchRunnable(this, 10)

	val scrollListener = MultiScrollListener(this, 1)

	val attachListener = StickyAttachListener(this)

	val layoutListener = ViewLayoutListener(this, 2)

	fun setState(state: StickyState) {
		val vis = when (state) {
			StickyState.HIDDEN -> View.INVISIBLE
			else -> View.VISIBLE
		}

		// Skips only when both the state and the switcher's visibility already match, so a
		// visibility changed elsewhere is reapplied.
		if (this.state == state && stickySwitcher.visibility == vis) {
			return
		}

		this.state = state
		when (state) {
			StickyState.HIDDEN -> {
				stickySwitcher.visibility = View.INVISIBLE
			}
			StickyState.MATCHES -> {
				stickySwitcher.displayedChild = 0
				stickySwitcher.visibility = View.VISIBLE
			}
			StickyState.ROLL -> {
				stickySwitcher.displayedChild = 1
				stickySwitcher.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * True when the item's top is at or above threshold in RecyclerView coordinates, measuring the
	 * idResource child when found. If the item has no laid-out view, it falls back to positions:
	 * position 3 with firstVisible 5 counts as covered, position 8 does not.
	 */
	private fun isItemCovered(position: Int, firstVisible: Int, threshold: Int, idResource: Int?): Boolean {
		val lm = recyclerView.layoutManager
		val itemTop = if (lm != null) {
			val itemView = lm.findViewByPosition(position)
			if (itemView != null) {
				// Bounds of the target view relative to the RecyclerView
				val targetView = (if(idResource != null) itemView.findViewById<View>(idResource) else null) ?: itemView
				rect.set(0, 0, targetView.width, targetView.height)
				// Converts the target's own bounds through its parents into RecyclerView
				// coordinates, so rect.top includes nested offsets.
				recyclerView.offsetDescendantRectToMyCoords(targetView, rect)
				// Top of the target view relative to the RecyclerView
				rect.top
			} else null
		} else null
		return itemTop?.let {  // If position is not visible check with adapter position
			itemTop <= threshold
		} ?: (firstVisible > position)
	}

	fun scheduleUpdate() {
		if (!enabled) {
			return
		}
		// Removing before posting leaves at most one pending update, so several attaches before it
		// runs trigger update once.
		recyclerView.removeCallbacks(updateRunnable)
		recyclerView.postOnAnimation(updateRunnable)
	}

	fun update() {
		if(!enabled) {
			return
		}

		val manager = recyclerView.layoutManager as? LinearLayoutManager
		if(manager == null) {
			setState(StickyState.HIDDEN)
			return
		}

		val adapter = recyclerView.adapter
		if(adapter == null) {
			setState(StickyState.HIDDEN)
			return
		}
		val first = manager.findFirstVisibleItemPosition()


		// -1 means no item is visible, so there is nothing to measure against.
		if(first == -1) {
			setState(StickyState.HIDDEN)
			return
		}
		// The position that "MATCHES" header is pinned to
		val pinnedPosition: Int = (stickyPositionProvider.invoke() as Number).toInt()
		// Adapter position range of the current section
		val items: IntRange? = rangeProvider.invoke() as IntRange?
		// Hide the header when the pinned position is out of bounds or there is no range
		if(pinnedPosition in 0 until adapter.itemCount && items != null) {
			val threshold = (rangeStartProvider.invoke() as Number).toInt()
			// stickyOffset is passed as the view id to measure inside the pinned item, not as a
			// pixel offset.
			val isPinnedCovered = isItemCovered(pinnedPosition, first, threshold, stickyOffset)
			val isMatchesCovered = isItemCovered(items.first, first, threshold, null)
			// The item after the section is checked only when it exists; if the section ends the
			// list this stays false.
			val isRemaningCovered = items.last + 1 < adapter.itemCount && isItemCovered(items.last+1, first, threshold, null)
			// Checks run in priority order, e.g. pinned item covered but section start not covered
			// gives MATCHES; once the item after the section is covered, the header hides.
			val adjustedState = when {
				isRemaningCovered -> StickyState.HIDDEN
				isMatchesCovered -> StickyState.ROLL
				isPinnedCovered -> StickyState.MATCHES
				else -> StickyState.HIDDEN
			}
			setState(adjustedState)
			return
		}
		// Reached when pinnedPosition is outside 0 until itemCount, e.g. -1, or when no range is
		// provided.
		setState(StickyState.HIDDEN)
	}
}
