package app.matchdetail

import android.view.View
import app.odds.adapter.BaseOddsViewHolder
import com.tt.tosport.response.OddsResponse

/**
 * Row holder for the match-detail odds list.
 */
class OddsViewHolder(view: View) : BaseOddsViewHolder(view) {
    /**
     * Rows are built through rows() in the base adapter, so this holder binds nothing itself.
     */
    override fun bind(result: OddsResponse.OddsResult) {
        // Nothing to bind for this row type.
    }
}
