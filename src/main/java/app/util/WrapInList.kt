package app.util

/** This value as the only item of a list (a page's arguments when it takes one). */
fun <T> T.wrapInList(): List<T> = listOf(this)
