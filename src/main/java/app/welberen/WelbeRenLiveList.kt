/*
 * Holds a list of plans with an optional author; items and fallbackAuthor return those same two
 * fields.
 */
package app.welberen

internal data class WelbeRenLiveList(
    val plans: List<WelbeRen>,
    val author: WelbeRenAuthor?
) {
    val items: List<WelbeRen> get() = plans
    val fallbackAuthor: WelbeRenAuthor? get() = author
}
