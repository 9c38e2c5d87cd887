/*
 * Shows one RecyclerView list that mixes section titles, collected leagues, collected teams, hot
 * leagues and country rows, and picks a holder by each LeagueTeamManager's numeric type. Types 11
 * and 22 are collapsible titles: when a title's isShowSub is false, every type 1 or type 2 row is
 * hidden. getItemCount, getItemViewType and onBindViewHolder each rebuild that filtered view of
 * items so they agree on positions. An edit flag set through setEdit shows or hides the collect
 * icons and gates collect clicks, which are throttled by one timestamp shared by every holder.
 * Beyond flipping isShowSub and a hot league's bookmark, user actions are handed to the
 * LeagueTeamManagerListener given to setListener.
 */
package com.tt.tosport.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.AllCountryRegionResponse
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.MenuHotLeagueResponse
import com.tt.tosport.response.TeamResponse
import com.tt.tosport.util.MatchUtils

/**
 * The adapter keeps the items reference and reads it on every count, type and bind call, so a
 * caller that changes the list must also call a notify method.
 */
class LeagueTeamManagerAdapter(
    var items: MutableList<LeagueTeamManager>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When false, collect icons and arrows are hidden and collect clicks do nothing; nested
     * country adapters get this value on each bind.
     */
    private var isEdit = false
    private var listener: LeagueTeamManagerListener? = null
    /**
     * Time of the last accepted collect click, shared by all holders, so a tap on one row also
     * blocks taps on other rows for clickInterval milliseconds.
     */
    private var clickCollectTime = 0L
    private var clickInterval = 300L

    /**
     * Rebinds every row because collect icons, arrows and nested adapters read isEdit only at bind
     * time.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    fun setListener(listener: LeagueTeamManagerListener) {
        this.listener = listener
    }

    /**
     * All user actions go out through this interface; apart from isShowSub and a hot league's
     * bookmark, the adapter changes no data itself.
     */
    interface LeagueTeamManagerListener{
        fun onCollectLeagueClick(itemData: CollectResponse.CompetitionVo, position: Int, isCollect: Boolean)
        fun onCollectTeamClick(itemData: LeagueTeamManager, position: Int)
        fun onLeagueClick(competitionId: String?, seasonId: String?, logo: String?, name: String?, isEdit: Boolean)
        fun onTeamClick(itemData: LeagueTeamManager, position: Int)
        fun onCountryClick(itemData: LeagueTeamManager, position: Int)
        fun onTitleClick(itemData: LeagueTeamManager)
    }

    inner class MyLeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)
        private val ivLeague: ImageView = itemView.findViewById(R.id.ivLeague)
        private val tvLeague: TextView = itemView.findViewById(R.id.tvLeague)
        private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        fun bindItem(itemData: LeagueTeamManager, position: Int) {
            // Assumes every type 1 row carries a CollectResponse.CompetitionVo; any other payload
            // throws ClassCastException here.
            val vo = itemData.data as CollectResponse.CompetitionVo
            ivCollect.isVisible = isEdit
            ivArrow.isVisible = isEdit
            ivCollect.setImageResource(
                if (itemData.isCollect == true)
                    R.mipmap.home_sc_on
                else
                    R.mipmap.home_sc_off
            )
            // The prefix falls back to categoryName when countryName is null or empty; if both are
            // null, the string template writes "null" as the prefix.
            val name = "${if (vo.countryName.isNullOrEmpty()) vo.categoryName else vo.countryName}: ${vo.competitionName}"
            val spannableString = SpannableStringBuilder(name)
            // The span runs from just after the first colon to the end, so it includes the leading
            // space: "England: Premier League" has its colon at index 7, so indexes 8 to 23 are
            // colored.
            val start = name.indexOf(":") + 1
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#B3FFFFFF")),
                start,
                name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvLeague.text = spannableString
            Glide.with(context)
                .load(vo.competitionLogo)
                .error(MatchUtils.getDefaultLeagueRes())
                .into(ivLeague)
            //收藏操作(联赛)
            ivCollect.setOnClickListener {
                // Accepts a tap only if at least 300 ms passed since the last accepted one: with
                // the last tap at 1000, a tap at 1200 gives 900 < 1000 and is ignored, while one
                // at 1300 gives 1000 >= 1000 and is accepted.
                if (System.currentTimeMillis() - clickInterval >= clickCollectTime) {
                    // The timestamp is stored before the edit check, so an accepted tap outside
                    // edit mode still starts a new window.
                    clickCollectTime = System.currentTimeMillis()
                    if (isEdit) {
                        // Always passes false as the third argument, whatever itemData.isCollect
                        // is.
                        listener?.onCollectLeagueClick(vo, position, false)
                    }
                }
            }
            //跳转我的联赛
            itemView.setOnClickListener {
                // The whole row is the click target here, while HotLeagueViewHolder uses
                // vClickItem instead.
                listener?.onLeagueClick(vo.competitionId, vo.seasonId, vo.competitionLogo, vo.competitionName, isEdit)
            }
        }
    }

    inner class HotLeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)
        private val ivLeague: ImageView = itemView.findViewById(R.id.ivLeague)
        private val tvLeague: TextView = itemView.findViewById(R.id.tvLeague)
        private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        private val vClickItem: View = itemView.findViewById(R.id.vClickItem)

        /**
         * Binds type 6 rows, whose MenuHotLeagueResponse.Result fields use different names than
         * CompetitionVo, so this holder maps them itself.
         */
        fun bindItem(context: Context, itemData: LeagueTeamManager, position: Int) {
            ivCollect.isVisible = isEdit
            ivArrow.isVisible = isEdit
            val vo = itemData.data as MenuHotLeagueResponse.Result
            val name = "${if (vo.countryName.isNullOrEmpty()) vo.categoryName else vo.countryName}: ${vo.name}"
            val spannableString = SpannableStringBuilder(name)
            val start = name.indexOf(":") + 1
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#B3FFFFFF")),
                start,
                name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvLeague.text = spannableString
            Glide.with(context)
                .load(vo.logo)
                .error(MatchUtils.getDefaultLeagueRes())
                .into(ivLeague)
            ivCollect.setImageResource(
                if (itemData.isCollect == true)
                    R.mipmap.home_sc_on
                else
                    R.mipmap.home_sc_off
            )
            //收藏操作(联赛)
            ivCollect.setOnClickListener {
                if (System.currentTimeMillis() - clickInterval >= clickCollectTime) {
                    clickCollectTime = System.currentTimeMillis()
                    if (isEdit) {
                        // Flips bookmark in place on the shared response object; the icon is not
                        // redrawn here and keeps following itemData.isCollect until the row is
                        // bound again.
                        vo.bookmark = !(vo.bookmark == true)
                        // Only these five fields are copied into the CompetitionVo handed to the
                        // listener; no season id is set, so that field keeps the constructor's
                        // default.
                        val responseVo = CollectResponse.CompetitionVo(
                            competitionId = vo.competitionId,
                            competitionLogo = vo.logo,
                            competitionName = vo.name,
                            countryName = vo.countryName,
                            categoryName = vo.categoryName
                        )
                        // Reports the opposite of the current state: a row whose isCollect is
                        // false or null passes true, and a collected row passes false.
                        listener?.onCollectLeagueClick(responseVo, position, !(itemData.isCollect == true))
                    }
                }
            }
            //跳转热门联赛
            vClickItem.setOnClickListener {
                // Opens the league with curSeasonId as its season.
                listener?.onLeagueClick(vo.competitionId, vo.curSeasonId, vo.logo, vo.name, isEdit)
            }
        }
    }

    inner class MyTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCollect: ImageView = itemView.findViewById(R.id.ivCollect)
        private val ivTeam: ImageView = itemView.findViewById(R.id.ivTeam)
        private val tvTeam: TextView = itemView.findViewById(R.id.tvTeam)

        fun bindItem(context: Context, itemData: LeagueTeamManager, position: Int) {
            // Assumes every type 2 row carries a TeamResponse.Result; any other payload throws
            // ClassCastException.
            val vo = itemData.data as TeamResponse.Result
            ivCollect.isVisible = isEdit
            ivCollect.setImageResource(
                if (itemData.isCollect == true)
                    R.mipmap.home_sc_on
                else
                    R.mipmap.home_sc_off
            )
            tvTeam.text = vo.name
            Glide.with(context)
                .load(vo.teamLogo)
                .error(MatchUtils.getDefaultTeamRes())
                .into(ivTeam)
            //收藏操作(球队)
            ivCollect.setOnClickListener {
                if (System.currentTimeMillis() - clickInterval >= clickCollectTime) {
                    clickCollectTime = System.currentTimeMillis()
                    if (isEdit) {
                        // Passes the whole LeagueTeamManager row rather than its TeamResponse
                        // payload.
                        listener?.onCollectTeamClick(itemData, position)
                    }
                }
            }
        }
    }

    inner class AllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivArea: ImageView = itemView.findViewById(R.id.ivArea)
        private val tvArea: TextView = itemView.findViewById(R.id.tvArea)
        private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        private val rvList: RecyclerView = itemView.findViewById(R.id.rvList)

        fun bindItem(context: Context, itemData: LeagueTeamManager, position: Int) {
            // Binds type 4 country rows, which can expand into a nested list of their own sub
            // rows.
            val vo = itemData.data as AllCountryRegionResponse.Result
            tvArea.text = vo.name
            Glide.with(context)
                .load(vo.logo)
                .error(MatchUtils.getDefaultLeagueRes())
                .into(ivArea)
            //联赛
            if (itemData.subList.isNotEmpty() && itemData.isShowSub) {
                rvList.isVisible = true
                // A new sub adapter is built on every bind, so the nested list's edit mode and
                // listener come only from this adapter's current state.
                val subAdapter = LeagueTeamManagerSubAdapter(itemData.subList, context)
                rvList.adapter = subAdapter
                subAdapter.setEdit(isEdit)
                subAdapter.setListener(listener)
            } else {
                rvList.isVisible = false
            }
            itemView.setOnClickListener {
                // The flag flips before the empty check, so if the listener fills subList and the
                // row is rebound, it appears expanded.
                itemData.isShowSub = !itemData.isShowSub
                // With no sub rows the listener handles the country; otherwise only this row is
                // redrawn, which shows or hides the nested list through bindItem.
                if (itemData.subList.isEmpty())
                    listener?.onCountryClick(itemData, position)
                else
                    notifyItemChanged(position)
            }
            // The arrow follows isShowSub as it stood at bind time; the click handler above
            // changes it only through a rebind.
            ivArrow.setImageResource(
                if (itemData.isShowSub)
                    R.mipmap.home_jt_xia
                else
                    R.mipmap.home_jt_you
            )
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val vSeat: View = itemView.findViewById(R.id.vSeat)
    }

    inner class TitleExpandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val flExpand: View = itemView.findViewById(R.id.fl_expand)
        val ivExpand: ImageView = itemView.findViewById(R.id.iv_expand)
        val ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        val vClickItem: View = itemView.findViewById(R.id.vClickItem)
    }

    inner class SeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Type codes: 1 my league, 2 my team, 6 hot league, 11 and 22 collapsible titles, 3 and 5
         * plain titles, 4 country; onBindViewHolder uses the same mapping for its casts.
         */
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_league, parent, false)
                MyLeagueViewHolder(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_my_team, parent, false)
                MyTeamViewHolder(view)
            }
            // Hot leagues reuse the my-league layout but also look up vClickItem in it.
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_league, parent, false)
                HotLeagueViewHolder(view)
            }
            //可折叠标题
            11, 22 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_league_team_title1, parent, false)
                TitleExpandViewHolder(view)
            }
            3, 5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_league_team_title, parent, false)
                TitleViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_league_team_all_league, parent, false)
                AllViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_seat_view, parent, false)
                SeatViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // find returns the first title of each type, and only that title decides whether rows are
        // hidden.
        val titleChina = items.find { it.type == 11 }
        val titleAllCountry = items.find { it.type == 22 }
        val subTitleChina = items.count { it.type == 1 }
        val subTitleAllCountry = items.count { it.type == 2 }
        var size = items.size
        //收起时不计我的联赛
        if (titleChina != null) {
            if (!titleChina.isShowSub)
                // Example: 10 items with a collapsed type 11 title, three type 1 rows and an
                // expanded type 22 title give 10 - 3 = 7.
                size -= subTitleChina
        }
        //收起时不计我的球队
        if (titleAllCountry != null) {
            if (!titleAllCountry.isShowSub)
                size -= subTitleAllCountry
        }
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleChina = items.find { it.type == 11 }
        val titleAllCountry = items.find { it.type == 22 }
        // Filters a copy, so removeIf never changes items itself.
        val arrayList = items.toMutableList()
        //收起时隐藏我的联赛
        if (titleChina != null) {
            if (!titleChina.isShowSub) {
                arrayList.removeIf { it.type == 1 }
            }
        }
        //收起时隐藏我的球队
        if (titleAllCountry != null) {
            if (!titleAllCountry.isShowSub) {
                arrayList.removeIf { it.type == 2 }
            }
        }
        // position indexes the filtered copy, matching getItemCount and getItemViewType only while
        // all three use the same filter. The holders and the listener receive this same position,
        // not an index into items.
        val itemData = arrayList[position]
        when (itemData.type) {
            1 -> {
                (holder as MyLeagueViewHolder).bindItem(itemData, position)
            }
            2 -> {
                (holder as MyTeamViewHolder).bindItem(context, itemData, position)
            }
            6 -> {
                (holder as HotLeagueViewHolder).bindItem(context, itemData, position)
            }
            11, 22 -> {
                // Dispatches by the row's own type, so the cast is valid only if getItemViewType
                // gave this holder's type for the same position.
                setTitleView(holder as TitleExpandViewHolder, itemData)
            }
            3, 5 -> {
                setTitleView(holder as TitleViewHolder, itemData)
            }
            4 -> {
                (holder as AllViewHolder).bindItem(context, itemData, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val titleChina = items.find { it.type == 11 }
        val titleAllCountry = items.find { it.type == 22 }
        val arrayList = items.toMutableList()
        //收起时隐藏我的联赛
        if (titleChina != null) {
            if (!titleChina.isShowSub) {
                arrayList.removeIf { it.type == 1 }
            }
        }
        //收起时隐藏我的球队
        if (titleAllCountry != null) {
            if (!titleAllCountry.isShowSub) {
                arrayList.removeIf { it.type == 2 }
            }
        }
        // Returns the raw type code, which onCreateViewHolder maps to a layout.
        return arrayList[position].type
    }

    /**
     * Binds collapsible titles: the expand area toggles the section, and the rest of the title
     * goes to onTitleClick.
     */
    private fun setTitleView(view: TitleExpandViewHolder, data: LeagueTeamManager) {
        view.tvTitle.text = data.name
        // resId is passed straight to setImageResource, so every type 11 and 22 row needs a valid
        // drawable id.
        view.ivLogo.setImageResource(data.resId)
        view.ivExpand.setImageResource(
            if (data.isShowSub)
                R.mipmap.home_jt_xia
            else
                R.mipmap.home_jt_shang
        )
        view.flExpand.setOnClickListener {
            data.isShowSub = !data.isShowSub
            // The whole list is refreshed because collapsing changes getItemCount and shifts every
            // later position.
            notifyDataSetChanged()
        }
        view.vClickItem.setOnClickListener {
            listener?.onTitleClick(data)
        }
    }

    private fun setTitleView(view: TitleViewHolder, data: LeagueTeamManager) {
        view.tvTitle.text = data.name
        // The seat view shows only under type 5 titles and stays hidden for type 3.
        view.vSeat.isVisible = data.type == 5
    }
}
