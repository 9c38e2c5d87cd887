/*
 * Holds the views of one grouped row with two outcome slots, plus a title bar with an arrow, a
 * company name, and a Group. The slots use the ids ending in 1 and 3, not 2, and the field names
 * follow those ids, so oddsThreeText belongs to the second of the two slots. All lookups run once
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

public final class TwoWayBetViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrow;
    public final TextView companyName;
    public final LinearLayout companyLayout;
    /**
     * Toggling the Group's visibility changes every view it references together.
     */
    public final Group group;
    public final ImageView downOneIcon;
    public final ImageView downThreeIcon;
    public final ConstraintLayout itemOneLayout;
    public final ConstraintLayout itemThreeLayout;
    public final TextView oddsOneText;
    public final TextView oddsThreeText;
    public final TextView typeOneText;
    public final TextView typeThreeText;
    public final LinearLayout titleLayout;
    public final ImageView upOneIcon;
    public final ImageView upThreeIcon;

    public TwoWayBetViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(R.id.tvBetTypeName);
        // The company fields are found through view, which is itemView after super(view).
        this.companyName = (TextView) view.findViewById(R.id.tvCompanyName);
        this.companyLayout = (LinearLayout) view.findViewById(R.id.linCompanyName);
        this.arrow = (ImageView) this.itemView.findViewById(R.id.ivArrow);
        this.titleLayout = (LinearLayout) this.itemView.findViewById(R.id.linTitle);
        this.group = (Group) this.itemView.findViewById(R.id.groupItem);
        this.typeOneText = (TextView) this.itemView.findViewById(R.id.tvOddsType1);
        // Slot 3's fields pair tvOddsType3, tvOdds3, linItem3, ivOddsDown3 and ivOddsUp3; nothing
        // with suffix 2 is looked up.
        this.typeThreeText = (TextView) this.itemView.findViewById(R.id.tvOddsType3);
        this.oddsOneText = (TextView) this.itemView.findViewById(R.id.tvOdds1);
        this.oddsThreeText = (TextView) this.itemView.findViewById(R.id.tvOdds3);
        this.itemOneLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem1);
        this.itemThreeLayout = (ConstraintLayout) this.itemView.findViewById(R.id.linItem3);
        this.downOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown1);
        this.downThreeIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown3);
        this.upOneIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp1);
        this.upThreeIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp3);
    }
}
