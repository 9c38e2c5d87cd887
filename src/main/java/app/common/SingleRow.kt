package app.common

/** The cells as one row. */
fun <T> singleRow(cells: List<T>): List<List<T>> = listOf(cells)
