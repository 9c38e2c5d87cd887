package app.util

/** The list builders the code calls under this name; each hands on to the Kotlin library. */
object ListUtils {
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    fun <T> toList(vararg items: T): List<T> = listOf(*items)

    fun lastIndex(list: List<*>): Int = list.lastIndex
}
