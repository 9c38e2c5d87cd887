/*
 * Turns the server's market DTOs into UI markets for the guess tab. projectRawMarkets checks each
 * DTO through fromDto and SUPPORTED_RENDER_TYPES. It makes a DaltaVoItem, wrapped in a
 * SelectionProjection, for each usable outcome, and then lets the layout choose between
 * buildLegacyGrid (fixed two or three columns) and buildRows (rows per line group, keyed by
 * column). Both row builders call groupByLine and buildOrdering, which sort by the position of the
 * normalized period and then by displayOrder.
 */
package app.nornevio

import app.common.singleRow
import app.bet.BetSelectionKey
import app.bet.BetSelectionState
import app.bet.SportMatchKey
import app.format.fmt2
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketDto
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioProjectionResult
import java.util.Locale
import kotlin.math.abs

class NorneVioMarketMapper {

    companion object {
        /** The odds formats' keys in a price map, in the order of the app's odds-format setting (1 to 4). */
        private val ODDS_FORMATS = listOf("eu", "hk", "us", "fr")

        /**
         * Markets with these odds type codes keep the legacy grid in response order instead of
         * grouping by line.
         */
        val OUTCOME_ORDERED_MARKET_CODES: Set<Int> = setOf(
            10548,
            10549,
            10550,
            10552,
            10553
        )

        /**
         * projectRawMarkets drops any market whose parsed render type is not in this set.
         */
        val SUPPORTED_RENDER_TYPES: Set<RenderType> = setOf(
            RenderType.STANDARD,
            RenderType.PARITY,
            RenderType.SINGLE_ASIAN,
            RenderType.INVERSE_HANDICAP,
            RenderType.COMBINED_CHANCE,
            RenderType.MULTI_COLUMN,
            RenderType.SIMPLE_LINE,
            RenderType.MATCH_RESULT,
            RenderType.OVER_UNDER,
            RenderType.MATCH_RESULT_GRID,
            RenderType.CORRECT_SCORE,
            RenderType.HOME_AWAY,
            RenderType.SCORE_LIST,
            RenderType.QUARTER_LINE,
            RenderType.CORNERS,
            RenderType.DOUBLE_CHANCE,
            RenderType.TEAM_GOALS
        )

        /**
         * Returns null, which skips the market, when the match id is missing or blank after
         * trimming, or when the odds type or company is missing. variantId is always null here, so
         * keyString has three segments.
         */
        fun fromDto(dto: NorneVioMarketDto): NorneVioMarketKey? {
            val matchId = dto.matchId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            val oddsTypeCode = dto.oddsTypeCode ?: return null
            val companyId = dto.companyId?.toString() ?: return null
            return NorneVioMarketKey(
                matchId = matchId,
                oddsTypeCode = oddsTypeCode,
                companyId = companyId,
                variantId = null
            )
        }

        /**
         * Trims, lowercases with the root locale and turns underscores into spaces, then folds the
         * half aliases. "First_Half" becomes "first half" and then "first", while an unknown value
         * such as "FT" comes back as "ft".
         */
        fun normalizePeriod(value: String): String {
            val normalized = value.trim().lowercase(Locale.ROOT).replace('_', ' ')
            return when (normalized) {
                "h1", "first", "first half", "1st half" -> "first"
                "h2", "second", "second half", "2nd half" -> "second"
                else -> normalized
            }
        }

        /**
         * A value without a colon is kept whole, so "main" also yields null. A prefixed key is
         * stripped, so "cs:1-0" gives "1-0".
         */
        fun normalizeLabel(value: String): String? {
            val text = value.substringAfter(':')
            // The fallback group keys from groupByLine ("line:" and a response index) get no
            // label; a server key such as "line:2.5" keeps its value.
            if (text == "main" || (value.startsWith("line:") && text.toIntOrNull() != null)) {
                return null
            }
            return text
        }

        /**
         * Example: "ou" with ["a|b", "c"] gives "ou|3:a|b|1:c", where the lengths keep the inner
         * '|' from splitting a part.
         */
        fun buildCompositeKey(oddsTypeName: String, values: List<String>): String {
            return buildString {
                append(oddsTypeName)
                // Each part is length-prefixed so the joined key stays unambiguous
                for (value in values) {
                    append('|')
                    append(value.length)
                    append(':')
                    append(value)
                }
            }
        }
    }

