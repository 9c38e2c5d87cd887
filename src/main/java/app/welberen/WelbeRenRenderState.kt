package app.welberen

/** What a plan list screen keeps between two states it shows: its list-end row and whether plans were shown. */
class WelbeRenRenderState(val listEnd: LoadMoreAdapter) {
    /**
     * Starts false, so the first state shown counts as having no earlier plans.
     */
    var hadLoadedPlans = false
}
