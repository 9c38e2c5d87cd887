package sorting

/** An element that carries its own display order; RankingComparator key 28 sorts by it. */
interface OrderedItem {
    /**
     * The value the sort compares.
     */
    val order: Int
}
