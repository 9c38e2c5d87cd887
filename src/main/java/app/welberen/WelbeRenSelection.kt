/*
 * Wraps one plan; data-class equality lets distinctUntilChanged drop repeated selections.
 */
package app.welberen

data class WelbeRenSelection(
    val plan: WelbeRen,
)
