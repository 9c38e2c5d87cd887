package com.tt.tosport.ui.matchdetail.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemMsgMatchHistoryNewBinding
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class MsgListingAdapter(
    val onMsgListener: OnMsgListener?,
    private val leagueId: String,
    private val nameZd: String,
    private val nameKd: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks to the host screen. A null listener hides the history detail button.
     */
    interface OnMsgListener {
        fun onTextCopy(v: View, text: String)
        fun onLinkClick(url: String)
        fun onDetailClick(leagueId: String)
    }

    /**
     * Binds a match-statistics message: both teams' flags and names, a nested list of event rows,
     * and a link to the match detail screen.
     */
    inner class ViewHolderMatchEventStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val imgFrom: ImageView = itemView.findViewById(R.id.imgFrom)
            val imgTo: ImageView = itemView.findViewById(R.id.imgTo)
            val tvFrom: TextView = itemView.findViewById(R.id.txtFrom)
            val tvTo: TextView = itemView.findViewById(R.id.txtTo)
            val txtDetail: TextView = itemView.findViewById(R.id.txtDetail)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            val eventList = mutableListOf<MutableList<String>>()
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            Glide.with(itemView.context).load(message.statisticsEvent.homeFlag)
                .into(imgFrom)
            Glide.with(itemView.context).load(message.statisticsEvent.awayFlag)
                .into(imgTo)
            tvFrom.text = message.statisticsEvent.homeName
            tvTo.text = message.statisticsEvent.awayName
            // The detail rows are copied into a fresh list, so each bind gives the inner adapter
            // its own list.
            message.statisticsEvent.detailList.forEach { list ->
                eventList.add(list)
            }
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchEventStatisticListingAdapter(eventList)
            txtDetail.setOnClickListener {
                // With no leagueId, the detail link does nothing.
                if (leagueId.isEmpty()) return@setOnClickListener
                val context = itemView.context
                val intent = Intent(itemView.context, MatchDetailActivity::class.java)
                intent.putExtra("match_id", message.statisticsEvent.matchId)
                intent.putExtra("leagueId", leagueId)
                intent.putExtra("teamNames", leagueId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Binds a match-history message: a list filtered by same league and/or same home-away pairing,
     * with win/draw/loss and goal summaries for nameZd and nameKd.
     */
    inner class ViewHolderMatchHistory(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding by lazy {
            // The binding is resolved lazily from the include inside this item, once per holder.
            ItemMsgMatchHistoryNewBinding.bind(itemView.rootView.findViewById(R.id.includeMatchHistory))
        }
        private var commonLeague = false
        private var commonHomeAway = false
        val filterDataList = mutableListOf<MessageStream.TeamMatch>()
        val dataList = mutableListOf<MessageStream.TeamMatch>()
        /**
         * One adapter per holder, reused across binds. The team name and league are pushed into it
         * on each bind.
         */
        private var historyAdapter: MatchHistoryListingAdapterNew =
            MatchHistoryListingAdapterNew("", "",filterDataList)

        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            val fShowDetail = binding.fShowDetail
            // The detail button is hidden when there is no listener to receive its click.
            fShowDetail.visibility = if (onMsgListener == null) View.GONE else View.VISIBLE
            historyAdapter.setNameZd(nameZd)
            historyAdapter.setLeagueId(leagueId)

            // Both checkbox listeners are reattached on every bind, but the commonLeague and
            // commonHomeAway flags live on the holder and are not reset, so a recycled holder
            // keeps its previous filter state.
            binding.cbSmatch.setOnCheckedChangeListener { _, isChecked ->
                if (!commonLeague && !commonHomeAway) {
                    filterDataList.clear()
                    filterDataList.addAll(historyAdapter.getArrPlayerStat())
                }
                commonLeague = isChecked
                // The filter is applied to the snapshot from either listener, so toggling one box
                // keeps the other's effect.
                val tempList = getCurrentList(filterDataList)
                historyAdapter.updateData(tempList)
                binding.noData.visibility = View.GONE
                binding.noData.visibility =
                    if (tempList.size <= 0) View.VISIBLE else View.GONE
                showHistoryData()
                if (isChecked) {
                    binding.cbSmatch.setTextColor(itemView.context.getColor(R.color.colorMain))
                    binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSmatch.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.colorMain_20
                        )
                    binding.cbSmatch.backgroundTintMode = PorterDuff.Mode.SCREEN
                } else {
                    binding.cbSmatch.setTextColor(itemView.context.getColor(R.color.white_60))
                    binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSmatch.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.white_4
                        )
                    binding.cbSmatch.backgroundTintMode = PorterDuff.Mode.SCREEN
                }
            }
            binding.cbSHomeaway.setOnCheckedChangeListener { _, isChecked ->
                if (!commonLeague && !commonHomeAway) {
                    // Same snapshot rule as the league checkbox: it is refreshed only while no
                    // filter is active.
                    filterDataList.clear()
                    filterDataList.addAll(historyAdapter.getArrPlayerStat())
                }
                commonHomeAway = isChecked
                val tempList = getCurrentList(filterDataList)
                historyAdapter.updateData(tempList)
                binding.noData.visibility = View.GONE
                binding.noData.visibility =
                    if (tempList.size > 0) View.GONE else View.VISIBLE
                showHistoryData()
                if (isChecked) {
                    binding.cbSHomeaway.setTextColor(itemView.context.getColor(R.color.colorMain))
                    binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSHomeaway.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.colorMain_20
                        )
                    binding.cbSHomeaway.backgroundTintMode = PorterDuff.Mode.SCREEN
                } else {
                    binding.cbSHomeaway.setTextColor(itemView.context.getColor(R.color.white_60))
                    binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSHomeaway.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.white_4
                        )
                    binding.cbSHomeaway.backgroundTintMode = PorterDuff.Mode.SCREEN
                }
            }
            fShowDetail.setOnClickListener {
                onMsgListener?.onDetailClick(leagueId)
            }
            binding.recyclerView.adapter = historyAdapter
            // dataList is replaced only when the message has matches. Otherwise the old dataList
            // is kept and only the snapshot is cleared.
            if (message.matchHistory.list.isNotEmpty()) {
                dataList.clear()
                filterDataList.clear()
                dataList.addAll(message.matchHistory.list)
                // filterDataList keeps the full filtered list, while the adapter gets at most 10
                // rows. With 14 matches, 14 stay in filterDataList and 10 are shown.
                filterDataList.addAll(getCurrentList())
                val tempList = getCurrentList()
                historyAdapter.updateData(
                    if (tempList.size > 10) tempList.subList(0, 10) else tempList
                )
                binding.noData.visibility =
                    if (tempList.size <= 0) View.VISIBLE else View.GONE
            } else {
                filterDataList.clear()
                historyAdapter.notifyDataSetChanged()
                binding.noData.visibility = View.VISIBLE
            }
            showHistoryData()
        }

        @SuppressLint("SetTextI18n")
        private fun showHistoryData() {
            var totalM = 0

            var totalValidZd = 0
            var totalValidKd = 0

            var totalWinZd = 0
            var totalWinKd = 0

            var totalDraw = 0

            // Goal totals are floats so the average keeps its fraction instead of truncating.
            var totalGoalZd = 0f
            var totalGoalKd = 0f
            var rateWin: Float
            var rateLose: Float

            // All statistics come from the rows the adapter currently holds, so they follow the
            // active filters and the 10-row cap.
            historyAdapter.getArrPlayerStat().forEach { model ->

                totalM++

                if (model.homeName == nameZd) {
                    totalValidZd++
                    totalGoalZd += model.homeScore
                    if (model.homeScore > model.awayScore)
                        totalWinZd++

                } else if (model.awayName == nameZd) {
                    totalValidZd++
                    totalGoalZd += model.awayScore
                    if (model.homeScore < model.awayScore)
                        totalWinZd++
                }
                if (model.homeName == nameKd) {
                    totalValidKd++
                    totalGoalKd += model.homeScore
                    if (model.homeScore > model.awayScore)
                        totalWinKd++

                } else if (model.awayName == nameKd) {
                    totalValidKd++
                    totalGoalKd += model.awayScore
                    if (model.homeScore < model.awayScore)
                        totalWinKd++
                }

                // Draws are counted for every row, whichever teams played.
                if (model.homeScore == model.awayScore) {
                    totalDraw++
                }
            }
            if (totalM > 0) {
                binding.tvWinRate.text =
                    String.format("%.0f%%", (totalWinZd.toFloat() / totalValidZd) * 100)
                        .replace(",", ".")
                binding.tvLoseRate.text =
                    String.format("%.0f%%", (totalWinKd.toFloat() / totalValidKd) * 100)
                        .replace(",", ".")

                binding.tvDrawRate.text =
                    String.format("%.0f%%", (totalDraw.toFloat() / totalM) * 100)
                        .replace(",", ".")
            } else {
                binding.tvWinRate.text = "0%"
                binding.tvLoseRate.text = "0%"
                binding.tvDrawRate.text = "0%"
            }
            // Average goals per match played. With 7 goals over 5 matches, rateWin is 1.4, shown
            // as "1.4".
            if (totalValidZd > 0) {
                rateWin = totalGoalZd / totalValidZd
            } else {
                rateWin = 0.0f
            }
            if (totalValidKd > 0) {
                rateLose = totalGoalKd / totalValidKd
            } else {
                rateLose = 0.0f
            }

            val home1GoalZq = java.lang.String.format("%.1f", rateWin).replace(",", ".")
            val home1GoalKq = java.lang.String.format("%.1f", rateLose).replace(",", ".")
            binding.tvAver.text =
                itemView.context.getString(R.string.str_average_goals, home1GoalZq, home1GoalKq)
            binding.tvHistoryTitle.text =
                itemView.context.getString(R.string.str_match_history) + "($totalM)"

            val strWin =
                SpannableString(
                    itemView.context.getString(
                        R.string.s_chat_history_win,
                        totalWinZd
                    )
                )
            // The span covers only the leading digits, which assumes the formatted string starts
            // with the count. For 12 wins, it styles the first 2 characters at 14dp; the true flag
            // means the size is in dp.
            strWin.setSpan(StyleSpan(Typeface.NORMAL), 0, totalWinZd.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            strWin.setSpan(AbsoluteSizeSpan(14, true), 0, totalWinZd.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvWin.text = strWin
            val strDraw =
                SpannableString(
                    itemView.context.getString(
                        R.string.s_chat_history_draw,
                        totalDraw
                    )
                )

            strDraw.setSpan(StyleSpan(Typeface.NORMAL), 0, totalDraw.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            strDraw.setSpan(AbsoluteSizeSpan(14, true), 0, totalDraw.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvDraw.text = strDraw
            // The loss count is every row that is neither a nameZd win nor a draw. With 10 rows, 4
            // wins and 3 draws, it shows 3. Rows without nameZd also land here.
            val strLose =
                SpannableString(
                    itemView.context.getString(
                        R.string.s_chat_history_win,
                        totalM - totalWinZd - totalDraw
                    )
                )
            strLose.setSpan(StyleSpan(Typeface.NORMAL), 0, (totalM - totalWinZd - totalDraw).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            strLose.setSpan(AbsoluteSizeSpan(14, true), 0, (totalM - totalWinZd - totalDraw).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvLose.text = strLose
        }

        /**
         * 获得当前列表
         * */
        private fun getCurrentList(data: MutableList<MessageStream.TeamMatch> = dataList): MutableList<MessageStream.TeamMatch> {
            // An empty leagueId matches only matches whose leagueId is "0".
            val id = if (leagueId.isEmpty()) "0" else leagueId
            // Both filters together need the exact home/away pairing (nameZd at home, nameKd away)
            // in the same league. Reversed fixtures are excluded.
            return if (commonLeague && commonHomeAway) { //同赛&&主客同
                val tempList = mutableListOf<MessageStream.TeamMatch>()
                data.forEach {
                    if (it.homeName == nameZd && it.awayName == nameKd && it.leagueId == id) {
                        tempList.add(it)
                    }
                }
                tempList
            } else if (commonLeague) { // 同赛
                val tempList = mutableListOf<MessageStream.TeamMatch>()
                data.forEach {
                    if (it.leagueId == id) {
                        tempList.add(it)
                    }
                }
                tempList
            } else if (commonHomeAway) { // 主客同
                val tempList = mutableListOf<MessageStream.TeamMatch>()
                data.forEach {
                    if (it.homeName == nameZd && it.awayName == nameKd) {
                        tempList.add(it)
                    }
                }
                tempList
            } else data.toMutableList()
        }
    }
}
