/*
 * Keeps one HomeMatchPageState per DayPage and rebuilds it from league groups.
 * buildPageFromSources turns source lists into groups, choosing which ones start expanded, and
 * passes them to buildPageState. buildPageState flattens the groups into rows, indexes each match
 * id to its positions, and stores the result as the page's state. collectDistinctMatches reads the
 * stored groups back out.
 */
package app.home.match

import com.tt.tosport.data.HomeLeagueInfo
import com.tt.tosport.response.MatchResponse.MatchVo
import java.util.IdentityHashMap

internal class MatchPageStore {

    /**
     * Starts with an empty state for every page in DayPage.pages, so getPageState works before any
     * build and throws only for a page outside that list.
     */
    private val pageStates = DayPage.pages.associateWith { HomeMatchPageState() }.toMutableMap()

    var currentPage: DayPage = DayPage.TODAY

    fun getPageState(page: DayPage): HomeMatchPageState = pageStates.getValue(page)

    fun collectDistinctMatches(page: DayPage?): List<MatchVo> {
        val targetPages = if (page == null) DayPage.pages else listOf(page)
        // 按对象引用去重
        val seen = IdentityHashMap<MatchVo, Boolean>()
        // A null page means every page. put returns null only the first time an object is seen, so
        // the first occurrence keeps its place and equal but separate objects are both kept.
        return buildList<MatchVo> {
            targetPages.flatMap { getPageState(it).groups }.forEach { group ->
                group.matches.filterTo(this) { seen.put(it, true) == null }
            }
        }
    }

    fun buildPageState(page: DayPage, groups: ArrayList<HomeMatchGroup>): HomeMatchPageState {
        // An empty group gives no rows. Otherwise it gives one FirstMatchRow, plus a PlainMatchRow
        // for each further match when expanded, so a group of 3 matches gives 3 rows expanded and
        // 1 collapsed. idx counts empty groups too, so isFirstGroup holds only when groups[0] has
        // matches.
        val rows = groups
            .mapIndexedNotNull { idx, group ->
                val firstMatch = group.matches.firstOrNull() ?: return@mapIndexedNotNull null
                buildList<MatchRow> {
                    add(
                        FirstMatchRow(
                            page = page,
                            groupKey = group.key,
                            match = firstMatch,
                            groupSize = group.matches.size,
                            isExpanded = group.isExpanded,
                            isFirstGroup = idx == 0,
                        ),
                    )
                    if (group.isExpanded) {
                        group.matches.drop(1).forEachIndexed { matchIdx, match ->
                            add(
                                PlainMatchRow(
                                    page = page,
                                    groupKey = group.key,
                                    sourceIndex = matchIdx + 1,
                                    match = match,
                                ),
                            )
                        }
                    }
                }
            }
            .flatten()

        // If two groups share a key, toMap keeps the later row.
        val rowIndexMap = rows.mapIndexed { idx, row ->
            (row.groupKey to row.sourceIndex) to idx
        }.toMap()
        val matchIndexes = buildMap<String, MutableList<HomeMatchLocation>> {
            groups.forEach { group ->
                group.matches.forEachIndexed { matchIdx, match ->
                    val matchId = match.matchId ?: return@forEachIndexed
                    // Null for a match hidden inside a collapsed group.
                    val rowNumber = rowIndexMap[group.key to matchIdx]
                    val location = HomeMatchLocation(
                        page = page,
                        groupKey = group.key,
                        sourceIndex = matchIdx,
                        rowIndex = rowNumber,
                    )
                    // Matches with no matchId are skipped, and a matchId found in several groups
                    // collects one location for each.
                    getOrPut(matchId) { ArrayList() }.add(location)
                }
            }
        }

        return HomeMatchPageState(
            groups = groups,
            rows = rows,
            expandedGroupKeys = groups.mapNotNullTo(linkedSetOf()) { group ->
                group.key.takeIf { group.isExpanded }
            },
            matchIndex = matchIndexes,
            loaded = true,
        ).also {
            pageStates[page] = it
        }
    }

    fun buildPageFromSources(
        page: DayPage,
        sourceGroups: List<Pair<String, HomeLeagueInfo>>,
    ): HomeMatchPageState {
        // Read before buildPageState replaces this page's state, so groups already shown keep
        // their expansion.
        val previous = getPageState(page)
        val previousGroupKeys = previous.groups.mapTo(hashSetOf(), HomeMatchGroup::key)
        return buildPageState(
            page = page,
            groups = sourceGroups
                .filter { (_, home) -> home.list.isNotEmpty() }
                .mapIndexedTo(ArrayList()) { index, (title, home) ->
                    HomeMatchGroup(
                        key = title,
                        matches = home.list.toList(),
                        isExpanded = when {
                            // The rules are checked in order. On other pages a new group is
                            // expanded only if it is first after empty lists are dropped and has
                            // more than one match.
                            page == DayPage.YESTERDAY -> true
                            // 今天页中的 Going 分组总是展开
                            page == DayPage.TODAY && title == "Going" -> true
                            title in previousGroupKeys -> title in previous.expandedGroupKeys
                            else -> index == 0 && home.list.size > 1
                        },
                    )
                },
        )
    }

    companion object
}
