/*
 * Maps an index to the DayPage with that id, else TODAY.
 */
package app.home.match

object DayPageFinder {
    fun fromIndex(index: Int) =
        DayPage
            .entries.firstOrNull { it.id == index } ?: DayPage.TODAY
}