    /**
     * Buckets projections by groupKey, then specifier, then a fallback. The fallback is one
     * "line:<responseIndex>" group per outcome when explicitGroup is set, or one shared "main"
     * group. The LinkedHashMap keeps groups in first-seen order.
     */
    fun groupByLine(
        selections: ArrayList<SelectionProjection>,
        explicitGroup: Boolean
    ): ArrayList<Pair<String, List<SelectionProjection>>> {
        val grouped = LinkedHashMap<String, MutableList<SelectionProjection>>()
        for (projection in selections) {
            val key = projection.groupKey
                ?: projection.specifier
                ?: if (explicitGroup) {
                    "line:${projection.responseIndex}"
                } else {
                    "main"
                }
            grouped.getOrPut(key) { mutableListOf() }.add(projection)
        }
        // Sorting with no periods gives every projection index -1, so the order within a group
        // comes from displayOrder alone.
        return grouped.entries.mapTo(ArrayList(grouped.size)) { (key, value) ->
            Pair(key, value.sortedWith(buildOrdering(emptyList())))
        }
    }

    /**
     * Lays the cells into rows of exactly columnCount cells, each keyed by the market key and the
     * row index.
     */
    fun buildLegacyGrid(
        key: NorneVioMarketKey,
        selections: ArrayList<SelectionProjection>,
        periodFilters: List<String>,
        columnCount: Int
    ): ArrayList<MarketRow> {
        val ordered = if (key.oddsTypeCode in OUTCOME_ORDERED_MARKET_CODES) {
            selections.sortedBy(SelectionProjection::responseIndex)
        } else {
            // Other codes go group by group, and each group is re-sorted by the position of its
            // period in periodFilters.
            groupByLine(selections, explicitGroup = true)
                .flatMap { group ->
                    group.second.sortedWith(buildOrdering(periodFilters))
                }
        }.map(SelectionProjection::selection)

        // Cells whose labels match after trimming and lowercasing keep only the first occurrence.
        val flattened = ordered.distinctBy { selection ->
            selection.label.trim().lowercase(Locale.ROOT)
        }

        // The short last row is padded with nulls, so 7 cells in 3 columns give rows of 3, 3, and
        // 1 cell plus 2 nulls.
        return flattened.chunked(columnCount)
            .mapIndexedTo(ArrayList()) { index, buttons ->
                MarketRow(
                    rowKey = "${key.keyString}|legacy-grid|$index",
                    label = null,
                    buttons = if (buttons.size != columnCount) buttons.initialized(columnCount) else buttons
                )
            }
    }

    /**
     * Builds rows for each line group. Fixed render types use fixed column keys, and all other
     * types use the DTO's columns.
     */
    fun buildRows(
        key: NorneVioMarketKey,
        selections: ArrayList<SelectionProjection>,
        periodFilters: List<String>,
        renderType: RenderType,
        hasExplicitGroups: Boolean
    ): ArrayList<MarketRow> {
        val columnKeys: List<String> = when (renderType) {
            RenderType.MATCH_RESULT,
            RenderType.MATCH_RESULT_GRID -> listOf("home", "draw", "away")
            RenderType.OVER_UNDER -> listOf("over", "under")
            RenderType.DOUBLE_CHANCE -> listOf(
                "home_or_draw",
                "home_or_away",
                "draw_or_away"
            )
            RenderType.HOME_AWAY -> listOf("home", "away")
            else -> periodFilters
        }

        return groupByLine(selections, hasExplicitGroups)
            .flatMapTo(ArrayList()) { group ->
                val lineKey = group.first
                val lineSelections = group.second
                // This type keeps empty cells in place instead of compacting each row
                val keepColumnPositions = renderType == RenderType.SINGLE_ASIAN

                // With no column keys, the group's selections go to singleRow in display order.
                val sourceRows: List<List<DaltaVoItem?>> = if (columnKeys.isEmpty()) {
                    singleRow(
                        lineSelections.sortedWith(buildOrdering(emptyList()))
                            .map(SelectionProjection::selection)
                    )
                } else {
                    // Each column key claims the remaining projections whose column key normalizes
                    // to the same value. Removing them means a projection fills at most one
                    // column.
                    val remaining = lineSelections.toMutableList()
                    val columns = buildList {
                        for (columnKey in columnKeys) {
                            val candidates = remaining.filter { projection ->
                                normalizePeriod(projection.columnKey) == normalizePeriod(columnKey)
                            }
                            val ordered = candidates.sortedWith(buildOrdering(columnKeys))
                            remaining.removeAll(ordered.toSet())
                            add(ordered)
                        }
                    }

                    buildList<List<DaltaVoItem?>> {
                        // Row i takes the i-th cell of every column. Columns of sizes 2, 1 and 2
                        // give a second row of [a, null, b], which SINGLE_ASIAN keeps as it is and
                        // other types compact to [a, b, null].
                        val maxRows = columns.maxOfOrNull(List<SelectionProjection>::size) ?: 0
                        repeat(maxRows) { rowIndex ->
                            val row = columns.map { column -> column.getOrNull(rowIndex)?.selection }
                            add(if (keepColumnPositions) row else row.filterNotNull().initialized(columnKeys.size))
                        }

                        // Projections that match no column key all get index -1, so they follow in
                        // display order, chunked to the column count. Only SINGLE_ASIAN pads the
                        // last chunk.
                        remaining.sortedWith(buildOrdering(columnKeys))
                            .chunked(columnKeys.size)
                            .forEach { chunk ->
                                val row = chunk.map(SelectionProjection::selection)
                                add(if (keepColumnPositions) row.initialized(columnKeys.size) else row)
                            }
                    }
                }

                // Group keys are distinct map keys, so the line key and row index keep each row
                // key unique within the market.
                sourceRows.mapIndexed { rowIndex, buttons ->
                    MarketRow(
                        rowKey = "${key.keyString}|row|$lineKey|$rowIndex",
                        label = if (hasExplicitGroups) {
                            // The group's first selection supplies the total, handicap or
                            // specifier used for the whole group's label.
                            lineSelections.firstOrNull()?.let { sampleSelection ->
                                // The label source follows the render type's declaration position
                                when (renderType.ordinal) {
                                    // Because this branches on ordinals, reordering RenderType's
                                    // constants changes which label rule each type gets.
                                    0, 4, 7, 8 -> normalizeLabel(lineKey)
                                    1 -> sampleSelection.total?.fmt2() ?: normalizeLabel(lineKey)
                                    2 -> sampleSelection.handicap?.fmt2() ?: normalizeLabel(lineKey)
                                    // Uses the absolute handicap, so -0.75 and 0.75 label the
                                    // same.
                                    3 -> sampleSelection.handicap?.let { abs(it).fmt2() } ?: normalizeLabel(lineKey)
                                    // Keys without the prefix are returned whole.
                                    5 -> lineKey.removePrefix("cs:")
                                    6 -> lineKey.removePrefix("ht:")
                                    9 -> sampleSelection.specifier ?: normalizeLabel(lineKey)
                                    else -> null
                                }
                            }?.takeIf(String::isNotBlank)
                        } else {
                            // Without explicit groups, no row gets a label, and blank labels above
                            // also become null.
                            null
                        },
                        buttons = buttons
                    )
                }
            }
    }

