/*
 * Finishes a swipe by clearing the swiped views' translations and the list, then hands
 * owner.listener the page and a PreDrawScrollTask to run.
 */
package app.home.match

internal class SwipeCompletion(
    private val owner: SwipeTouchHandler,
    private val page: DayPage,
    private val offset: Float,
) : () -> Unit {

    override fun invoke() {
        SwipeTouchHandler.resetTranslations(owner.swipedViews)
        owner.swipedViews = emptyList()
        PreDrawScrollTask(owner, offset).let { prepared ->
            owner.listener(page, prepared)
        }
    }
}
