/*
 * Passes every element of the given lists to the supplied add function, in array order and then
 * list order, with duplicates and nulls included.
 */
package app.home

internal class ListsAddAllLambda(private val lists: Array<List<Any?>>) : ((Any?) -> Unit) -> Unit {
    override fun invoke(add: (Any?) -> Unit) {
        for (list in lists) {
            for (o in list) {
                add(o)
            }
        }
    }

}
