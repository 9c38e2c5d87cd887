package app.home.match

/** The day tabs of the home "my matches" section, in tab order. */
enum class DayPage(val id: Int) {
    YESTERDAY(0),
    TODAY(1),
    GOING(2);

    /** Tab position of the page (same as [id]). */
    val index: Int get() = id
    /**
     * Returns id, like index, so the three never differ.
     */
    val dayIndex: Int get() = id

    companion object {
        /**
         * entries keeps declaration order, which is the tab order.
         */
        val pages: List<DayPage> = entries

        fun fromIndex(index: Int): DayPage = DayPageFinder.fromIndex(index)
    }
}
