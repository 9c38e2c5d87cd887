/*
 * View holder for the selected league row in RecommendLeagueAdapter. It caches the logo and the
 * name TextView, which the adapter fills with a truncated league name whose last two characters
 * are faded.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class SelectedLeagueHolder(view: View) : RecyclerView.ViewHolder(view) {
    val logo: ImageView = view.findViewById(R.id.ivLeagueLogo)
    val leagueName: TextView = view.findViewById(R.id.tvLeagueName)

    init {
        // Looked up but not kept
        val layout: ConstraintLayout = view.findViewById(R.id.clRecommendLeague)
    }
}
