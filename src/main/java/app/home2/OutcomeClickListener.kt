/*
 * Handles taps on match rows and odds outcomes, picking a branch by mode. The first constructor
 * always uses mode 0, which logs an analytics event for one case and then opens match details. The
 * second constructor uses the caller's viewType directly as the mode. With viewType 1 the owner is
 * cast to TwoWayBetViewHolder, and with any value other than 0 or 1 it is cast to OddsViewHolder.
 * In both of these branches the outcome is handed to the fragment callback.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.daltavo.adapter.OddsViewHolder
import app.daltavo.adapter.TwoWayBetViewHolder
import app.home.FragmentActionLambda
import app.network.AppConfig
import app.network.OddsViewHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

/**
 * owner, callback and outcome are typed Any, so each branch casts them to the types its
 * constructor supplied, and a wrong pairing fails with ClassCastException.
 */
class OutcomeClickListener private constructor(private val mode: Int, private val index: Int, private val owner: Any, private val callback: Any?, private val outcome: Any) : View.OnClickListener {
    constructor(index: Int, owner: String, callback: MatchViewHolder, outcome: MatchResponse.MatchVo) : this(0, index, owner, callback, outcome)
    constructor(owner: RecyclerView.ViewHolder, callback: FragmentActionLambda?, index: Int, outcome: OutcomeBean, viewType: Int) : this(viewType, index, owner, callback, outcome)

    override fun onClick(view: View) {
        val ix = index
        val owner = owner
        val callback = callback
        val match = outcome
        when (mode) {
            0 -> {
                // The event is logged only for index 2 on a "Later" owner, and match details open
                // either way.
                if (ix == 2 && owner == "Later") {
                    FirebaseAnalytics.getInstance((callback as MatchViewHolder).itemView.context)
                        .logEvent("click_today_upcoming_match", AppConfig.sportBundle(AppConfig.currentSportType))
                }
                OddsViewHelper.openMatchDetail((callback as MatchViewHolder).itemView.context, match as MatchResponse.MatchVo)
            }

            1 -> {
                val holder = owner as TwoWayBetViewHolder
                val bean = match as OutcomeBean
                // The position is read at tap time, and -1 (NO_POSITION) means the holder is not
                // currently bound, so the callback is skipped rather than given a stale index.
                if (holder.bindingAdapterPosition != -1) {
                    (callback as FragmentActionLambda?)?.invoke(holder.bindingAdapterPosition, ix, bean)
                }
            }

            else -> {
                val holder = owner as OddsViewHolder
                val bean = match as OutcomeBean
                if (holder.bindingAdapterPosition != -1) {
                    (callback as FragmentActionLambda?)?.invoke(holder.bindingAdapterPosition, ix, bean)
                }
            }
        }
    }
}
