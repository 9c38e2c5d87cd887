package app.nornevio

/**
 * Display model of one company's market group with its rows.
 */
data class NorneVioMarketUi(
    val key: NorneVioMarketKey,
    val title: String,
    val companyName: String,
    val renderType: RenderType,
    val visualStyle: VisualStyle,
    val layout: PrepareSkippedResult,
    val categories: Set<String>,
    val rows: List<MarketRow>,
    val isExpanded: Boolean,
    val showCompanyHeader: Boolean,
)
