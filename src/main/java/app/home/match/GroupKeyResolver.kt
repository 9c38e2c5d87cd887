/*
 * Picks the group key for a current-day match from its status code and sport: each sport lists
 * which codes give "Later" or "Over", and every other code gives "Going".
 */
package app.home.match

import com.tt.tosport.model.SportType

internal object GroupKeyResolver {
    // 当日赛事分组
    fun todayGroupKey(
        status: Int,
        sportType: SportType
    ) = when (sportType) {
        SportType.FOOTBALL ->
            when (status) {
                1 -> "Later"
                8 -> "Over"
                9, 12, 13 -> "Later"
                else -> "Going"
            }

        SportType.BASKETBALL ->
            when (status) {
                1, 2, 3 -> "Later"
                14, 19 -> "Over"
                20 -> "Later"
                else -> "Going"
            }
    }
}
