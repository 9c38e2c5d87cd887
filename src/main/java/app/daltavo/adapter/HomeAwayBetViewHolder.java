/*
 * Holds the views of one grouped row with home and away labels and a nested list backed by
 * HandicapLineAdapter. The adapter is attached in the constructor, but no layout manager is set
 * here, and a RecyclerView lays out no items until it has one.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class HomeAwayBetViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each holder gets its own adapter, created with the adapter's shared diff callback.
     */
    public final HandicapLineAdapter adapter = new HandicapLineAdapter(HandicapLineAdapter.DIFF_CALLBACK);
    public final ImageView arrow;
    public final TextView awayText;
    public final TextView companyName;
    public final LinearLayout companyLayout;
    public final TextView homeText;
    public final LinearLayout homeAwayLayout;
    public final RecyclerView recycler;
    public final LinearLayout titleLayout;

    public HomeAwayBetViewHolder(View view) {
        super(view);
        TextView textView = (TextView) this.itemView.findViewById(R.id.tvBetTypeName);
        this.homeText = (TextView) this.itemView.findViewById(R.id.tvHomeName);
        this.awayText = (TextView) this.itemView.findViewById(R.id.tvAwayName);
        this.titleLayout = (LinearLayout) this.itemView.findViewById(R.id.linTitle);
        this.homeAwayLayout = (LinearLayout) this.itemView.findViewById(R.id.linHomeAway);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.ivArrow);
        this.recycler = (RecyclerView) this.itemView.findViewById(R.id.recyclerView);
        // companyName and companyLayout are looked up on view, which is the same object as
        // itemView after super(view).
        this.companyName = (TextView) view.findViewById(R.id.tvCompanyName);
        this.companyLayout = (LinearLayout) view.findViewById(R.id.linCompanyName);
        this.recycler.setAdapter(this.adapter);
    }
}
