/*
 * Callback that replaces the text view's background with the odds-change-up drawable.
 */
package com.tt.tosport.util

import android.widget.TextView
import com.tt.tosport.R

internal class MatchUtilsGetOddsTxtCharResultClosure(private val textView: TextView) : () -> Unit {

    override fun invoke() {
        textView.setBackgroundResource(R.drawable.ic_odds_change_up)
    }
}
