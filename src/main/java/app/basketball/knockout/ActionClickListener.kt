/*
 * Routes a click on a list item or tab to one of several actions, chosen by a mode number fixed at
 * construction. Each mode reads the position and casts the payload to a different type. Modes 0
 * and 5 select a knockout round tab, and mode 1 passes the position to a sport-type adapter. Mode
 * 2 navigates to a destination, mode 3 reports a standings choice, and mode 4 inserts an emoticon
 * into the group chat input. Any other mode opens odds history and logs an analytics event. If the
 * payload does not match its mode, the cast throws.
 */
package app.basketball.knockout

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.adapter.CategorySelectionAdapter
import app.welberen.applyFaceEmoticons
import com.tt.tosport.ui.home.adapter.SportTypeAdapter
import app.util.showMessage
import app.network.AppConfig
import com.tt.tosport.ui.matchdetail.odds.adapter.BaseChildOddsAdapter
import league.standings.StandingsSelector

class ActionClickListener : View.OnClickListener {

    // selects which click action this listener performs
    val mode: Int

    /**
     * Cast in onClick to the type that the mode expects: fragment, adapter, selector or Bundle.
     */
    val payload: Any?

    val position: Int

    constructor(position: Int, mode: Int, payload: Any?) {
        this.mode = mode
        this.payload = payload
        this.position = position
    }

    /**
     * Navigation shortcut: fixes mode 2, so position is the destination id passed to navigate
     * along with the bundle.
     */
    constructor(position: Int, payload: Bundle) {
        this.mode = 2
        this.payload = payload
        this.position = position
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = payload as BBKnockoutFragment
                // The round ids are nulled only when they hold a value, so a value that is already
                // null is not written again before the tab switch.
                if (fragment.viewModel.bbCupRoundIds.value != null) {
                    fragment.viewModel.bbCupRoundIds.value = null
                }
                // getTabAt returns null for a position outside the tabs, in which case nothing is
                // selected.
                fragment.binding.rvTabs.getTabAt(position)?.select()
            }
            1 -> {
                val adapter = payload as SportTypeAdapter
                adapter.selectedAction.invoke(position)
            }
            2 -> {
                val bundle = payload as Bundle
                Navigation.findNavController(view).navigate(position, bundle)
            }
            3 -> {
                val selector = payload as StandingsSelector
                // items[position] throws if position is outside the selector's items.
                selector.listener.onItemSelected(position, selector.items[position])
            }
            4 -> {
                val adapter = payload as CategorySelectionAdapter
                val fragment = adapter.groupChatFragment as GroupChatFragment
                // Logged-out users get no response to an emoticon click.
                if (AppConfig.loggedIn) {
                    val faceEntity = fragment.faceEntities[position]
                    val selectionStart = fragment.binding.txtMsg.selectionStart
                    // cursor at the input length limit
                    if (selectionStart == 300) {
                        val message = fragment.getString(R.string.s_group_input_tip)
                        showMessage(fragment.requireContext(), message)
                        return
                    }
                    val builder = StringBuilder(fragment.binding.txtMsg.text.toString())
                    // Example: text "hi" with cursor 2 and faceName "[a]" gives "hi[a]", and the
                    // cursor then moves to 2 + 3 = 5.
                    builder.insert(selectionStart, faceEntity.faceName)
                    val spannable = SpannableString(builder.toString())
                    // The whole rebuilt text is re-spanned, so emoticon names already in the text
                    // are converted again along with the new one.
                    applyFaceEmoticons(fragment.requireContext(), fragment.binding.txtMsg, spannable)
                    fragment.binding.txtMsg.setText(spannable)
                    fragment.binding.txtMsg.setSelection(faceEntity.faceName.length + selectionStart)
                    fragment.binding.imgSend.visibility = View.VISIBLE
                }
            }
            5 -> {
                val fragment2 = payload as KnockoutFragment
                if (fragment2.viewModel.cupRoundIds.value != null) {
                    fragment2.viewModel.cupRoundIds.value = null
                }
                fragment2._binding.rvTabs.getTabAt(position)?.select()
            }
            else -> {
                // Reached for every mode outside 0 to 5.
                val adapter = payload as BaseChildOddsAdapter<*>
                // The adapter's row listener (the odds tab) opens the company's odds history.
                val listener = adapter.itemClickListener
                listener?.let {
                    val result = adapter.mData[position]
                    val str = adapter.oddsType
                    listener.onClick(result, str)
                    val analytics = FirebaseAnalytics.getInstance(view.context)
                    val params = Bundle()
                    // The company id is logged as a string, whatever its type.
                    params.putString("taget_odds_company", "${result.companyId}")
                    analytics.logEvent("click_odds_company", params)
                }
            }
        }
    }
}
