package app.home.match

import com.tt.tosport.response.MatchResponse

/** One match row of a day page: the first row of a group ([FirstMatchRow]) or a later one ([PlainMatchRow]). */
sealed class MatchRow {
    /**
     * Every row kind overrides these four; being sealed keeps a when over rows exhaustive.
     */
    abstract val page: DayPage
    abstract val groupKey: String
    abstract val sourceIndex: Int
    abstract val match: MatchResponse.MatchVo
}
