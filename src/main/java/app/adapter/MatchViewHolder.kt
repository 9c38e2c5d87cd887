/*
 * Looks up the match row's two team logos, two names, the collect icon and the bottom divider
 * once, when the holder is built, so MatchAdapter's binds reuse these references instead of
 * searching the view tree each time.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.view.AutoImageView

class MatchViewHolder(matchItemView: View) : RecyclerView.ViewHolder(matchItemView) {
    val homeLogoView: AutoImageView
    val homeNameView: TextView
    val awayLogoView: AutoImageView
    val awayNameView: TextView
    val collectIcon: ImageView
    val dividerView: View

    init {
        awayLogoView = matchItemView.findViewById(R.id.ivAwayTeam)
        homeLogoView = matchItemView.findViewById(R.id.ivHomeTeam)
        homeNameView = matchItemView.findViewById(R.id.tvHomeName)
        awayNameView = matchItemView.findViewById(R.id.tvAwayName)

        // MatchAdapter updates collectIcon through MatchCollectUtils and toggles dividerView by
        // row position.
        collectIcon = matchItemView.findViewById(R.id.ivMatchCollect)
        dividerView = matchItemView.findViewById(R.id.bottomDivider)
    }
}
