package tt.report

import com.tt.tosport.response.MatchAiPrediction

/** Orders the cards of a report row: yellow cards ("card_yellow") before the others (red). */
internal class RankingComparator : Comparator<MatchAiPrediction.ReportItem> {
    /**
     * false sorts before true, so yellow comes first. Stable sorts keep the order within each
     * kind.
     */
    override fun compare(left: MatchAiPrediction.ReportItem, right: MatchAiPrediction.ReportItem): Int =
        compareValues(left.style != "card_yellow", right.style != "card_yellow")
}
