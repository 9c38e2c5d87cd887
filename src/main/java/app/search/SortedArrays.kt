/*
 * Binary-search helpers over the first size elements of ascending primitive arrays, plus shared
 * empty arrays and an exception thrower.
 */
package app.search

internal object SortedArrays {
    val EMPTY_INTS = intArrayOf()
    val EMPTY_LONGS = longArrayOf()
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        val key2 = key
        var low = 0
        var high = size - 1
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midVal = array[mid]
            if (midVal < key2) {
                low = mid + 1
            } else {
                // This is reached only when midVal is not below the key, so here it means equal.
                if (midVal <= key2) {
                    return mid
                }
                high = mid - 1
            }
        }
        // On a miss this returns -(insertion point) - 1: searching for 5 in [1, 3, 7] ends with
        // low 2 and returns -3.
        return low.inv()
    }

    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi).ushr(1)
            val value = array[mid]
            if (value < key) {
                lo = mid + 1
            } else if (value > key) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    fun throwIllegalArgument(message: String): Unit =
        throw IllegalArgumentException(message)
}
