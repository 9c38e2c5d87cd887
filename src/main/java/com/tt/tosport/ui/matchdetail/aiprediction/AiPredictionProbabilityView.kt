/*
 * Draws one titled probability bar: a label, a bar split into coloured segments and a legend row
 * of option titles. bind clears both containers and, for each option, adds a segment showing the
 * rounded percentage plus an equal-width legend cell. Segment widths come from
 * visualSegmentWeights, which keeps each segment at or above MIN_VISUAL_RATIO of the bar so small
 * values stay readable. Only the outer ends of the bar are rounded. Callers pass colour resource
 * ids, such as DEFAULT_COLORS for three options or TWO_WAY_COLORS for two.
 */
package com.tt.tosport.ui.matchdetail.aiprediction

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.tt.tosport.R
import tt.report.ProbabilityOption
import kotlin.math.roundToInt

internal class AiPredictionProbabilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A 12dp radius in pixels, truncated to a whole pixel before being used as a float.
     */
    private val cornerRadius = (12 * context.resources.displayMetrics.density).toInt().toFloat()

    val label: TextView
    val barContainer: LinearLayout
    val legendContainer: LinearLayout

    /**
     * Sets a 56dp minimum height and 8dp vertical padding, then inflates the child layout into
     * this view. The three lookups must come after the inflate.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = (56 * context.resources.displayMetrics.density).toInt()
        val verticalPadding = (8 * context.resources.displayMetrics.density).toInt()
        setPadding(0, verticalPadding, 0, verticalPadding)
        LayoutInflater.from(context).inflate(R.layout.view_ai_prediction_probability, this, true)
        label = findViewById(R.id.tvLabel)
        barContainer = findViewById(R.id.barContainer)
        legendContainer = findViewById(R.id.legendContainer)
    }

    /**
     * The first two lists both come from options, so require really checks that colors.size equals
     * options.size. If it does not, require throws IllegalArgumentException.
     */
    fun bind(title: String, options: List<ProbabilityOption>, colors: List<Int>) {
        val percentages = options.map { it.percentage }
        val labels = options.map { it.title }
        require(percentages.size == labels.size && percentages.size == colors.size)
        label.text = title
        val barContainerView = barContainer
        barContainerView.removeAllViews()
        val legendContainerView = legendContainer
        legendContainerView.removeAllViews()

        // The weights are fractions of the bar that sum to 1, one per option.
        val visualWeights = visualSegmentWeights(percentages)

        percentages.forEachIndexed { index, value ->
            val segment = TextView(context).apply {
                gravity = Gravity.CENTER
                setSingleLine(true)
                // The text always shows the real value rounded, for example 4.6 shows "5%", even
                // when the segment was widened to the floor.
                text = "${value.roundToInt()}%"
                setTextColor(getColor(context, R.color.white))
                textSize = 12f
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(getColor(context, colors[index]))
                    val isFirst = index == 0
                    val isLast = index == percentages.lastIndex
                    // cornerRadii holds x,y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left. The first segment rounds its left pairs and the last its right
                    // pairs. A single segment is both first and last, so it rounds all four.
                    cornerRadii = floatArrayOf(
                        if (isFirst) cornerRadius else 0f,
                        if (isFirst) cornerRadius else 0f,
                        if (isLast) cornerRadius else 0f,
                        if (isLast) cornerRadius else 0f,
                        if (isLast) cornerRadius else 0f,
                        if (isLast) cornerRadius else 0f,
                        if (isFirst) cornerRadius else 0f,
                        if (isFirst) cornerRadius else 0f
                    )
                }
            }
            // A width of 0 with a weight lets LinearLayout share the bar in proportion to
            // visualWeights.
            barContainerView.addView(
                segment,
                LayoutParams(0, LayoutParams.MATCH_PARENT, visualWeights[index])
            )

            val legend = TextView(context).apply {
                gravity = Gravity.CENTER
                setSingleLine(true)
                text = labels[index]
                setTextColor(getColor(context, R.color.white_70))
                textSize = 12f
            }
            // Legend cells all get weight 1, so they are equal width and line up with the segments
            // only when the weights are equal.
            legendContainerView.addView(
                legend,
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            )
        }
    }

    private fun visualSegmentWeights(percentages: List<Float>): List<Float> {
        if (percentages.isEmpty()) return emptyList()
        // If flooring every option would fill the bar, all segments are equal. For example, 7 ×
        // 0.15 = 1.05 gives equal segments, while 3 options give 0.45 and continue.
        if (percentages.size * MIN_VISUAL_RATIO >= 1f) {
            return List(percentages.size) { 1f / percentages.size }
        }

        val clampedPercentages = percentages.map { it.coerceAtLeast(0f) }
        val total = clampedPercentages.sum()
        // Negative values count as 0. If nothing positive remains, the segments are equal.
        if (total <= 0f) return List(clampedPercentages.size) { 1f / clampedPercentages.size }

        val totalWeight = 1f
        val minWeight = MIN_VISUAL_RATIO
        val normalized = clampedPercentages.map { it / total }
        val weights = MutableList(clampedPercentages.size) { 0f }
        val floored = normalized.indices.toMutableSet()
        var availableWeight = totalWeight
        // Each pass scales the unfloored options to fill availableWeight, pins those below the
        // floor at 0.15 and rescales the rest. For [80,15,5]: 0.05 is pinned first, leaving 0.85.
        // Next, 0.15 × 0.85/0.95 ≈ 0.134 is pinned, leaving 0.7. The last option then gets 0.7.
        while (floored.isNotEmpty()) {
            val flooredContribution = floored.sumOf { normalized[it].toDouble() }.toFloat()
            // This avoids dividing by zero: remaining options that sum to zero split what is left
            // evenly.
            if (flooredContribution <= 0f) {
                val remaining = availableWeight / floored.size
                floored.forEach { weights[it] = remaining }
                break
            }
            val normalizedScale = availableWeight / flooredContribution
            val needsFloor = floored.filter { normalized[it] * normalizedScale < minWeight }
            if (needsFloor.isEmpty()) {
                floored.forEach { weights[it] = normalized[it] * normalizedScale }
                break
            }
            needsFloor.forEach {
                weights[it] = minWeight
                floored.remove(it)
                availableWeight -= minWeight
            }
        }
        return weights
    }

    companion object {
        /**
         * The smallest fraction of the bar a segment may take.
         */
        private const val MIN_VISUAL_RATIO = 0.15f

        val DEFAULT_COLORS: List<Int> = listOf(
            R.color.color_4ee541,
            R.color.color_4e5762,
            R.color.color_e98326
        )

        val TWO_WAY_COLORS: List<Int> = listOf(
            R.color.color_4ee541,
            R.color.color_e98326
        )
    }
}
