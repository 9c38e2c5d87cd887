package app.dravaren

/** The bet side label of a cart row: the market text and the side text, joined by a dot when both are there. */
object BetSideFormatter {
    fun format(left: String, right: String): String {
        val l = left.trim()
        val r = right.trim()
        // Two empty sides give "". For ("Win ", "Home") the result is "Win · Home".
        return when {
            l.isEmpty() -> r
            r.isEmpty() -> l
            else -> "$l · $r"
        }
    }
}
