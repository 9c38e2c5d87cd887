/*
 * Holds the views of one grouped row: a title bar with an arrow icon, a company name, and a nested
 * list of odds cells. The nested list gets its own adapter and a three-column grid once, in the
 * constructor, so binding only has to hand it data.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import androidx.recyclerview.widget.GridLayoutManager;

public final class CorrectScoreViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each holder owns a separate adapter instance, so recycled rows keep their own nested adapter
     * and never share one across rows.
     */
    public final HalfFullOddsAdapter adapter = new HalfFullOddsAdapter(HalfFullOddsAdapter.DIFF_CALLBACK);
    public final ImageView arrow;
    public final TextView companyName;
    public final LinearLayout companyLayout;
    public final RecyclerView recycler;
    public final LinearLayout titleLayout;

    public CorrectScoreViewHolder(View view) {
        super(view);
        TextView textView = (TextView) this.itemView.findViewById(R.id.tvBetTypeName);
        this.companyName = (TextView) view.findViewById(R.id.tvCompanyName);
        this.companyLayout = (LinearLayout) view.findViewById(R.id.linCompanyName);
        this.titleLayout = (LinearLayout) this.itemView.findViewById(R.id.linTitle);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.ivArrow);
        this.recycler = (RecyclerView) this.itemView.findViewById(R.id.recyclerView);
        this.recycler.setAdapter(this.adapter);
        this.itemView.getContext();
        this.recycler.setLayoutManager(new GridLayoutManager(this.itemView.getContext(), 3));
    }
}
