/*
 * Animates RecyclerView rows when match groups expand or collapse: added rows are revealed by a
 * clip edge sweeping down from the first added row, removed rows are hidden by a clip edge
 * sweeping up, and moved rows slide from their old place. Each animation runs through
 * startAnimator as a 0 to 1 ValueAnimator tracked in runningAnimations, and its
 * AnimatorStateListener resets the view, reports it finished and calls finishIfIdle. enabled and
 * expanding must be set before the layout change for anything to animate. anchorTop and maxBottom
 * are shared across one batch and cleared, with enabled, once nothing runs, after which
 * viewActionReference may be invoked.
 */
package app.home.match

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.animation.AnimationInterpolator
import app.home.FloatUpdateListener
import app.network.DispatchRunnable
import app.points.ViewActionReference

class HomeMatchItemAnimator(
    val recyclerView: RecyclerView,
    private val viewActionReference: ViewActionReference
): SimpleItemAnimator() {
    companion object SwipeHelperCompanion {
        /**
         * Clips the view, in its own coordinates, down to the absolute targetBottom: with view.top
         * 300 and targetBottom 420 the clip height is 120, never more than view.height.
         */
        fun clipBoundsTo(
            targetBottom: Int,
            view: View
        ) {
            view.clipBounds = Rect(
                0,
                0,
                view.width,
                (targetBottom - view.top).coerceAtMost(view.height)
            )
        }

        /**
         * Cancels any ViewPropertyAnimator on the view and restores alpha, scaleY, clip and
         * translationY; translationX is reset only when asked, so other callers keep a horizontal
         * offset.
         */
        fun resetView(
            itemView: View,
            resetTranslateX: Boolean
        ) {
            itemView.animate().cancel()

            itemView.alpha = 1f
            itemView.scaleY = 1f
            itemView.clipBounds = null

            if (resetTranslateX) itemView.translationX = 0f

            itemView.translationY = 0f
        }
    }

    /**
     * Must be true for any add, move or remove to animate; it also keeps isRunning true and
     * decides whether viewActionReference runs when the batch finishes.
     */
    var enabled = false
    /**
     * Chooses the direction: true lets adds animate and skips removes, false does the reverse;
     * moves take their duration from it.
     */
    var expanding = false

    var hasAnimations = false
    /**
     * When true, finishing a batch still clears state but does not invoke viewActionReference.
     */
    var skipEndCallback = false

    /**
     * The first added row's top and the lowest bottom reached so far, shared by every add and
     * remove in a batch; both are reset in finishIfIdle and endAnimations.
     */
    var anchorTop: Int? = null
    var maxBottom: Int = 0

    // 保存 holder -> animator，避免同一个 holder 重复动画
    val runningAnimations = mutableMapOf<RecyclerView.ViewHolder, RunningAnimation>()

    private val interpolator = AnimationInterpolator()

    /**
     * Removed from the RecyclerView's queue whenever a batch finishes or all animations end, so a
     * pending post of it is dropped.
     */
    val clearRunnable = DispatchRunnable(this, 9)

    init {
        // With change animations off, RecyclerView can hand the same holder to animateChange as
        // both old and new, which that method checks for.
        supportsChangeAnimations = false

        // Add and move take 280 ms, remove 240 ms; animateMove picks its own value from expanding
        // instead of moveDuration.
        addDuration = 280L
        removeDuration = 240L
        moveDuration = 280L
    }

    fun finishIfIdle(
        skipCallback: Boolean
    ) {
        // Goes on only when nothing is running and either the caller forces it or an animation was
        // started; an empty map with hasAnimations false and skipCallback false returns at once.
        if (runningAnimations.isNotEmpty() || !skipCallback && !hasAnimations) return

        recyclerView.removeCallbacks(clearRunnable) // 取消等待中的 clearRunnable

        // Read before enabled is cleared so the end callback still knows whether this batch was
        // enabled.
        val shouldNotifyFinished = enabled

        enabled = false
        hasAnimations = false

        anchorTop = null
        maxBottom = 0

        dispatchAnimationsFinished()

        if (shouldNotifyFinished && !skipEndCallback) viewActionReference.invoke()
    }

    override fun endAnimation(
        item: RecyclerView.ViewHolder
    ) {
        val animation = runningAnimations[item]

        // Cancelling makes its AnimatorStateListener reset the view, dispatch the finish and check
        // for idle, so nothing more is done here.
        if (animation != null) { animation.animator.cancel(); return }

        val itemView = item.itemView

        // With no animator tracked the view is only reset, translationX kept, and the idle check
        // runs.
        resetView(itemView, false)

        finishIfIdle(false)
    }

    private fun startAnimator(
        holder: RecyclerView.ViewHolder, type: AnimationType, duration: Long, action: (Float) -> Unit
    ) {
        // Drops and cancels any earlier animator for this holder, so runningAnimations holds at
        // most one per holder.
        runningAnimations.remove(holder)?.animator?.cancel()

        // Lets finishIfIdle(false) proceed once the map empties.
        hasAnimations = true

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration; this.interpolator = this@HomeMatchItemAnimator.interpolator

            addUpdateListener(FloatUpdateListener(action))
        }

        // Stored before start so the entry exists by the time the listener fires.
        runningAnimations[holder] = RunningAnimation(animator)

        animator.addListener(AnimatorStateListener(type, this, holder))

        animator.start()
    }

    // 取消并清空所有动画
    override fun endAnimations() {
        recyclerView.removeCallbacks(clearRunnable)

        // Copied out first because cancelling fires each listener's end handling, which removes
        // entries from runningAnimations.
        val activeAnimators = runningAnimations.values.map { it.animator }

        activeAnimators.forEach { it.cancel() }

        runningAnimations.clear()

        enabled = false
        hasAnimations = false
        anchorTop = null
        maxBottom = 0

        dispatchAnimationsFinished()
    }

    // RecyclerView 判断是否还有动画未结束
    override fun isRunning(): Boolean {
        // Stays true while enabled is set even with no animator, so RecyclerView waits until
        // finishIfIdle or endAnimations clears it.
        return enabled || runningAnimations.isNotEmpty()
    }

    // 本实现不需要额外准备阶段
    override fun runPendingAnimations() {}

    // 新增动画
    override fun animateAdd(
        holder: RecyclerView.ViewHolder
    ): Boolean {
        // Adds animate only while enabled and expanding; otherwise the row is reset, reported
        // finished at once and false is returned.
        if (!enabled || !expanding) { val itemView = holder.itemView

            resetView(itemView, false); dispatchAnimationFinished(holder); return false }

        val itemView = holder.itemView
        // The first added row of a batch sets anchorTop and starts maxBottom there; later rows
        // reuse it.
        val top = anchorTop ?: itemView.top.also { anchorTop = it; maxBottom = it }

        val mB = maxBottom
        val bottom = recyclerView.layoutManager?.getDecoratedBottom(itemView) ?: itemView.bottom
        val visualBottom = recyclerView.height - recyclerView.paddingBottom

        // Grows to the lowest decorated bottom, capped at the visible bottom: with height 1000,
        // padding 50 and a row bottom of 1200 the cap is 950.
        maxBottom = maxOf(mB, bottom.coerceAtMost(visualBottom))

        // The lambda reads maxBottom every frame, so rows added later push the edge further for
        // all running adds; with top 100, maxBottom 400 and value 0.5 the edge sits at 250.
        val sce = addDuration; val action = { it: Float ->

            val newBottom = (top + (maxBottom - top) * it).toInt()

            clipBoundsTo(newBottom, itemView)
        }

        // Clipped to the anchor before starting so the row is hidden before the first frame.
        itemView.let { clipBoundsTo(top, it) }

        startAnimator(holder, AnimationType.ADD, sce, action); return true
    }

    // 内容变化：不做动画，直接复位并结束
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int,
    ): Boolean {
        oldHolder.itemView.let { resetView(it, false) }

        dispatchAnimationFinished(oldHolder)

        // The new holder is reset and reported only if it differs, so one holder is never
        // dispatched twice; false means nothing was queued.
        if (newHolder !== oldHolder) { newHolder.itemView.let { resetView(it, false) };dispatchAnimationFinished(newHolder)
        }

        return false
    }

    // 位移动画
    override fun animateMove(
        holder: RecyclerView.ViewHolder, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        // Moves animate only while enabled; a move with no offset finishes at once.
        if (!enabled) { dispatchAnimationFinished(holder); return false }

        val dx = toLeft - fromLeft; val dy = toTop - fromTop

        if (dx == 0 && dy == 0) { dispatchAnimationFinished(holder); return false }

        val itemView = holder.itemView

        // The view is pushed back by the offset so it first shows at its old place, then
        // itemView_slideToMask eases it to 0: with dy 300, translationY is -300, then -150 half
        // way, then 0.
        itemView.translationX = -dx.toFloat()

        itemView.translationY = -dy.toFloat()

        // Expanding moves take 280 ms and collapsing ones 240 ms.
        val sce = if (expanding) 280L else 240L
        val action = itemView_slideToMask(itemView, dx, dy)

        startAnimator(holder, AnimationType.MOVE, sce, action)

        return true
    }

    // 移除动画
    override fun animateRemove(
        holder: RecyclerView.ViewHolder
    ): Boolean {
        // Removes animate only while enabled and collapsing; otherwise the row finishes at once.
        if (!enabled || expanding) { val itemView = holder.itemView

            resetView(itemView, false); dispatchAnimationFinished(holder); return false }

        val itemView = holder.itemView
        // Uses the batch anchor if an add set it, else the row's own top, without storing it.
        val top = anchorTop ?: itemView.top
        // The larger of maxBottom and the row's bottom, never above top.
        val targetBottom = maxOf(maxBottom, itemView.bottom).let { if (it >= top) it else top }
        // itemView_hideClip gets targetBottom as its start and top as its end, so the edge moves
        // up: with 400 and 100 it is at 250 half way.
        val sce = removeDuration; val action = itemView_hideClip(itemView, targetBottom, top)

        startAnimator(holder, AnimationType.REMOVE, sce, action)
        return true
    }
}
