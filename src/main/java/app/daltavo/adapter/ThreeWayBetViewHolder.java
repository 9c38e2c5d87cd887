/*
 * Holds the views of one grouped row with three outcome slots, plus a title bar with an arrow, a
 * company name, and a Group. Each slot has a type label, an odds value, a container, and up and
 * down trend icons. Fields named One, Two and Three map to the ids ending in 1, 2 and 3. All
 * lookups run once in the constructor, so binding only sets their content.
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

public final class ThreeWayBetViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrow;
    public final TextView companyName;
    public final LinearLayout companyLayout;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once, so one
     * call can show or hide them together.
     */
    public final Group group;
    public final ImageView downOneIcon;
    public final ImageView downThreeIcon;
    public final ImageView downTwoIcon;
    public final ConstraintLayout itemOneLayout;
    public final ConstraintLayout itemThreeLayout;
    public final ConstraintLayout itemTwoLayout;
    public final TextView oddsOneText;
    public final TextView oddsThreeText;
    public final TextView oddsTwoText;
    public final TextView typeOneText;
    public final TextView typeThreeText;
    public final TextView typeTwoText;
    public final LinearLayout titleLayout;
    public final ImageView upOneIcon;
    public final ImageView upThreeIcon;
    public final ImageView upTwoIcon;

    public ThreeWayBetViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(R.id.tvBetTypeName);
        // The company fields are found through view, which is itemView itself after super(view),
        // so both lookup styles search the same row.
        this.companyName = (TextView) view.findViewById(R.id.tvCompanyName);
        this.companyLayout = (LinearLayout) view.findViewById(R.id.linCompanyName);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.ivArrow);
        this.titleLayout = (LinearLayout) this.itemView.findViewById(R.id.linTitle);
        this.group = (Group) this.itemView.findViewById(R.id.groupItem);
        this.typeOneText = (TextView) this.itemView.findViewById(R.id.tvOddsType1);
        this.typeTwoText = (TextView) this.itemView.findViewById(R.id.tvOddsType2);
        this.typeThreeText = (TextView) this.itemView.findViewById(R.id.tvOddsType3);
        this.oddsOneText = (TextView) this.itemView.findViewById(R.id.tvOdds1);
        this.oddsTwoText = (TextView) this.itemView.findViewById(R.id.tvOdds2);
        this.oddsThreeText = (TextView) this.itemView.findViewById(R.id.tvOdds3);
        this.itemOneLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem1);
        this.itemTwoLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem2);
        this.itemThreeLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem3);
        // Each slot has its own pair of trend icons; slot 2, for example, uses ivOddsDown2 and
        // ivOddsUp2.
        this.downOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown1);
        this.downTwoIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown2);
        this.downThreeIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown3);
        this.upOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp1);
        this.upTwoIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp2);
        this.upThreeIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp3);
    }
}
