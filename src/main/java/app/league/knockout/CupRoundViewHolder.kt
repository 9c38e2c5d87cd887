/*
 * Caches the views of one cup-round row, including two embedded match layouts that are each
 * wrapped in their own MatchSingleViewHolder for separate binding.
 */
package app.league.knockout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class CupRoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val rightLayout: View = view.findViewById(R.id.clRight)
	val bg1: View = view.findViewById(R.id.vBg1)
	val bg2: View = view.findViewById(R.id.vBg2)
	val showParentView: View = view.findViewById(R.id.vShowParent)
	val firstMatchView: View? = view.findViewById(R.id.includeMatch1)
	val secondMatchView: View? = view.findViewById(R.id.includeMatch2)
	/**
	 * The row layout must contain both included match views, since the `!!` makes construction
	 * throw when either is missing.
	 */
	val firstMatchHolder = MatchSingleViewHolder(firstMatchView!!)
	val secondMatchHolder = MatchSingleViewHolder(secondMatchView!!)
}
