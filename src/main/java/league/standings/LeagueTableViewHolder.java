/*
 * RecyclerView holder that keeps its LeagueStandings owner and a mutable adapter field, which
 * stays null until something assigns it.
 */
package league.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeagueTableViewHolder extends RecyclerView.ViewHolder {
    public final LeagueStandings owner;
    public LeagueRowAdapter adapter;

    public LeagueTableViewHolder(LeagueStandings owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
