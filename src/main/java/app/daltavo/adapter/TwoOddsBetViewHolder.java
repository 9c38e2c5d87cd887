/*
 * Holds the views of one grouped row with two outcome slots, plus a title bar with an arrow, a
 * company name, and a Group. Each slot has a type label, an odds value, a container, and up and
 * down trend icons. Slot fields named One and Two map to the ids ending in 1 and 2, all found once
 * in the constructor.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class TwoOddsBetViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrow;
    public final TextView companyName;
    public final LinearLayout companyLayout;
    /**
     * The Group lets binding show or hide every view it references with one visibility call.
     */
    public final Group group;
    public final ImageView downOneIcon;
    public final ImageView downTwoIcon;
    public final ConstraintLayout itemOneLayout;
    public final ConstraintLayout itemTwoLayout;
    public final TextView oddsOneText;
    public final TextView oddsTwoText;
    public final TextView typeOneText;
    public final TextView typeTwoText;
    public final LinearLayout titleLayout;
    public final ImageView upOneIcon;
    public final ImageView upTwoIcon;

    public TwoOddsBetViewHolder(View view) {
        super(view);
        TextView textView = (TextView) this.itemView.findViewById(R.id.tvBetTypeName);
        // companyName and companyLayout are looked up on view, the same object as itemView after
        // super(view).
        this.companyName = (TextView) view.findViewById(R.id.tvCompanyName);
        this.companyLayout = (LinearLayout) view.findViewById(R.id.linCompanyName);
        this.oddsOneText = (TextView) this.itemView.findViewById(R.id.tvOdds1);
        this.oddsTwoText = (TextView) this.itemView.findViewById(R.id.tvOdds2);
        this.typeOneText = (TextView) this.itemView.findViewById(R.id.tvOddsType1);
        this.typeTwoText = (TextView) this.itemView.findViewById(R.id.tvOddsType2);
        this.itemOneLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem1);
        this.itemTwoLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem2);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.ivArrow);
        this.titleLayout = (LinearLayout) this.itemView.findViewById(R.id.linTitle);
        this.group = (Group) this.itemView.findViewById(R.id.groupItem);
        // Slot 2's icons are ivOddsDown2 and ivOddsUp2, matching tvOdds2 and tvOddsType2.
        this.downOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown1);
        this.downTwoIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown2);
        this.upOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp1);
        this.upTwoIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp2);
    }
}
