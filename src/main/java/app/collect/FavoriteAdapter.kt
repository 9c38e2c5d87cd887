/*
 * Binds a list of followed leagues and teams into rows showing a name, a logo and a bookmark star.
 * Each bind copies the item's bookmark into a fresh BooleanRef and hands it, with the star view,
 * to a CollectClickListener. The tap handler can then toggle that state and redraw the icon
 * without a rebind. Logos load through Glide, and layoutType picks the fallback image.
 */
package app.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import app.network.OddsViewHelper
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.TravellerCollectResponse
import kotlin.jvm.internal.Ref

class FavoriteAdapter(
    private val layoutType: Int,
    val items: ArrayList<TravellerCollectResponse.TravellerCollect>,
    private val collectClickListener: (TravellerCollectResponse.TravellerCollect, FavoriteAdapter, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FavoriteViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favorite, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as FavoriteViewHolder
        val item = items[position]
        val txtView = itemHolder.itemView.findViewById<TextView>(R.id.ivTxt)
        val logo = itemHolder.itemView.findViewById<ImageView>(R.id.ivLogo)
        val collectIcon = itemHolder.itemView.findViewById<ImageView>(R.id.ivCollect)
        val conInfo = itemHolder.itemView.findViewById<LinearLayout>(R.id.conInfo)
        // Items must be LeagueInfo or TeamInfo; any other subtype fails the cast here and in the
        // two checks below.
        val name = if (item is TravellerCollectResponse.LeagueInfo) {
            item.competitionName
        } else {
            (item as TravellerCollectResponse.TeamInfo).teamName
        }
        txtView.text = name
        val logoUrl = if (item is TravellerCollectResponse.LeagueInfo) {
            item.logo
        } else {
            (item as TravellerCollectResponse.TeamInfo).logo
        }
        // A new ref per bind means a recycled holder never carries a previous row's toggled state.
        val bookmarkState = Ref.BooleanRef()
        val bookmarkProperty = if (item is TravellerCollectResponse.LeagueInfo) {
            item.bookmark
        } else {
            (item as TravellerCollectResponse.TeamInfo).bookmark
        }
        bookmarkState.element = bookmarkProperty
        val s = when {
            bookmarkState.element -> R.mipmap.home_sc_on
            else -> R.mipmap.home_sc_off
        }
        collectIcon.setImageResource(s)

        // The listener captures this bind's position and is only replaced when the row is bound
        // again.
        conInfo.setOnClickListener(
            CollectClickListener(
                collectClickListener = collectClickListener,
                collect = item,
                adapter = this,
                position = position,
                bookmarkFlag = bookmarkState,
                iconView = collectIcon
            )
        )

        val optionsBuilder = Glide.with(itemHolder.itemView.context).load(logoUrl)
        // layoutType 1 falls back to the current league icon; every other value uses the default
        // team icon for the current sport.
        val requestBuilder = when (layoutType) {
            1 -> optionsBuilder.error(OddsViewHelper.currentLeagueIcon())
            else -> optionsBuilder.error(
                OddsViewHelper.defaultTeamIcon(
                    AppConfig.getCurrentSportType()
                )
            )
        }
        requestBuilder.into(logo)
    }
}
