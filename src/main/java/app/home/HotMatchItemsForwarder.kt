/*
 * Passes matches to the add callback from each HotItem in the home adapter, but only from the
 * result page at that item's own position.
 */
package app.home

import app.collect.HotItem
import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.ui.home.NewHomeFragment

class HotMatchItemsForwarder(private val fragment: NewHomeFragment) :
    ((Any?) -> Unit) -> Unit {
    override fun invoke(add: (Any?) -> Unit) {
        val homeAdapter = fragment.homeAdapter
            ?: throw UninitializedPropertyAccessException("lateinit property homeAdapter has not been initialized")
        homeAdapter.items.mapNotNull { item ->
            if (item is HotItem) {
                item
            } else {
                null
            }
        }.forEach { item ->
            (item.data.getOrNull(
                item.position
            ) as HotMatchResponse.Result?)?.matchVOList?.forEach { vo ->
                add.invoke(vo)
            }
        }
    }
}
