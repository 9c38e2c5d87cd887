/*
 * Holds the views of one knockout round row: two background views, two included match cells each
 * wrapped in a MatchSingleViewHolder, a show parent and a right layout.
 */
package app.knockout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class KnockoutRoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bgView1 = view.findViewById<View>(R.id.vBg1)
    val bgView2 = view.findViewById<View>(R.id.vBg2)
    val matchView1 = view.findViewById<View>(R.id.includeMatch1)
    val matchView2 = view.findViewById<View>(R.id.includeMatch2)
    /**
     * The !! makes holder creation fail if either included match view is missing.
     */
    val matchInfo1 = MatchSingleViewHolder(matchView1!!)
    val matchInfo2 = MatchSingleViewHolder(matchView2!!)
    val showParent = view.findViewById<View>(R.id.vShowParent)
    val rightLayout = view.findViewById<View>(R.id.clRight)
}
