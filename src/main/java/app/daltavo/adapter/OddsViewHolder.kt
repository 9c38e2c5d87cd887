/*
 * Holds the views of one odds row, looked up once when the holder is created: company and team
 * names, an arrow image, the title layout, a constraint Group and three odds cells. Each cell is
 * packed into an OddsViewBean with its layout, odds text, a tag string and its up and down trend
 * icons. Binding code can then walk oddsViews instead of finding views again.
 */
package app.daltavo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.daltavo.OddsViewBean

class OddsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These properties have non-null types, so a layout missing one of these ids makes the holder
     * throw when it is built.
     */
    val companyName: TextView = view.findViewById(R.id.tvCompanyName)
    val companyLayout: LinearLayout = view.findViewById(R.id.linCompanyName)
    val homeName: TextView = itemView.findViewById(R.id.tvHomeName)
    val awayName: TextView = itemView.findViewById(R.id.tvAwayName)
    val arrow: ImageView = itemView.findViewById(R.id.ivArrow)
    val titleLayout: LinearLayout = itemView.findViewById(R.id.linTitle)
    val itemGroup: Group = itemView.findViewById(R.id.groupItem)
    /**
     * Icons follow list position, with ivOddsUp1 and ivOddsDown1 going to index 0, but layouts do
     * not. Index 0 is linItem2 with tvOdds2 tagged "none", index 1 is linItem1 with tvOdds1 tagged
     * "home", and index 2 is linItem3 with tvOdds3 tagged "away". Code indexing oddsViews must use
     * this order.
     */
    val oddsViews: List<OddsViewBean?> = run {
        val tvBetTypeName = itemView.findViewById<TextView>(R.id.tvBetTypeName)
        val downOneIcon = itemView.findViewById<ImageView>(R.id.ivOddsDown1)
        val downTwoIcon = itemView.findViewById<ImageView>(R.id.ivOddsDown2)
        val downThreeIcon = itemView.findViewById<ImageView>(R.id.ivOddsDown3)
        val upOneIcon = itemView.findViewById<ImageView>(R.id.ivOddsUp1)
        val upTwoIcon = itemView.findViewById<ImageView>(R.id.ivOddsUp2)
        val upThreeIcon = itemView.findViewById<ImageView>(R.id.ivOddsUp3)

        listOf(
            OddsViewBean(
                view.findViewById<ConstraintLayout>(R.id.linItem2),
                view.findViewById<TextView>(R.id.tvOdds2),
                "none",
                upOneIcon,
                downOneIcon
            ), OddsViewBean(
                view.findViewById<ConstraintLayout>(R.id.linItem1),
                view.findViewById<TextView>(R.id.tvOdds1),
                "home",
                upTwoIcon,
                downTwoIcon
            ), OddsViewBean(
                view.findViewById<ConstraintLayout>(R.id.linItem3),
                view.findViewById<TextView>(R.id.tvOdds3),
                "away",
                upThreeIcon,
                downThreeIcon
            )
        )
    }

}
