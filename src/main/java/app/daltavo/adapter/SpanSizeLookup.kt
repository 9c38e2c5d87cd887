/*
 * Tells a GridLayoutManager how many columns each position spans; classId selects which screen
 * type owner is cast to, and a mismatched owner makes the cast throw. Codes 0 and 1 read that
 * screen's adapter, while any other code asks the activity's concat adapter which child holds the
 * position.
 */
package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoCompanyDialog
import com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity

/** Span sizes for the company pickers and the redeem points list; view type 1 and the extra sections take two spans. */
class SpanSizeLookup(
   val owner: Any,
   val classId: Int
) : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
   override fun getSpanSize(position: Int): Int {
      val spanSize: Int
      when (this.classId) {
         0 -> {
            val adapter = (this.owner as DaltaVoCompanyDialog).adapter
            // With no adapter yet, every position gets one span.
            if (adapter != null && adapter.getItemViewType(position) == 1) {
               spanSize = 2
            } else {
               spanSize = 1
            }
         }
         1 -> {
            val adapter = (this.owner as OddsCompanyFragment).adapter
            if (adapter != null && adapter.getItemViewType(position) == 1) {
               spanSize = 2
            } else {
               spanSize = 1
            }
         }
         else -> {
            val activity: RedeemPointsActivity = this.owner as RedeemPointsActivity
            val first = activity.concatAdapter.getWrappedAdapterAndPosition(position).first
            // The child adapter holding this global position is compared with equals against the
            // header, bottom and empty-state adapters.
            if (first != activity.headerAdapter && first != activity.bottomAdapter && first != activity.pointEmpty) {
               spanSize = 1
            } else {
               spanSize = 2
            }
         }
      }

      return spanSize
   }
}
