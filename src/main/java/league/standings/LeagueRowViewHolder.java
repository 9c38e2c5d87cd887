/*
 * RecyclerView holder for a single row view that also keeps the LeagueRowAdapter passed to it.
 */
package league.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeagueRowViewHolder extends RecyclerView.ViewHolder {
    public final LeagueRowAdapter adapter;

    public LeagueRowViewHolder(LeagueRowAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
