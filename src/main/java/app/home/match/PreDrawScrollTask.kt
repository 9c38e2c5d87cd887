/*
 * Resumes a swipe on the next draw. If the RecyclerView has left the window, it clears isAnimating
 * and calls dismissCallback. Otherwise it registers a SwipeCallback as a pre-draw listener and
 * invalidates the view so that a draw pass follows.
 */
package app.home.match

internal class PreDrawScrollTask(
    private val owner: SwipeTouchHandler,
    private val offset: Float,
) : () -> Unit {

    override fun invoke() {
        owner.recyclerView.let { rv ->
            if (!rv.isAttachedToWindow) {
                owner.isAnimating = false
                owner.dismissCallback()
                return@let
            }

            val viewTreeObserver = rv.viewTreeObserver
            SwipeCallback(viewTreeObserver, owner, offset).also { listener ->
                owner.callback = listener
                viewTreeObserver.addOnPreDrawListener(listener)
            }
            rv.invalidate()
        }
    }
}
