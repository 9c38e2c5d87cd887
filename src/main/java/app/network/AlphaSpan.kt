/*
 * Character span that applies its mutable alpha to the text paint each time text is drawn.
 */
package app.network

import android.text.TextPaint
import android.text.style.CharacterStyle

class AlphaSpan : CharacterStyle() {
    var alpha: Int = 255

    override fun updateDrawState(tp: TextPaint) {
        tp.alpha = alpha
    }
}
