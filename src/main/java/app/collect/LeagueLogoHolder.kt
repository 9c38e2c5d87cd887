/*
 * View holder caching the logo ImageView for unselected rows in RecommendLeagueAdapter.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

// Holders

class LeagueLogoHolder(view: View) : RecyclerView.ViewHolder(view) {
    val logo: ImageView = view.findViewById(R.id.ivLeagueLogo)
}
