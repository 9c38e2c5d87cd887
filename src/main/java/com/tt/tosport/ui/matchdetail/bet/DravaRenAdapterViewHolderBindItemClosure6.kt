/*
 * Mirrors a bet row's amount field onto its BetInfo and fires the adapter's money listener, but
 * only while the adapter is in single mode.
 */
package com.tt.tosport.ui.matchdetail.bet

import android.text.Editable
import android.text.TextWatcher
import com.tt.tosport.response.OddsResponse

/**
 * Keeps the bet amount of a single bet in sync with its input field.
 */
class DravaRenAdapterViewHolderBindItemClosure6 internal constructor(
    private val adapter: DravaRenAdapter,
    private val holder: DravaRenAdapter.ViewHolder,
    private val item: OddsResponse.BetInfo
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (adapter.isSingle()) {
            // A leading dot gets a zero in front, so ".5" becomes "0.5". setText fires this
            // callback again with the new text, which is stored then, so returning here skips
            // storing the bare-dot value.
            if (s?.toString()?.startsWith(".") == true) {
                holder.binding.editAmount.setText("0$s")
                // Keeps the caret at the end of the rewritten text.
                holder.binding.editAmount.setSelection(holder.binding.editAmount.text.length)
                return
            }
            item.betAmount = holder.binding.editAmount.text.toString()
            adapter.changeMoneyListener.invoke()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
