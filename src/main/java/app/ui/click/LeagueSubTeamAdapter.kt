/*
 * Binds LeagueTeamManager entries, each wrapping a TeamResponse.Result, to team rows that show a
 * name, a logo and a collect icon. The icon and the whole row each get their own click listener.
 * The compact flag is fixed for the adapter and shrinks every row the adapter binds: the row gets
 * a smaller height, no bottom padding, a small logo with no background, and smaller dimmed text.
 */
package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.TeamResponse
import androidx.core.content.ContextCompat
import java.util.Objects

class LeagueSubTeamAdapter(
    val items: List<LeagueTeamManager>,
    val context: Context,
    val compact: Boolean
) : RecyclerView.Adapter<LeagueTeamViewHolder>() {
    var listener: MentionHelper? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LeagueTeamViewHolder, i: Int) {
        val viewHolder = holder
        val leagueCountryManager = items[i]
        val itemData = leagueCountryManager.data
        // The cast throws if a manager's data is not a TeamResponse.Result.
        val team = itemData as TeamResponse.Result
        val compactMode: Boolean = compact
        val nameView: TextView = viewHolder.teamName
        val logoView: ImageView = viewHolder.teamLogo
        if (compactMode) {
            // Sizes are dp values scaled by density and truncated. At density 3.0 the logo is 48
            // px and the row is 108 px.
            val density = (viewHolder.itemView.resources.displayMetrics.density * 16.0f).toInt()
            val density2 = (viewHolder.itemView.resources.displayMetrics.density * 36.0f).toInt()
            val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = density2
            viewHolder.itemView.setLayoutParams(layoutParams)
            // Only the bottom padding is removed. The other sides keep their current padding.
            viewHolder.itemView.setPadding(
                viewHolder.itemView.paddingLeft,
                viewHolder.itemView.paddingTop,
                viewHolder.itemView.paddingRight,
                0
            )
            viewHolder.teamView.setBackground(null)
            val layoutParams2 = viewHolder.teamView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.width = density
            layoutParams2.height = density
            // 0 is ConstraintLayout's parent id, so tying top and bottom to it centres the team
            // view vertically in the row.
            layoutParams2.topToTop = 0
            layoutParams2.bottomToBottom = 0
            viewHolder.teamView.layoutParams = layoutParams2
            val layoutParams3 = viewHolder.teamLogo.layoutParams as ViewGroup.LayoutParams
            layoutParams3.width = density
            layoutParams3.height = density
            viewHolder.teamLogo.layoutParams = layoutParams3
            // Unit 2 is scaled pixels (sp).
            viewHolder.teamName.setTextSize(2, 12.0f)
            viewHolder.teamName.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    R.color.white_50
                )
            )
        }
        nameView.setText(team.name)
        val collectIcon: ImageView = viewHolder.collectIcon
        // isCollect is nullable. Only exactly true shows the on icon, while false or null shows
        // off.
        collectIcon.setImageResource(if (Objects.equals(leagueCountryManager.isCollect, true as Any?)) R.mipmap.home_sc_on else R.mipmap.home_sc_off)
        Glide.with(this.context).load(team.teamLogo).error(R.mipmap.icon_default_team)
            .into(logoView)
        // Both listeners are rebuilt on each bind so that they hold this row's manager and
        // position.
        collectIcon.setOnClickListener(LeagueTeamClickListener(this, leagueCountryManager, i, 0))
        viewHolder.itemView.setOnClickListener(ClickHandler(this, leagueCountryManager, i, 2))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LeagueTeamViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_my_team_edit, viewGroup, false)
        return LeagueTeamViewHolder(inflate)
    }
}
