/*
 * Home list item that holds hot match results, a nullable upOrDown string, a position and a
 * background resource id. Its hashCode and toString are written out by hand.
 */
package app.collect

import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem

data class HotItem(
    val upOrDown: String?,
    val position: Int,
    val bgRes: Int,
    var data: List<HotMatchResponse.Result>,
) : HomeItem() {
    /**
     * The hash combines all four properties, the same ones the generated equals compares, so equal
     * items still hash equally. A null upOrDown adds 0.
     */
    override fun hashCode(): Int =
        ((data.hashCode() * 31 + (upOrDown?.hashCode() ?: 0)) * 31 + position.hashCode()) * 31 + bgRes.hashCode()

    override fun toString() =
        "Hot(data=$data, upOrDown=$upOrDown, position=$position, bgRes=$bgRes)"
}
