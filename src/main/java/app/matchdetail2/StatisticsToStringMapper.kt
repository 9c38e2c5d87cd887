/*
 * Serializes a MatchEvents.Statistics into one string of its twelve fields, from id through
 * awayPercentages, joined by '|' in a fixed order. Null fields appear as the text null.
 */
package app.matchdetail2

import com.tt.tosport.response.MatchEvents

val StatisticsToStringMapper: (MatchEvents.Statistics) -> String = { it.run {
    StringBuilder().apply {
        append(id)
        append("|"); append(matchId)
        append("|"); append(type)
        append("|"); append(typeName)
        append("|"); append(home)
        append("|"); append(away)
        append("|"); append(homeTotalData)
        append("|"); append(awayTotalData)
        append("|"); append(homeData)
        append("|"); append(awayData)
        append("|"); append(homePercentages)
        append("|"); append(awayPercentages)
    }.toString()
} }
