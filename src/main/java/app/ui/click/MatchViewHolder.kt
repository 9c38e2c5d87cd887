package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A followed match row of the manager list (LeagueTeamAdapter type 7); [matchView] binds it as the
 * home lists do.
 */
class MatchViewHolder(val adapter: LeagueTeamAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Created with the holder, so each row view gets exactly one match binder.
     */
    val matchView = app.home2.MatchViewHolder(view, null)
}
