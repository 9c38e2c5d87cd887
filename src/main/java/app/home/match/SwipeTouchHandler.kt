/*
 * Turns horizontal drags over a section of RecyclerView items into swipes between DayPage values.
 * onInterceptTouchEvent records the down point only for touches on items in the provider's range,
 * then claims the gesture once horizontal motion passes the slop and a neighbouring DayPage
 * exists. onTouchEvent then moves all range views together, and finishSwipe animates them off
 * screen toward the target with SwipeCompletion or back to zero. isAnimating is set before each
 * animation and blocks new gestures while true.
 */
package app.home.match

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.debugtools.ResponseDispatcher
import app.home.NewHomeProvider
import app.home.ReceiverProperty
import app.layout.MultiUpdateListener
import app.network.DispatchFunction
import app.points.ViewActionReference
import kotlin.math.abs
import kotlin.math.max

internal class SwipeTouchHandler(
	@JvmField val recyclerView: RecyclerView,
	private val rangeProvider: NewHomeProvider,
	private val enabledProvider: NewHomeProvider,
	private val stateHolder: ReceiverProperty,
	@JvmField val listener: DispatchFunction,
	@JvmField val dismissCallback: ViewActionReference
) : RecyclerView.SimpleOnItemTouchListener() {

	private val touchSlop: Int

	private val minFlingVelocity: Int
	private val maxFlingVelocity: Int

	/**
	 * Set by an accepted ACTION_DOWN; a drag can start a swipe only while it is true.
	 */
	private var isPressed = false

	/**
	 * While true, resetTouch keeps the velocity tracker so finishSwipe can read it.
	 */
	private var isSwiping = false

	@JvmField var isAnimating = false

	private var velocityTracker: VelocityTracker? = null

	private var initialX = 0f

	private var initialY = 0f

	/**
	 * Offset last applied to swipedViews after damping; finishSwipe takes direction and distance
	 * from it.
	 */
	private var translationX = 0f
	/**
	 * Snapshot taken when the swipe starts; views attached later do not move.
	 */
	@JvmField var swipedViews: List<View> = emptyList()

	/**
	 * Incremented by each non-empty animateViews call and handed to that animation's listener.
	 */
	@JvmField var animationId = 0

	@JvmField var animator: ValueAnimator? = null

	@JvmField var callback: SwipeCallback? = null

	init {
		val vc = ViewConfiguration.get(recyclerView.context)

		touchSlop = vc.scaledTouchSlop

		// For example, at density 3 the second term is 1800 px/s, used unless four times the
		// system minimum is larger.
		minFlingVelocity = max(
			vc.scaledMinimumFlingVelocity * 4,
			(600f * recyclerView.resources.displayMetrics.density).toInt()
		)
		maxFlingVelocity = vc.scaledMaximumFlingVelocity
	}

	/**
	 * Reached only after interception returned true; a second finger or a cancel ends the swipe as
	 * cancelled, which springs the views back.
	 */
	override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
		velocityTracker?.addMovement(event)
		if (event.actionMasked == MotionEvent.ACTION_MOVE)
			setSwipeOffset(event.x - initialX)
		else if (event.actionMasked == MotionEvent.ACTION_UP)
			finishSwipe(false)
		else if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN)
			finishSwipe(true)
		else if (event.actionMasked == MotionEvent.ACTION_CANCEL)
			finishSwipe(true)
	}

	override fun onInterceptTouchEvent(parentView: RecyclerView, event: MotionEvent): Boolean {
		// A new down clears any earlier press first, even if this touch is then rejected.
		if(event.actionMasked == android.view.MotionEvent.ACTION_DOWN)
			resetTouch()
		if(event.actionMasked == android.view.MotionEvent.ACTION_DOWN) {
			if(enabledProvider.invoke() as Boolean && !this.isAnimating &&
				recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
				val items = rangeProvider.invoke() as IntRange? ?: return false
				val view = recyclerView.findChildViewUnder(event.x, event.y)
				if(view != null) {
					val position = recyclerView.getChildAdapterPosition(view)

					if (position in items.first .. items.last) {
						val x = event.x

						// Ignore touches that start inside the system gesture insets (type mask 16)
						val insets = ViewCompat.getRootWindowInsets(recyclerView)
						if(insets != null) {
							val r = insets.getInsets(16)
							if(x < r.left || x > recyclerView.width - r.right) {
								return false
							}
						}
						initialX = event.x
						initialY = event.y
						translationX = 0f
						isPressed = true
						velocityTracker = VelocityTracker.obtain()
						velocityTracker!!.addMovement(event)
					}
				}
			}
		}
		if (event.actionMasked == MotionEvent.ACTION_MOVE) {
			velocityTracker?.addMovement(event)
			if (isPressed && !isSwiping && !isAnimating) {
				val deltaX = event.x - initialX
				val deltaY = event.y - initialY
				// Horizontal travel must pass the slop and exceed 1.25 times the vertical travel:
				// dx 30 with dy 20 qualifies (30 > 25), dy 25 does not.
				if (abs(deltaX) > touchSlop &&
					abs(deltaX) > abs(deltaY) * 1.25f
				) {
					val target = findSwipeTarget(deltaX)
					// The move is not claimed without a page in that direction; isPressed stays
					// set, so a later move the other way can still start a swipe.
					if (target == null) {
						return false
					}

					isSwiping = true
					recyclerView.parent?.requestDisallowInterceptTouchEvent(true)

					swipedViews = collectVisibleViews()
					setSwipeOffset(event.x - initialX)
					return true
				}
			}
		}
		// Ending before a swipe starts drops the press and the tracker without claiming the event.
		if (event.actionMasked == MotionEvent.ACTION_UP ||
			event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
			event.actionMasked == MotionEvent.ACTION_CANCEL) {
			resetTouch()
		}
		return false
	}

	/**
	 * Attached children whose adapter position is in the range, in child order; empty when no
	 * range is provided.
	 */
	fun collectVisibleViews(): List<View> {
		val items = rangeProvider.invoke() as IntRange? ?: return emptyList()
		return buildList {
			val count = recyclerView.childCount
			for (i in 0 until count) {
				val view = recyclerView.getChildAt(i)
				val position = recyclerView.getChildAdapterPosition(view)
				if (position in items.first .. items.last) {
					add(view)
				}
			}
		}
	}
	private fun resetTouch() {

		isPressed = false

		if (!isSwiping) {
			velocityTracker?.recycle()
			velocityTracker = null
		}
	}

	/**
	 * Commits only when not cancelled, a target exists, and the offset is at least a quarter of
	 * the width or the fling points the same way. With width 1000, offset -300 commits by
	 * distance, while -100 needs a leftward fling.
	 */
	private fun finishSwipe(cancelled: Boolean) {
		if (!isSwiping) {
			resetTouch()
			return
		}

		// Pixels per second, capped at the system maximum.
		velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())

		val velocity = velocityTracker?.xVelocity ?: 0f

		val target = findSwipeTarget(translationX)

		val distance = abs(translationX)

		val fling = abs(velocity) >= minFlingVelocity
				&& velocity * translationX > 0f

		val swipe = !cancelled
				&& target != null
				&& (distance >= recyclerView.width * 0.25f || fling)

		isSwiping = false
		isPressed = false
		recyclerView.parent?.requestDisallowInterceptTouchEvent(false)

		velocityTracker?.recycle()
		velocityTracker = null

		if (swipe) {
			requireNotNull(target)
			// Slides a full width left for a negative offset, otherwise right.
			val dir = if (translationX < 0f) -1f else 1f
			isAnimating = true
			animateViews(
				swipedViews,
				recyclerView.width * dir,
				140,
				SwipeCompletion(this, target, dir)
			)
		} else {
			isAnimating = true
			animateViews(
				swipedViews,
				0f,
				180,
				{ ResponseDispatcher(this,28)() }
			)
		}
	}

	/**
	 * Drives every view from its current translationX to translationFinal with one animator
	 * running from 0 to 1. An empty list calls onEnd at once without taking an id. Any previous
	 * animator is cancelled after the new id is taken.
	 */
	fun animateViews(
		views: List<View>,
		translationFinal: Float,
		duration: Long,
		onEnd: () -> Unit
	) {
		if (views.isEmpty()) {
			onEnd()
			return
		}

		val id = ++animationId

		animator?.cancel()

		val start = ArrayList<Float>(views.size)

		for (v in views) {
			start.add(v.translationX)
		}

		animator = ValueAnimator.ofFloat(0f, 1f).apply {
			this.duration = duration

			addUpdateListener(
				MultiUpdateListener(
					views,
					start,
					translationFinal
				)
			)

			addListener(
				SwipeAnimatorListener(
					this@SwipeTouchHandler,
					id,
					onEnd
				)
			)

			start()
		}
	}

	/**
	 * When no page lies in the drag direction the offset is quartered, so a 200 px drag moves the
	 * views 50 px.
	 */
	private fun setSwipeOffset(deltaX: Float) {
		if (!isSwiping) {
			return
		}

		var limitedDelta = deltaX
		// no swipe target, dampen the offset
		if (findSwipeTarget(limitedDelta) == null) {
			limitedDelta *= 0.25f
		}

		translationX = limitedDelta

		for (v in swipedViews) {
			v.translationX = limitedDelta
		}
	}

	/**
	 * A negative offset looks for dayIndex plus one, a positive one for minus one; null for zero
	 * or when no DayPage has that index.
	 */
	private fun findSwipeTarget(translateX: Float): DayPage? = when {
		translateX == 0f ->
			null
		else -> {
			var currentEvening: DayPage = stateHolder.get() as DayPage
			val probableEveningDay =  when {
				translateX < 0f -> currentEvening.dayIndex + 1
				else -> currentEvening.dayIndex - 1
			}
			DayPage.entries.firstOrNull {
				it.dayIndex == probableEveningDay
			}
		}
	}

	companion object {

		const val NO_STATE = 0

		fun resetTranslations(views: List<View?>) {
			for (v in views) {
				v?.translationX = 0f
			}
		}
	}
}
