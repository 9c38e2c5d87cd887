/*
 * Fills one report section container with rows, placing a divider from host before every row
 * except the first. addRow inflates a label/value row. addProbability turns a report item's
 * children into probability options and adds an AiPredictionProbabilityView only when the parsed
 * count equals expectedCount. rowCount is the only state and drives the divider rule.
 */
package com.tt.tosport.ui.matchdetail.aiprediction

import android.widget.LinearLayout
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.response.MatchAiPrediction
import tt.report.ProbabilityOption
import tt.report.ReportItemParser
import tt.report.ReportViewBuilder

internal class SectionBuilder(
    private val host: ReportViewBuilder,
    private val container: LinearLayout
) {
    /**
     * Counts only the rows this builder has added, not views already in container.
     */
    var rowCount = 0
        private set

    /** The report builder the section's rows are built with. */
    val reportBuilder: ReportViewBuilder get() = host

    fun addRow(label: String?, value: CharSequence?) {
        val row = host.inflater.inflate(R.layout.item_ai_prediction_value_row, container, false)
        row.findViewById<TextView>(R.id.tvLabel).text = label
        row.findViewById<TextView>(R.id.tvValue).text = value
        if (rowCount > 0) host.addDivider(container)
        container.addView(row)
        rowCount++
    }

    fun addProbability(item: MatchAiPrediction.ReportItem, expectedCount: Int, colorRes: List<Int>) {
        val title = item.title
        // An item without a title adds no row.
        if (title.isNullOrBlank()) return
        // Children with no title or no number are dropped. "45%" gives 45, and "0,45" also gives
        // 45, because a value without % is taken as a fraction and multiplied by 100. "n/a" is
        // dropped.
        val options = ReportItemParser.parseItems(item).mapNotNull { child ->
            val childTitle = child.title
            if (childTitle.isNullOrBlank()) {
                null
            } else {
                val raw = ReportItemParser.textOf(child)?.trim()
                val number = raw
                    ?.removeSuffix("%")
                    ?.replace(',', '.')
                    ?.toFloatOrNull()
                    ?.let { if (raw.endsWith("%")) it else it * 100f }
                    ?: return@mapNotNull null
                ProbabilityOption(childTitle, number)
            }
        }
        // Any mismatch, including one caused by dropped children, skips the row silently. colorRes
        // must also hold expectedCount entries, or bind's require throws.
        if (options.size != expectedCount) return
        val row = AiPredictionProbabilityView(host.context).apply {
            bind(title, options, colorRes)
        }
        if (rowCount > 0) host.addDivider(container)
        container.addView(row)
        rowCount++
    }
}
