/*
 * Plan record read from JSON through Gson field-name mapping, holding odds, legs, author and join
 * data. withAuthor returns a copy with only the author replaced, and the companion form does the
 * same for callers that pass the plan as an argument.
 */
package app.welberen

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WelbeRen(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("legCount")
    val legCount: Int = 0,
    @SerializedName("totalOdds")
    val totalOdds: BigDecimal? = null,
    @SerializedName("joinCount")
    val joinCount: Int = 0,
    @SerializedName("author")
    val author: WelbeRenAuthor? = null,
    @SerializedName("legs")
    val legs: List<WelbeRenLeg>? = null,
    @SerializedName("joinable")
    val joinable: Boolean? = null,
    @SerializedName("totalAmount")
    val totalAmount: String? = null,
) {
    /** This plan shown under [author] (a profile's plans may come without their author). */
    fun withAuthor(author: WelbeRenAuthor?): WelbeRen = copy(author = author)

    companion object {
        // Delegates to the member form, so passing null clears the author.
        fun withAuthor(plan: WelbeRen, author: WelbeRenAuthor?): WelbeRen = plan.withAuthor(author)
    }
}
