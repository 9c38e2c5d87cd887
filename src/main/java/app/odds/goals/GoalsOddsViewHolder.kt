/*
 * Row holder for the total-goals list, whose bind leaves every view as inflated.
 */
package app.odds.goals

import android.view.View
import app.odds.adapter.BaseOddsViewHolder
import com.tt.tosport.response.OddsResponse

class GoalsOddsViewHolder(view: View) : BaseOddsViewHolder<OddsResponse.OddsResult>(view) {
    override fun bind(result: OddsResponse.OddsResult) {
    }
}
