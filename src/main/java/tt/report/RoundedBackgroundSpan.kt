/*
 * Draws its text as a pill: a rounded rectangle in backgroundColor, with the text drawn over it in
 * textColor and an optional typeface. getSize reports the width the layout reserves for the span,
 * and draw paints into that space. Both measure the text with the same typeface so the two widths
 * agree.
 */
package tt.report

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val typeface: Typeface?,
    private val horizontalPadding: Float,
    private val height: Float,
    private val cornerRadius: Float
) : ReplacementSpan() {
    /**
     * The width is ceil(2 * horizontalPadding + text width). fm is left untouched, so the line
     * height comes from the surrounding text and not from height.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val originalTypeface = paint.typeface
        typeface?.let { paint.typeface = it }
        val textWidth = paint.measureText(text, start, end)
        val result = ceil(horizontalPadding * 2 + textWidth).toInt()
        // The paint is shared with the rest of the line, so its typeface is restored after
        // measuring.
        paint.typeface = originalTypeface
        return result
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originalTextColor = paint.color
        val originalTypeface = paint.typeface
        typeface?.let { paint.typeface = it }
        val textWidth = paint.measureText(text, start, end)
        val metrics = paint.fontMetrics
        // The rectangle is height tall and centered between top and bottom. The baseline is
        // shifted so the glyphs' ascent-to-descent box is centered as well. For example, ascent
        // -30 and descent 8 place the baseline 11px below centerY.
        val centerY = (top + bottom) / 2f
        val baseline = centerY - (metrics.ascent + metrics.descent) / 2f

        paint.color = backgroundColor
        canvas.drawRoundRect(
            RectF(
                x,
                centerY - height / 2f,
                2 * horizontalPadding + textWidth + x,
                centerY + height / 2f
            ),
            cornerRadius,
            cornerRadius,
            paint
        )
        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, baseline, paint)
        // Restoring the color and typeface keeps later text on the line from taking on the badge's
        // style.
        paint.color = originalTextColor
        paint.typeface = originalTypeface
    }
}
