/*
 * Looks up the views of a hot-match card once, when the holder is made, so HotMatchAdapter2 can
 * bind them without repeated searches. The views include the blurred root, the click area, the
 * bookmark button, three odds fields, the more-odds icon and both teams' names and logos.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.view.AutoImageView
import eightbitlab.com.blurview.BlurView

/** One hot-league match card ([HotMatchAdapter2]): a blurred card with teams, odds and the bookmark. */
class MatchViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The inflated root must itself be a BlurView, or constructing the holder throws.
     */
    val blurView: BlurView = view as BlurView
    val clickView: View = view.findViewById(R.id.clHotMatch)
    val collectButton: ImageView = view.findViewById(R.id.ivMatchCollect)
    /**
     * By view id, the three odds fields follow the order draw, home win, away win, not the order
     * of their numbers.
     */
    val oddsView1: TextView = view.findViewById(R.id.tvDraw)
    val oddsView2: TextView = view.findViewById(R.id.tvHomeWin)
    val oddsView3: TextView = view.findViewById(R.id.tvAwayWin)
    val norneVioView: View = view.findViewById(R.id.ivOddsMore)
    val homeName: TextView = view.findViewById(R.id.tvHomeName)
    val awayName: TextView = view.findViewById(R.id.tvAwayName)
    val homeLogoView: AutoImageView = view.findViewById(R.id.ivHomeTeam)
    val awayLogoView: AutoImageView = view.findViewById(R.id.ivAwayTeam)
}
