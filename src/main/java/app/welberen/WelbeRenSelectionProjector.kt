/*
 * Re-finds the selected plan by id in a live list, filling a missing author from the list's
 * fallback author, and keeps the previous selection when the id is absent.
 */
package app.welberen

internal object WelbeRenSelectionProjector {
    val PROJECTOR: suspend (WelbeRenSelection, WelbeRenLiveList) -> WelbeRenSelection = ::projectWelbeRenSelection

    private fun projectWelbeRenSelection(
        previous: WelbeRenSelection,
        source: WelbeRenLiveList,
    ): WelbeRenSelection = source.items.firstOrNull { it.id == previous.plan.id }
        ?.let { plan ->
            WelbeRenSelection(plan = plan.withAuthor(plan.author ?: source.fallbackAuthor))
        } ?: previous
}
