/*
 * Shows the team rows of one standings group, binding each into an ItemBbPointsSubBinding row with
 * a tap handler. LeaguePointsAdapter creates one of these per competition and season, passing a
 * list already sorted by RankingComparator, and later pushes updated lists with submitList. The
 * competitionId and season kept here are read by the tap handler and by LeaguePointsAdapter's
 * reuse check.
 */
package app.teamdetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickHandler
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemBbPointsSubBinding
import com.tt.tosport.response.LeaguePointsResponse

class PointDetailAdapter(
    val context: Context,
    private val items: List<LeaguePointsResponse.BBPointDetail>,
    val competitionId: String,
    val season: String
) : ListAdapter<LeaguePointsResponse.BBPointDetail, RecyclerView.ViewHolder>(
    PointDetailDiffCallback()
) {
    /**
     * The constructor list is submitted right away, so the adapter has rows without a separate
     * submitList call.
     */
    init {
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemBbPointsSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointDetailViewHolder(this, itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PointDetailViewHolder
        val item = getItem(position)
        // Kind 17 opens the tapped row's team page with this adapter's league and season.
        holder.itemView.setOnClickListener(ClickHandler(17, this, item))
        val binding = holder.binding
        binding.apply {
            binding.llRight.visibility = View.VISIBLE
            tvPoints.text = item.played.toString()
            tvDff.text = item.differential
            tvWin.text = item.win.toString()
            tvStr.text = item.streak.toString()
            tvLost.text = item.lose.toString()
            tvGb.text = item.gameBehind
            tvPct.text = item.percentage
            tvTeamName.text = item.teamName
            // Rank comes from position alone, so the rows must arrive in ranking order.
            ivRank.isVisible = position < 3
        }
        // Positions 0 to 2 show medal images with an empty rank text. From position 3 the image is
        // cleared so a recycled row drops its medal, and the text shows position plus one, so
        // position 3 shows 4.
        when (position) {
            0 -> {
                binding.ivRank.setImageResource(R.mipmap.paimin_01)
                binding.tvRank.text = ""
            }
            1 -> {
                binding.ivRank.setImageResource(R.mipmap.paimin_02)
                binding.tvRank.text = ""
            }
            2 -> {
                binding.ivRank.setImageResource(R.mipmap.paimin_03)
                binding.tvRank.text = ""
            }
            else -> {
                binding.ivRank.setImageResource(0)
                binding.tvRank.text = "${position + 1}"
            }
        }
        // The divider is hidden on the last row as counted by the constructor list's size.
        val isShowLine = position == holder.adapter.items.size - 1
        binding.vLine.visibility = if (isShowLine) View.GONE else View.VISIBLE

    }
}
