/*
 * Compares two rows of sports statistics for sorting. It reads one integer per row, chosen by a
 * column key, and hands both values to ComparisonHelper.compareValues. The type given at
 * construction fixes the row class: 0 reads PlayerData sort fields, 1 and 2 read the same
 * PlayerDetail.PlayerData fields through identical branches, and any other type reads points from
 * LeaguePointsResponse.Result. Every compare call takes the value for o1 and then for o2 with the
 * same key, so both rows go through the same field. The league branch passes its two values in
 * swapped order, which reverses its direction relative to the player branches.
 */
package app.basketball.match

import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.response.PlayerData
import com.tt.tosport.response.PlayerDetail
import parcel.ComparisonHelper
import java.util.Comparator

/**
 * Because the comparator is declared for Any, nothing checks element types at compile time. A list
 * sorted with it must hold only the class that type selects, or a cast inside compare throws at
 * runtime.
 */
class StatSortComparator(val key: String, val type: Int) : Comparator<Any> {
    /**
     * o1 and o2 are cast separately under each key, and a null element reaching a cast throws, as
     * Kotlin's as does when casting null to a non-null type.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        when (type) {
            0 -> {
                // Starting at 0 means a key outside the sixteen listed columns leaves both values
                // at 0. In that case no cast runs, and every pair is compared as two zeros.
                var sortNum1 = 0
                // Keys are exact, case-sensitive column labels. For example, key "PTS" with
                // pointsSort 12 for o1 and 20 for o2 passes 12 and then 20 to compareValues.
                when (key) {
                    "OREB" -> sortNum1 = (o1 as PlayerData).offensiveReboundsSort
                    "DREB" -> sortNum1 = (o1 as PlayerData).defensiveReboundsSort
                    "REB" -> sortNum1 = (o1 as PlayerData).totalReboundsSort
                    "AST" -> sortNum1 = (o1 as PlayerData).assistsSort
                    "PF" -> sortNum1 = (o1 as PlayerData).personalFoulsSort
                    "STL" -> sortNum1 = (o1 as PlayerData).stealsSort
                    "TOV" -> sortNum1 = (o1 as PlayerData).turnoversSort
                    "BLK" -> sortNum1 = (o1 as PlayerData).blocksSort
                    "PTS" -> sortNum1 = (o1 as PlayerData).pointsSort
                    "3PT" -> sortNum1 = (o1 as PlayerData).threePointersMadeSort
                    "FG" -> sortNum1 = (o1 as PlayerData).fieldGoalsMadeSort
                    "FT" -> sortNum1 = (o1 as PlayerData).freeThrowsMadeSort
                    "MIN" -> sortNum1 = (o1 as PlayerData).minutesSort
                    "3P%" -> sortNum1 = (o1 as PlayerData).threePointPercentageSort
                    "FG%" -> sortNum1 = (o1 as PlayerData).freeFieldPercentageSort
                    "FT%" -> sortNum1 = (o1 as PlayerData).freeThrowPercentageSort
                }
                // This table must mirror the o1 table key for key; a column added only above would
                // leave o2 at 0 while o1 gets its real value.
                var sortNum2 = 0
                when (key) {
                    "OREB" -> sortNum2 = (o2 as PlayerData).offensiveReboundsSort
                    "DREB" -> sortNum2 = (o2 as PlayerData).defensiveReboundsSort
                    "REB" -> sortNum2 = (o2 as PlayerData).totalReboundsSort
                    "AST" -> sortNum2 = (o2 as PlayerData).assistsSort
                    "PF" -> sortNum2 = (o2 as PlayerData).personalFoulsSort
                    "STL" -> sortNum2 = (o2 as PlayerData).stealsSort
                    "TOV" -> sortNum2 = (o2 as PlayerData).turnoversSort
                    "BLK" -> sortNum2 = (o2 as PlayerData).blocksSort
                    "PTS" -> sortNum2 = (o2 as PlayerData).pointsSort
                    "3PT" -> sortNum2 = (o2 as PlayerData).threePointersMadeSort
                    "FG" -> sortNum2 = (o2 as PlayerData).fieldGoalsMadeSort
                    "FT" -> sortNum2 = (o2 as PlayerData).freeThrowsMadeSort
                    "MIN" -> sortNum2 = (o2 as PlayerData).minutesSort
                    "3P%" -> sortNum2 = (o2 as PlayerData).threePointPercentageSort
                    "FG%" -> sortNum2 = (o2 as PlayerData).freeFieldPercentageSort
                    "FT%" -> sortNum2 = (o2 as PlayerData).freeThrowPercentageSort
                }
                // Both values are plain non-null Int here, because the PlayerData sort fields are
                // assigned into Int variables.
                return ComparisonHelper.compareValues(sortNum1, sortNum2)
            }

            // Type 1 reads sort fields from PlayerDetail.PlayerData into Int? variables, so a stat
            // that is missing reaches compareValues as null rather than as 0.
            1 -> {
                var o1Stat: Int? = 0
                // An unknown key keeps the starting 0, whereas a known key can replace it with
                // null; the two cases are therefore not equal inputs to compareValues.
                when (key) {
                    "OREB" -> o1Stat = (o1 as PlayerDetail.PlayerData).offensiveReboundsSort
                    "DREB" -> o1Stat = (o1 as PlayerDetail.PlayerData).defensiveReboundsSort
                    "REB" -> o1Stat = (o1 as PlayerDetail.PlayerData).totalReboundsSort
                    "AST" -> o1Stat = (o1 as PlayerDetail.PlayerData).assistsSort
                    "PF" -> o1Stat = (o1 as PlayerDetail.PlayerData).personalFoulsSort
                    "STL" -> o1Stat = (o1 as PlayerDetail.PlayerData).stealsSort
                    "TOV" -> o1Stat = (o1 as PlayerDetail.PlayerData).turnoversSort
                    "BLK" -> o1Stat = (o1 as PlayerDetail.PlayerData).blocksSort
                    "PTS" -> o1Stat = (o1 as PlayerDetail.PlayerData).pointsSort
                    "3PT" -> o1Stat = (o1 as PlayerDetail.PlayerData).threePointersMadeSort
                    "FG" -> o1Stat = (o1 as PlayerDetail.PlayerData).fieldGoalsMadeSort
                    "FT" -> o1Stat = (o1 as PlayerDetail.PlayerData).freeThrowsMadeSort
                    "MIN" -> o1Stat = (o1 as PlayerDetail.PlayerData).minutesSort
                    "3P%" -> o1Stat = (o1 as PlayerDetail.PlayerData).threePointPercentageSort
                    "FG%" -> o1Stat = (o1 as PlayerDetail.PlayerData).freeFieldPercentageSort
                    "FT%" -> o1Stat = (o1 as PlayerDetail.PlayerData).freeThrowPercentageSort
                }
                var o2Stat: Int? = 0

                // Must list the same keys and fields as the o1 table above.
                when (key) {
                    "OREB" -> o2Stat = (o2 as PlayerDetail.PlayerData).offensiveReboundsSort
                    "DREB" -> o2Stat = (o2 as PlayerDetail.PlayerData).defensiveReboundsSort
                    "REB" -> o2Stat = (o2 as PlayerDetail.PlayerData).totalReboundsSort
                    "AST" -> o2Stat = (o2 as PlayerDetail.PlayerData).assistsSort
                    "PF" -> o2Stat = (o2 as PlayerDetail.PlayerData).personalFoulsSort
                    "STL" -> o2Stat = (o2 as PlayerDetail.PlayerData).stealsSort
                    "TOV" -> o2Stat = (o2 as PlayerDetail.PlayerData).turnoversSort
                    "BLK" -> o2Stat = (o2 as PlayerDetail.PlayerData).blocksSort
                    "PTS" -> o2Stat = (o2 as PlayerDetail.PlayerData).pointsSort
                    "3PT" -> o2Stat = (o2 as PlayerDetail.PlayerData).threePointersMadeSort
                    "FG" -> o2Stat = (o2 as PlayerDetail.PlayerData).fieldGoalsMadeSort
                    "FT" -> o2Stat = (o2 as PlayerDetail.PlayerData).freeThrowsMadeSort
                    "MIN" -> o2Stat = (o2 as PlayerDetail.PlayerData).minutesSort
                    "3P%" -> o2Stat = (o2 as PlayerDetail.PlayerData).threePointPercentageSort
                    "FG%" -> o2Stat = (o2 as PlayerDetail.PlayerData).freeFieldPercentageSort
                    "FT%" -> o2Stat = (o2 as PlayerDetail.PlayerData).freeThrowPercentageSort
                }
                // How a null stat ranks against a number is decided entirely by
                // ComparisonHelper.compareValues.
                return ComparisonHelper.compareValues(o1Stat, o2Stat)
            }

            // Type 2 repeats type 1 line for line, with the same fields and the same argument
            // order, so both types sort identically. Keeping that true means copying any change in
            // one branch into the other.
            2 -> {
                var o1Stat: Int? = 0
                when (key) {
                    "OREB" -> o1Stat = (o1 as PlayerDetail.PlayerData).offensiveReboundsSort
                    "DREB" -> o1Stat = (o1 as PlayerDetail.PlayerData).defensiveReboundsSort
                    "REB" -> o1Stat = (o1 as PlayerDetail.PlayerData).totalReboundsSort
                    "AST" -> o1Stat = (o1 as PlayerDetail.PlayerData).assistsSort
                    "PF" -> o1Stat = (o1 as PlayerDetail.PlayerData).personalFoulsSort
                    "STL" -> o1Stat = (o1 as PlayerDetail.PlayerData).stealsSort
                    "TOV" -> o1Stat = (o1 as PlayerDetail.PlayerData).turnoversSort
                    "BLK" -> o1Stat = (o1 as PlayerDetail.PlayerData).blocksSort
                    "PTS" -> o1Stat = (o1 as PlayerDetail.PlayerData).pointsSort
                    "3PT" -> o1Stat = (o1 as PlayerDetail.PlayerData).threePointersMadeSort
                    "FG" -> o1Stat = (o1 as PlayerDetail.PlayerData).fieldGoalsMadeSort
                    "FT" -> o1Stat = (o1 as PlayerDetail.PlayerData).freeThrowsMadeSort
                    "MIN" -> o1Stat = (o1 as PlayerDetail.PlayerData).minutesSort
                    "3P%" -> o1Stat = (o1 as PlayerDetail.PlayerData).threePointPercentageSort
                    "FG%" -> o1Stat = (o1 as PlayerDetail.PlayerData).freeFieldPercentageSort
                    "FT%" -> o1Stat = (o1 as PlayerDetail.PlayerData).freeThrowPercentageSort
                }
                var o2Stat: Int? = 0

                // Must match the o1 table of this branch key for key.
                when (key) {
                    "OREB" -> o2Stat = (o2 as PlayerDetail.PlayerData).offensiveReboundsSort
                    "DREB" -> o2Stat = (o2 as PlayerDetail.PlayerData).defensiveReboundsSort
                    "REB" -> o2Stat = (o2 as PlayerDetail.PlayerData).totalReboundsSort
                    "AST" -> o2Stat = (o2 as PlayerDetail.PlayerData).assistsSort
                    "PF" -> o2Stat = (o2 as PlayerDetail.PlayerData).personalFoulsSort
                    "STL" -> o2Stat = (o2 as PlayerDetail.PlayerData).stealsSort
                    "TOV" -> o2Stat = (o2 as PlayerDetail.PlayerData).turnoversSort
                    "BLK" -> o2Stat = (o2 as PlayerDetail.PlayerData).blocksSort
                    "PTS" -> o2Stat = (o2 as PlayerDetail.PlayerData).pointsSort
                    "3PT" -> o2Stat = (o2 as PlayerDetail.PlayerData).threePointersMadeSort
                    "FG" -> o2Stat = (o2 as PlayerDetail.PlayerData).fieldGoalsMadeSort
                    "FT" -> o2Stat = (o2 as PlayerDetail.PlayerData).freeThrowsMadeSort
                    "MIN" -> o2Stat = (o2 as PlayerDetail.PlayerData).minutesSort
                    "3P%" -> o2Stat = (o2 as PlayerDetail.PlayerData).threePointPercentageSort
                    "FG%" -> o2Stat = (o2 as PlayerDetail.PlayerData).freeFieldPercentageSort
                    "FT%" -> o2Stat = (o2 as PlayerDetail.PlayerData).freeThrowPercentageSort
                }
                // Same argument order as types 0 and 1, with o1 passed first.
                return ComparisonHelper.compareValues(o1Stat, o2Stat)
            }

            else -> {
                // In the standings branch, o1 and o2 are cast to LeaguePointsResponse.Result under
                // every key, so unlike the player branches an unrecognised key cannot skip the
                // cast.
                var o1Stat = 0
                // "home" selects home points and "away" selects away points; any other key falls
                // to the overall points.
                when (key) {
                    "home" -> {
                        // A null pointType, a null home block or null points all fall back to 0,
                        // so such a row sorts as a team with zero points.
                        o1Stat = (o1 as LeaguePointsResponse.Result).pointType?.home?.points ?: 0
                    }

                    "away" -> {
                        o1Stat = (o1 as LeaguePointsResponse.Result).pointType?.away?.points ?: 0
                    }

                    else -> {
                        o1Stat = (o1 as LeaguePointsResponse.Result).pointType?.all?.points ?: 0
                    }
                }
                var o2Stat = 0
                // Same key mapping as for o1, so both rows are measured on the same points block.
                when (key) {
                    "home" -> {
                        o2Stat = (o2 as LeaguePointsResponse.Result).pointType?.home?.points ?: 0
                    }

                    "away" -> {
                        o2Stat = (o2 as LeaguePointsResponse.Result).pointType?.away?.points ?: 0
                    }

                    else -> {
                        o2Stat = (o2 as LeaguePointsResponse.Result).pointType?.all?.points ?: 0
                    }
                }
                // The arguments are swapped here. With home points of 30 for o1 and 25 for o2,
                // compareValues receives 25 and then 30, which gives the opposite order to the
                // player columns for the same numbers.
                return ComparisonHelper.compareValues(o2Stat, o1Stat)
            }
        }
    }

}