    /**
     * Sorts by where the normalized column key sits in the normalized periods, then by
     * displayOrder. A key that is not listed gets -1 and sorts first, so periods ["H1", "H2"]
     * order the keys "2nd half", "first" and "ft" as ft, first, 2nd half.
     */
    fun buildOrdering(periodFilters: List<String>): Comparator<SelectionProjection> {
        val normalizedPeriods = periodFilters.map(::normalizePeriod)
        return compareBy<SelectionProjection> { projection ->
            normalizedPeriods.indexOf(normalizePeriod(projection.columnKey))
        }.thenBy(SelectionProjection::displayOrder)
    }

    /**
     * Returns a copy padded with nulls up to columnCount, and a longer list keeps its length.
     */
    private fun List<DaltaVoItem?>.initialized(columnCount: Int): List<DaltaVoItem?> {
        return toMutableList().also { buttons ->
            while (buttons.size < columnCount) buttons.add(null)
        }
    }

    /**
     * The guess tab's markets from the server's: each market of a known render type becomes its rows
     * of selection cells, with prices in [oddsType]'s format, the move since [previousOdds] (tagged
     * with [trendRevision]), the cart state from [selection] and the requests still pending. Also
     * gives each cell's raw price, the baseline of the next load.
     */
    fun projectRawMarkets(
        rawMarkets: List<NorneVioMarketDto>,
        selection: BetSelectionState,
        oddsType: Int,
        expandedKeys: Set<NorneVioMarketKey>,
        pendingKeys: Set<BetSelectionKey>,
        previousOdds: Map<String, Double>,
        trendRevision: Long,
    ): NorneVioProjectionResult {
        // Keeps insertion order, and a stable id that appears twice keeps the later raw price.
        val oddsByStableId = LinkedHashMap<String, Double>()
        val markets = rawMarkets.mapNotNull { dto ->
            val key = fromDto(dto) ?: return@mapNotNull null
            val renderType = RenderTypeParser.from(dto.renderType)
            if (renderType !in SUPPORTED_RENDER_TYPES) return@mapNotNull null
            val layout = LayoutTypeMapper.from(renderType)
            // The sport type defaults to "1". It forms part of the selection key and is matched
            // against the cart's loaded sports.
            val ballType = dto.sportsType?.toString() ?: "1"
            val projections = ArrayList<SelectionProjection>()
            dto.outcomes.orEmpty().forEachIndexed { index, outcome ->
                val betTeamSide = outcome.betTeamSide ?: outcome.oddsFieldId ?: return@forEachIndexed
                val newTeamBetSide = outcome.newTeamBetSide.orEmpty()
                val selectionKey = BetSelectionKey(
                    SportMatchKey(ballType, key.matchId), key.companyId, key.oddsTypeCode, betTeamSide, newTeamBetSide
                )
                // Without a uid, the id comes from the key and the sides, for example
                // "m1|7|10548|1|" when newTeamBetSide is empty.
                val stableId = outcome.uid ?: "${key.keyString}|$betTeamSide|$newTeamBetSide"
                // The raw price prefers the numeric odds, then the "eu" text parsed as a number.
                // Otherwise it is 0.0, which marks the cell unavailable below.
                val raw = outcome.odds ?: outcome.oddsMap?.get("eu")?.toDoubleOrNull() ?: 0.0
                // oddsType 1 to 4 picks its format key, and any other value, such as 0 or 5, falls
                // back to "eu". Missing or blank text falls back to the formatted raw price.
                val oddsText = outcome.oddsMap?.get(ODDS_FORMATS.getOrElse(oddsType - 1) { "eu" })
                    ?.takeIf { it.isNotBlank() } ?: raw.fmt2()
                // There is no arrow on first sight or when the price is unchanged. A previous 1.85
                // and a current 1.90 give UP.
                val previous = previousOdds[stableId]
                val snapshot = if (previous == null || previous == raw) null
                else OddsSnapshot(trendRevision, if (raw > previous) TrendDirection.UP else TrendDirection.DOWN)
                val held = selection.find(selectionKey, outcome.cartId, outcome.uid)
                // Until the cart of this sport is loaded, the market's own flag tells whether it is in the cart.
                val isSelected = held != null || (ballType !in selection.loadedBallTypes &&
                    selectionKey !in selection.removedKeys && outcome.isInCart == true)
                val item = DaltaVoItem(
                    key = selectionKey,
                    oddsKey = stableId,
                    label = outcome.label.orEmpty(),
                    columnKey = outcome.columnKey.orEmpty(),
                    oddsText = oddsText,
                    rawOdds = raw,
                    oddsSnapshot = snapshot,
                    isSelected = isSelected,
                    isLocked = outcome.locked == true,
                    isAvailable = raw > 0.0,
                    isPending = selectionKey in pendingKeys,
                    cartId = held?.cartId ?: outcome.cartId?.takeIf { isSelected },
                    disabledReason = null,
                    addCommand = AddNorneVioSelectionCommand(
                        selectionKey, outcome.uid, key.matchId, key.oddsTypeCode, key.companyId,
                        betTeamSide, newTeamBetSide, outcome.oddsMap?.get("eu") ?: raw.toString()
                    ),
                )
                oddsByStableId[stableId] = raw
                // displayOrder defaults to the outcome's index in the response.
                projections += SelectionProjection(
                    item, item.columnKey, outcome.groupKey, outcome.specifier,
                    outcome.displayOrder ?: index, index, outcome.handicap, outcome.total
                )
            }
            val periodFilters = dto.columns.orEmpty()
            // Only the two legacy layouts use the fixed grid. Any other layout goes through
            // buildRows, which labels groups when any outcome has a group key or specifier.
            val rows = when (layout) {
                LayoutType.LEGACY_THREE_COLUMN_GRID -> buildLegacyGrid(key, projections, periodFilters, 3)
                LayoutType.LEGACY_TWO_COLUMN_GRID -> buildLegacyGrid(key, projections, periodFilters, 2)
                else -> buildRows(key, projections, periodFilters, renderType,
                    projections.any { it.groupKey != null || it.specifier != null })
            }
            val categories = buildSet {
                // Period values such as "H1" or "2nd_half" normalize to first or second and add
                // the HALF tab.
                if (dto.period != null && normalizePeriod(dto.period) in setOf("first", "second")) add(NorneVioTab.HALF)
                if (renderType == RenderType.SINGLE_ASIAN || renderType == RenderType.INVERSE_HANDICAP ||
                    renderType == RenderType.QUARTER_LINE) add(NorneVioTab.HANDICAP)
            }
            // The title prefers the display name, then the odds type name, then an empty string.
            NorneVioMarketUi(
                key = key,
                title = dto.oddsTypeDisplayName ?: dto.oddsTypeName.orEmpty(),
                companyName = dto.companyName.orEmpty(),
                renderType = renderType,
                visualStyle = layout,
                layout = layout,
                categories = categories,
                rows = rows,
                isExpanded = key in expandedKeys,
                showCompanyHeader = false,
            )
        }
        return NorneVioProjectionResult(markets, oddsByStableId)
    }
}
