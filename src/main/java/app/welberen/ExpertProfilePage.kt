/*
 * Pairs the parsed author with their page of plans, as ExpertProfileLoader returns them.
 */
package app.welberen

internal data class ExpertProfilePage(
    val author: WelbeRenAuthor,
    val plans: WelbeRenPage
)
