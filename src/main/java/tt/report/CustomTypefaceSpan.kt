/*
 * Applies one fixed typeface to the spanned text both when it is measured and when it is drawn, so
 * the measured widths match the drawn glyphs.
 */
package tt.report

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: android.graphics.Typeface) :
    MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
