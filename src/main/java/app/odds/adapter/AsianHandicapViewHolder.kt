/*
 * View holder for Asian handicap rows; bind only casts data to OddsResult.
 */
package app.odds.adapter

import android.view.View
import com.tt.tosport.response.OddsResponse.OddsResult

class AsianHandicapViewHolder(rootView: View) : BaseOddsViewHolder(rootView) {
    override fun bind(data: Any) {
        val item = data as OddsResult
    }
}
