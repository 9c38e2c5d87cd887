/*
 * Bare RecyclerView holder that only wraps the given view, with no state of its own.
 */
package league.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeagueHeaderViewHolder extends RecyclerView.ViewHolder {
    public LeagueHeaderViewHolder(View view) {
        super(view);
    }
}
