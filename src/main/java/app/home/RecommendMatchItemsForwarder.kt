/*
 * Passes every match from every result in each RecommendItem of the home adapter to the add
 * callback. Results with a null matchVOList are skipped, and a missing adapter throws
 * UninitializedPropertyAccessException.
 */
package app.home

import app.collect.RecommendItem
import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.ui.home.NewHomeFragment

class RecommendMatchItemsForwarder(private val fragment: NewHomeFragment) :
    ((Any?) -> Unit) -> Unit {
    override fun invoke(add: (Any?) -> Unit) {
        val homeAdapter = fragment.homeAdapter
            ?: throw UninitializedPropertyAccessException("lateinit property homeAdapter has not been initialized")
        homeAdapter.items.mapNotNull { item ->
            if (item is RecommendItem) item else null
        }.forEach { item ->
            @Suppress("UNCHECKED_CAST")
            (item.data as List<RecommendMatchResponse.Result>).forEach { result ->
                result.matchVOList?.forEach { vo ->
                    add.invoke(vo)
                }
            }
        }
    }
}
