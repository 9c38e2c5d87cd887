/*
 * Holds one row made of a total label and two odds slots, each with a container, an odds value,
 * and up and down trend icons. The lookups run once in the constructor and are reused on every
 * bind.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class TotalOddsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView downOneIcon;
    public final ImageView downTwoIcon;
    public final ConstraintLayout itemOneLayout;
    public final ConstraintLayout itemTwoLayout;
    public final TextView oddsOneText;
    public final TextView oddsTwoText;
    public final TextView totalText;
    public final ImageView upOneIcon;
    public final ImageView upTwoIcon;

    public TotalOddsViewHolder(View view) {
        super(view);
        this.totalText = (TextView) view.findViewById(R.id.tvTotal);
        this.oddsOneText = (TextView) view.findViewById(R.id.tvOdds1);
        this.oddsTwoText = (TextView) view.findViewById(R.id.tvOdds2);
        // Containers 1 and 2 hold the two odds slots, and their icons use the matching suffix, so
        // slot 1 pairs tvOdds1 with ivOddsDown1 and ivOddsUp1.
        this.itemOneLayout = (ConstraintLayout) view.findViewById(R.id.linItem1);
        this.itemTwoLayout = (ConstraintLayout) view.findViewById(R.id.linItem2);
        this.downOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown1);
        this.downTwoIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown2);
        this.upOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp1);
        this.upTwoIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp2);
    }
}
