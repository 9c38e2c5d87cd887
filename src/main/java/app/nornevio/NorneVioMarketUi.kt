package app.nornevio

/**
 * Display model of one company's market group with its rows.
 */
data class NorneVioMarketUi(
    val key: NorneVioMarketKey,
    val title: String,
    val companyName: String,
    val renderType: RenderType,
    val visualStyle: LayoutType,
    val layout: LayoutType,
    val categories: Set<NorneVioTab>,
    val rows: List<MarketRow>,
    val isExpanded: Boolean,
    val showCompanyHeader: Boolean,
) {
    /** Whether a bound holder must rebind for [other]: its expansion or its rows changed. */
    fun isTrackedChanged(other: NorneVioMarketUi): Boolean = isExpanded != other.isExpanded || rows != other.rows
}
