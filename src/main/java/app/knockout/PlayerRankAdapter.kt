/*
 * Binds one ranked basketball player to each RecyclerView row. onCreateViewHolder inflates the
 * item_team_player layout into a PlayerViewHolder. onBindViewHolder then fills the divider, the
 * rank badge or number, the photo, name, jersey number, position, team logo and one statistic. The
 * statistic shown is picked by filterType, which is read once per bind, so changes to filterType
 * or items only appear when rows are rebound. Each bound row also gets a ClickHandler built from
 * the adapter and its holder.
 */
package app.knockout

import app.network.OddsViewHelper
import app.matchdetail.PlayerStatFilter
import app.ui.click.ClickHandler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.basketball.selvanor.LeaguePlayerFragment

/**
 * The list passed in is stored as items and rows follow its current order, so any ranking must
 * already be applied to the list before it is shown.
 */
class PlayerRankAdapter(
    dataList: ArrayList<PlayerDetail.BBResult>,
    @JvmField val fragment: LeaguePlayerFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by both getItemCount and onBindViewHolder; after reassigning it or changing its
     * contents the caller has to notify the adapter, because RecyclerView does not rebind rows by
     * itself.
     */
    @JvmField
    var items: List<PlayerDetail.BBResult> = dataList

    /**
     * Chooses which player field fills tvJinQiu; it starts at POINTS, so a new adapter shows
     * points until this is set to another filter.
     */
    @JvmField
    var filterType: PlayerStatFilter = PlayerStatFilter.POINTS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_player, parent, false)
        return PlayerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playerViewHolder = holder as PlayerViewHolder
        // Only the final row hides its divider; with 8 items, position 7 is the last. An empty
        // list never binds, so the size - 1 check is never reached with zero items.
        val isLast = position == items.size - 1

        val player = items[position]
        val filter = filterType
        val vLine = playerViewHolder.itemView.findViewById<View>(R.id.vLine)
        val ivRank = playerViewHolder.itemView.findViewById<ImageView>(R.id.ivRank)
        val tvRank = playerViewHolder.itemView.findViewById<TextView>(R.id.tvRank)
        val imgPlayer = playerViewHolder.itemView.findViewById<ShapeableImageView>(R.id.imgPlayer)
        val txtPlayerName = playerViewHolder.itemView.findViewById<TextView>(R.id.txtPlayerName)
        val txtPlayerNumber = playerViewHolder.itemView.findViewById<TextView>(R.id.txtPlayerNumber1)
        val txtPlayerPos = playerViewHolder.itemView.findViewById<TextView>(R.id.txtPlayerPos)
        val ivTeamLogo = playerViewHolder.itemView.findViewById<ImageView>(R.id.ivTeamLogo)
        val tvJinQiu = playerViewHolder.itemView.findViewById<TextView>(R.id.tvJinQiu)


        // Set on every bind in both directions because a recycled row keeps the visibility left
        // from its previous use.
        vLine.visibility = if (isLast) View.GONE else View.VISIBLE


        // 前三名显示排名图标，否则隐藏
        ivRank.visibility = if (playerViewHolder.position < 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
        "${player.jerseyNumber?.toInt() ?: ""}".also { txtPlayerNumber.text = it }

        // Positions 0, 1 and 2 get medal images and empty text, and any later position clears the
        // image and shows position plus one, so position 3 shows "4". Both views are reset here
        // because a recycled row may still carry the other form.
        when (playerViewHolder.position) {
            0 -> {
                ivRank.setImageResource(R.mipmap.paimin_01)
                tvRank.text = ""
            }
            1 -> {
                ivRank.setImageResource(R.mipmap.paimin_02)
                tvRank.text = ""
            }
            2 -> {
                ivRank.setImageResource(R.mipmap.paimin_03)
                tvRank.text = ""
            }
            else -> {
                ivRank.setImageResource(0)  // 清除图片
                ("${playerViewHolder.position+1}").also { tvRank.text = it }
            }
        }

        // Both images are requested at 60 by 60 pixels. If the player photo fails to load, the
        // default basketball team icon appears instead; if the team logo fails, the default league
        // icon appears.
        Glide.with(playerViewHolder.itemView).load(player.playerLogo)
            .apply(RequestOptions().override(60).error(OddsViewHelper.defaultTeamIcon(SportType.BASKETBALL)))
            .into(imgPlayer)
        Glide.with(playerViewHolder.itemView).load(player.teamLogo)
            .apply(RequestOptions().override(60).error(OddsViewHelper.defaultLeagueIcon(SportType.BASKETBALL)))
            .into(ivTeamLogo)
        txtPlayerName.text = player.name
        txtPlayerPos.text = player.position
        // Each branch writes one field of the player as text through a string template; a filter
        // value with no branch writes nothing, so tvJinQiu keeps whatever it held before.
        when (filter) {
            PlayerStatFilter.POINTS -> tvJinQiu.text = "${player.point}"   // 得分
            PlayerStatFilter.REBOUNDS -> tvJinQiu.text = "${player.rebound}"            // 篮板
            PlayerStatFilter.AST -> tvJinQiu.text = "${player.assists}"             // 助攻
            PlayerStatFilter.BLK -> tvJinQiu.text = "${player.blocks}"             // 盖帽
            PlayerStatFilter.STL -> tvJinQiu.text = "${player.steals}"             // 抢断
            PlayerStatFilter.THREE_PT -> tvJinQiu.text = "${player.threePointerMade}"         // 三分命中
            PlayerStatFilter.FT -> tvJinQiu.text = "${player.freeThrowsMade}"            // 罚球命中
            PlayerStatFilter.MINUTES -> tvJinQiu.text = "${player.playedTime}"       // 上场时间
            PlayerStatFilter.TO -> tvJinQiu.text = "${player.turnOvers}"             // 失误
            else -> {}
        }

        // A new listener is set on each bind, replacing any left from the row's earlier use; it is
        // built with the value 12, this adapter and the holder.
        playerViewHolder.itemView.setOnClickListener(
            ClickHandler(12, this, playerViewHolder)
        )
    }

    /**
     * Follows items directly, so the count changes as soon as items is reassigned.
     */
    override fun getItemCount() = items.size
}
