package redeem

/**
 * The redeem shop's product list query: search text, selected region and category ids, and
 * whether only products the caller can afford are listed. [RedeemProductPagingSource] reads it under
 * the request's names.
 */
data class ProductQuery(
    val searchKeyword: String,
    val region: List<String>,
    val category: List<String>,
    val canRedeem: Boolean
) {
    /**
     * The same values under the request's names.
     */
    val keyword: String get() = searchKeyword
    val regionIds: List<String> get() = region
    val categoryIds: List<String> get() = category
    val redeemOnly: Boolean get() = canRedeem
}
