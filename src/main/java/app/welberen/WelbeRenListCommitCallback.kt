package app.welberen

/**
 * Runs once a plan list's new rows are in: the list-end row shows only under a complete list, so it
 * never appears above rows still being replaced. [kind] 1 is the marketplace, 2 a match's plans.
 */
class WelbeRenListCommitCallback(
    private val fragment: Any,
    private val binding: Any,
    private val state: WelbeRenRenderState,
    private val showList: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        state.listEnd.setVisible(showList)
        // The next state shown reads this to know whether plans were already on screen.
        state.hadLoadedPlans = showList
    }
}
