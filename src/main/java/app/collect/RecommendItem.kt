/*
 * Home list entry holding recommended league results; data is mutable and defaults to empty.
 */
package app.collect

import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem

data class RecommendItem(var data: List<RecommendMatchResponse.Result> = emptyList()) : HomeItem() {
    override fun toString() = "Recommend(data=$data)"
}
