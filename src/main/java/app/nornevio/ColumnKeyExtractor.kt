/*
 * Function object that gives an item's column key, or an empty string when the item is null.
 */
package app.nornevio

object ColumnKeyExtractor : (DaltaVoItem?) -> String {
    override fun invoke(item: DaltaVoItem?): String {
        return item?.columnKey ?: ""
    }
}
