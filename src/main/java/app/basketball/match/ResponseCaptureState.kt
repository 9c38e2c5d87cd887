package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment

/**
 * Callback of the box-score legend header ([LegendBuilderTask]): mode 0 receives the column widths
 * (the data rows line up with them, a step of the arrow buttons is one column), any other mode a
 * picked column, handed to [LegendUpdateHandler].
 */
class ResponseCaptureState(private val fragment: BallDataFragment, private val mode: Int) : (Any?) -> Unit, java.io.Serializable {
    override fun invoke(value: Any?) {
        if (mode == 0) {
            @Suppress("UNCHECKED_CAST")
            val widths = value as List<Int>
            fragment.itemWidths = widths
            // The scroll step is the second column's width, or 0 with fewer than two columns.
            fragment.scrollStep = widths.getOrElse(1) { 0 }
            fragment.renderLegend(fragment.selectedType)
        } else {
            LegendUpdateHandler(fragment, 1).invoke(value)
        }
    }
}
