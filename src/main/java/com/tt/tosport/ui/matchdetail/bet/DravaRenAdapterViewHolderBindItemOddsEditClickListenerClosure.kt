/*
 * Handles clicks inside a bet row. The decrease and increase buttons change the amount through
 * BetUtils and then fire the adapter's money listener. A tap on the amount field logs an analytics
 * event for single or combo mode and switches which row shows the input panel.
 */
package com.tt.tosport.ui.matchdetail.bet

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

/**
 * Handles clicks on the amount input and the decrease/increase buttons of a bet item.
 */
class DravaRenAdapterViewHolderBindItemOddsEditClickListenerClosure internal constructor(
    private val adapter: DravaRenAdapter,
    private val holder: DravaRenAdapter.ViewHolder,
    private val position: Int,
    private val item: OddsResponse.BetInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v_decrease ->
                BetUtils.decreaseMoney(holder.binding.editAmount, item) {
                    adapter.changeMoneyListener.invoke()
                }
            R.id.v_increase ->
                BetUtils.increaseMoney(holder.binding.editAmount, item) {
                    adapter.changeMoneyListener.invoke()
                }
            R.id.edit_amount -> {
                if (adapter.isSingle()) {
                    FirebaseAnalytics.getInstance(holder.itemView.context)
                        .logEvent("bet_popup_single_click_bet_input", null)
                } else {
                    FirebaseAnalytics.getInstance(holder.itemView.context)
                        .logEvent("bet_popup_combo_click_input", null)
                }
                // If this row's panel is hidden and another position owns it, that panel is
                // dismissed, this position is recorded and the row is rebound. If it is hidden but
                // this position is already recorded, nothing changes here. A tap while the panel
                // is visible closes it.
                if (holder.binding.flInput.visibility != View.VISIBLE) {
                    if (adapter.mShowInputPosition != position) {
                        adapter.dismissInputView()
                        adapter.mShowInputPosition = position
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    adapter.dismissInputView()
                }
                // This runs in every case, 20 ms later, and passes this row's position to the
                // input listener.
                holder.binding.root.postDelayed({
                    adapter.changeInputListener.invoke(position)
                }, 20)
            }
        }
    }
}
