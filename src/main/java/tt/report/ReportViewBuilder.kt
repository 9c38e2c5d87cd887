/*
 * Builds report views and styled text into one vertical container. addToContainer appends views
 * with spacing between them, and addTextCard inflates a title/content card through it.
 * appendCardSpan and highlightScores build spans for callers to place into text. Pixel sizes come
 * from dp values multiplied by the display density and are truncated to whole pixels.
 */
package tt.report

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tt.tosport.R
import com.tt.tosport.response.MatchAiPrediction

internal class ReportViewBuilder(
    val context: Context,
    val container: LinearLayout
) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is loaded from a font resource and may be null. In that case the score spans skip their
     * typeface span, and the badge span keeps the paint's own typeface.
     */
    private val boldTypeface = ResourcesCompat.getFont(context, R.font.fjalla_one)
    private val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    /** The typeface of a latest-data row's label. */
    val semiboldTypeface: Typeface = Typeface.create(mediumTypeface, Typeface.BOLD)

    /**
     * Only the first child gets no top margin; every later child gets 8dp. For example, at density
     * 2.75 that is 22px after truncation.
     */
    fun addToContainer(view: View) {
        val topMargin = if (container.childCount == 0) 0 else (8f * context.resources.displayMetrics.density).toInt()
        container.addView(
            view,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { this.topMargin = topMargin }
        )
    }

    /**
     * The divider is 0.5dp tall but never less than 1px. At density 1.5, 0.75 truncates to 0 and
     * is raised to 1.
     */
    fun addDivider(layout: LinearLayout) {
        val divider = View(context)
        divider.setBackgroundColor(ContextCompat.getColor(divider.context, R.color.white_6))
        layout.addView(
            divider,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (0.5f * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
            )
        )
    }

    /**
     * Nothing is added when the title or the content is null or blank. A positive leftMarginDp
     * replaces only the content's start padding, in dp, and keeps its top, end and bottom padding.
     */
    fun addTextCard(title: String?, content: CharSequence?, leftMarginDp: Float) {
        if (title.isNullOrBlank() || content.isNullOrBlank()) return
        val card = inflater.inflate(R.layout.item_ai_prediction_text_card, container, false)
        card.findViewById<TextView>(R.id.tvTitle).text = title
        card.findViewById<TextView>(R.id.tvContent).apply {
            text = content
            if (leftMarginDp > 0f) {
                setPaddingRelative(
                    (leftMarginDp * context.resources.displayMetrics.density).toInt(),
                    paddingTop,
                    paddingEnd,
                    paddingBottom
                )
            }
        }
        addToContainer(card)
    }

    /**
     * Appends number and covers only those new characters with a rounded badge span. "card_yellow"
     * selects color_ffc01d, and any other type, null included, selects color_ff4136.
     */
    fun appendCardSpan(builder: SpannableStringBuilder, number: String, type: String?) {
        val start = builder.length
        builder.append(number)
        val colorRes = when (type) {
            "card_yellow" -> R.color.color_ffc01d
            else -> R.color.color_ff4136
        }
        // The badge's padding, height and corner radius are 2dp, 16dp and 2dp, each truncated to
        // whole pixels.
        builder.setSpan(
            RoundedBackgroundSpan(
                backgroundColor = ContextCompat.getColor(context, colorRes),
                textColor = ContextCompat.getColor(context, R.color.white),
                typeface = boldTypeface,
                horizontalPadding = (context.resources.displayMetrics.density * 2f).toInt().toFloat(),
                height = (16f * context.resources.displayMetrics.density).toInt().toFloat(),
                cornerRadius = (2f * context.resources.displayMetrics.density).toInt().toFloat()
            ),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Builds "home - away" and styles every number found in it with the bold typeface at 16dp.
     * Scores are compared as BigDecimal after commas become dots, so "1,5" equals "1.5" and "2.0"
     * equals "2". If either score fails to parse, scoreDiff is null and every number stays white.
     */
    fun highlightScores(
        homeScore: String,
        awayScore: String,
    ): SpannableString {
        val text = "$homeScore - $awayScore"
        val homeNumber = homeScore.trim().replace(',', '.')
            .toBigDecimalOrNull()
        val awayNumber = awayScore.trim().replace(',', '.')
            .toBigDecimalOrNull()
        val scoreDiff = if (homeNumber != null && awayNumber != null) {
            homeNumber.compareTo(awayNumber)
        } else {
            null
        }

        val spannable = SpannableString(text)
        // The higher of the two scores gets the main color
        decimalPattern.findAll(text).forEachIndexed { index, match ->
            val start = match.range.first
            val end = match.range.last + 1
            // Example: home "3" and away "1" give scoreDiff 1, so match 0 ("3") is highlighted and
            // match 1 stays white. Equal scores highlight neither.
            val highlight = scoreDiff != null && (scoreDiff > 0 && index == 0 || scoreDiff < 0 && index == 1)
            val colorRes = if (highlight) R.color.colorMain else R.color.white
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            boldTypeface?.let {
                spannable.setSpan(CustomTypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannable.setSpan(
                AbsoluteSizeSpan(16, true),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    companion object {
        fun logUnsupportedStyle(item: MatchAiPrediction.ReportItem) {
            // The message is built but not written anywhere
            val message = "Unsupported report style=${item.style}, title=${item.title}"
        }

        /**
         * This pattern has no minus sign, unlike the parser's, so a leading "-" in a score is
         * never styled.
         */
        private val decimalPattern = Regex("\\d+(?:[.,]\\d+)?")
    }
}
