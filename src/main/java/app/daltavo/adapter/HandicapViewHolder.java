/*
 * Holds the views of one grouped row: a title bar with an arrow, a company name, home and away
 * name labels, and a nested list of odds cells. The nested list is wired once in the constructor
 * to its own HandicapAdapter in a three-column grid, so binding only supplies data.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import androidx.recyclerview.widget.GridLayoutManager;

public final class HandicapViewHolder extends RecyclerView.ViewHolder {
    /**
     * One adapter per holder, so recycled rows never share a nested adapter.
     */
    public final HandicapAdapter adapter = new HandicapAdapter(HandicapAdapter.DIFF_CALLBACK);
    public final ImageView arrow;
    public final TextView awayText;
    public final TextView companyName;
    public final LinearLayout companyLayout;
    public final TextView homeText;
    public final LinearLayout homeAwayLayout;
    public final RecyclerView recycler;
    public final LinearLayout titleLayout;

    public HandicapViewHolder(View view) {
        super(view);
        TextView textView = (TextView) this.itemView.findViewById(R.id.tvBetTypeName);
        this.companyName = (TextView) view.findViewById(R.id.tvCompanyName);
        this.companyLayout = (LinearLayout) view.findViewById(R.id.linCompanyName);
        // homeAwayLayout and the two name fields are separate lookups; each one is null if the
        // inflated layout lacks its id.
        this.homeAwayLayout = (LinearLayout) this.itemView.findViewById(R.id.linHomeAway);
        this.homeText = (TextView) this.itemView.findViewById(R.id.tvHomeName);
        this.awayText = (TextView) this.itemView.findViewById(R.id.tvAwayName);
        this.titleLayout = (LinearLayout) this.itemView.findViewById(R.id.linTitle);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.ivArrow);
        this.recycler = (RecyclerView) this.itemView.findViewById(R.id.recyclerView);
        this.recycler.setAdapter(this.adapter);
        this.itemView.getContext();
        this.recycler.setLayoutManager(new GridLayoutManager(this.itemView.getContext(), 3));
    }
}
