/*
 * Callback that clears a text view's background to transparent, removing an up or drop drawable.
 */
package com.tt.tosport.util

import android.graphics.Color
import android.widget.TextView

internal class MatchUtilsGetOddsTxtCharResultClosure3(private val textView: TextView) : () -> Unit {

    override fun invoke() {
        textView.setBackgroundColor(Color.TRANSPARENT)
    }
}
