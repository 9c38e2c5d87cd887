/*
 * The basic MatchRow: page, group key, source index and match only.
 */
package app.home.match

data class PlainMatchRow(
    override val page: DayPage,
    override val groupKey: String,
    override val sourceIndex: Int,
    override val match: com.tt.tosport.response.MatchResponse.MatchVo
) : MatchRow()
