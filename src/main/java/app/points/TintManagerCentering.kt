package app.points

/*
 * TintManager's own role in the app: keeping a loading view centred in the visible part of its
 * container (DaltaVoFragment, MatchFollowPlansFragment). Its lines are those of TintManager.kt,
 * where the shrinker had merged this class with appcompat's tint table and a media-browser
 * disconnect; that file copies library internals and stays out of the build (README).
 */

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.network.DispatchRunnable

/**
 * Moves only translationY of the target, never its layout. The fields are typed Any? and cast
 * where used, so a view of the wrong type fails at the cast.
 */
class TintManager(container: View, target: View) {
	/** The container (host) and the view kept centred in it (target); DispatchRunnable kind 3 reads these fields. */
	@JvmField
	val host: Any? = container
	@JvmField
	var target: Any? = target
	/**
	 * Centering role: state is a scratch Rect reused on every update so no Rect is allocated per
	 * frame.
	 */
	@JvmField
	val state: Any? = Rect()
	/**
	 * When this is non-null, pre-draw passes drive the updates and scheduleUpdate posts nothing.
	 */
	@JvmField
	var observer: Any? = null
	/**
	 * Built once, so the instance that stop removes is always the one created here.
	 */
	@JvmField
	val listener: Any? = ViewPreDrawListener(this)
	/**
	 * One runnable is reused for every post, so removeCallbacks in scheduleUpdate and stop finds
	 * the pending one.
	 */
	@JvmField
	var task: Any? = DispatchRunnable(this, 3)

	/**
	 * Example: a visible rect from top 100 to bottom 500 and a target of height 40 with top 50
	 * give 300 - 20 - 50 = 230.
	 */
	fun updateTranslation() {
		val view = this.host as View
		val rect = this.state as Rect
		// Skips updates while the container has no visible area, leaving the last translation in
		// place.
		if (view.getLocalVisibleRect(rect) && !rect.isEmpty) {
			val targetView = this.target as View
			// A target that has not been laid out yet has height 0 and would get a meaningless
			// offset.
			if (targetView.height > 0) {
				// Offset that puts the target's center on the center of the visible part of the container
				val offset = (rect.top + rect.bottom) / 2.0f - targetView.height / 2.0f - targetView.top
				// Writing only on change avoids invalidating the target on every pre-draw pass.
				if (targetView.translationY != offset) {
					targetView.translationY = offset
				}
			}
		}
	}

	fun scheduleUpdate() {
		val view = this.host as View
		val runnable = this.task as DispatchRunnable
		// Removing first means repeated calls leave at most one pending post.
		view.removeCallbacks(runnable)
		// While a pre-draw observer is attached it drives updates, so no posted run is needed.
		if ((this.observer as ViewTreeObserver?) == null) {
			view.post(runnable)
		}
	}

	/** The name the follow-plans callers use for [stop]. */
	fun cancelUpdate() = stop()

	/**
	 * Calling this again finds no pending post and no observer, and only writes translation 0 once
	 * more.
	 */
	fun stop() {
		(this.host as View).removeCallbacks(this.task as DispatchRunnable)
		var viewTreeObserver = this.observer as ViewTreeObserver?
		if (viewTreeObserver != null) {
			// A dead observer throws if a listener is removed from it, so removal is attempted
			// only on a live one.
			if (!viewTreeObserver.isAlive) {
				viewTreeObserver = null
			}
			if (viewTreeObserver != null) {
				viewTreeObserver.removeOnPreDrawListener(this.listener as ViewPreDrawListener)
			}
		}
		// The target is reset to its laid-out position so a stopped manager leaves no offset
		// behind.
		this.observer = null
		(this.target as View).translationY = 0.0f
	}
}
