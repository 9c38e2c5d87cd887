/*
 * RecyclerView holder for a group row view that also keeps the LeagueGroupAdapter passed to it.
 */
package league.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeagueGroupViewHolder extends RecyclerView.ViewHolder {
    public final LeagueGroupAdapter adapter;

    public LeagueGroupViewHolder(LeagueGroupAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
