package app.league

import com.tt.tosport.data.LeagueTeamManager

/**
 * The rows the league/team manager list shows for its top-level [items]: each item, followed by
 * its children when it is a section title (3 hot leagues, 5 all areas) or an expanded group (11 my
 * leagues, 22 my teams, 33 my matches). League and area rows keep their children in nested lists.
 */
fun flattenLeagueItems(items: List<LeagueTeamManager>): List<LeagueTeamManager> {
    val rows = ArrayList<LeagueTeamManager>()
    for (item in items) {
        rows.add(item)
        when (item.type) {
            // Section titles always add their children, whatever isShowSub says.
            3, 5 -> rows.addAll(item.subList)
            // Groups add their children only when expanded; other types add just themselves.
            11, 22, 33 -> if (item.isShowSub) rows.addAll(item.subList)
        }
    }
    return rows
}
