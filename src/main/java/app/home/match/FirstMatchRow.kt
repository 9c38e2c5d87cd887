/*
 * MatchRow variant also carrying its group's size, expanded flag and first-group flag; sourceIndex
 * defaults to 0.
 */
package app.home.match

data class FirstMatchRow(
    override val page: DayPage,
    override val groupKey: String,
    override val sourceIndex: Int = 0,
    override val match: com.tt.tosport.response.MatchResponse.MatchVo,
    val groupSize: Int,
    val isExpanded: Boolean,
    val isFirstGroup: Boolean
) : MatchRow()
