package com.tt.tosport.ui.matchdetail.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.response.RankResult
import app.network.AppConfig as Constant
import com.tt.tosport.util.DateTimeUtils
import com.tt.tosport.util.DensityUtils
import com.tt.tosport.util.MatchUtils
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme

/**
 * Renders a mixed list of message payloads, one holder kind per payload type. leagueId is passed
 * through only to the match-detail launch, and the listener only to the nested match-result
 * adapter.
 */
class MsgListingAdapter(
    private val arrPayout: ArrayList<Message.Payload>,
    private val onMatchResultListener: MatchResultListingAdapter.OnMatchResultListener,
    private val leagueId : String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any read; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Each payload's payloadId is used directly as its view type, so payloads with the same id
     * always share one holder kind.
     */
    override fun getItemViewType(position: Int): Int = arrPayout[position].payloadId

    override fun getItemCount(): Int = arrPayout.size

    /**
     * 球队阵型
     */
    inner class ViewHolderMatchLineUp(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val txtHost = itemView.findViewById<TextView>(R.id.txtHost)
            val txtAway = itemView.findViewById<TextView>(R.id.txtAway)
            val txtLineUp = itemView.findViewById<TextView>(R.id.txtLineUp)
            val txtWeather = itemView.findViewById<TextView>(R.id.txtWeather)
            val txtDetail = itemView.findViewById<TextView>(R.id.txtDetail)
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val imgTeam = itemView.findViewById<ImageView>(R.id.imgTeam)
            val ivLinUpBg = itemView.findViewById<ImageView>(R.id.ivLinUpBg)
            val conParent = itemView.findViewById<ConstraintLayout>(R.id.conParent)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            txtLineUp.text = message.lineup.homeFormation
            Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)
            // Binding starts on the home lineup, matching the state the host tab's click produces.
            createZdPlayerLayout2(message.lineup.zdLineUps,conParent,ivLinUpBg)
            txtHost.setOnClickListener {
                txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtHost.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context,R.color.colorGreenMain)
                // SCREEN blends the tint over the white rounded shape instead of replacing it.
                txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN
                // Resource id 0 removes the other tab's background, so only the tapped tab keeps
                // the highlighted shape.
                txtAway.setBackgroundResource(0)
                createZdPlayerLayout2(message.lineup.zdLineUps,conParent,ivLinUpBg)
                txtLineUp.text = message.lineup.homeFormation
                Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)
            }
            txtAway.setOnClickListener {
                txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtAway.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context,R.color.colorMain)
                txtAway.backgroundTintMode = PorterDuff.Mode.SCREEN
                // Clearing the host tab mirrors the host handler, so exactly one tab is
                // highlighted after any tap.
                txtHost.setBackgroundResource(0)
                txtLineUp.text = message.lineup.awayFormation
                Glide.with(itemView.context).load(message.lineup.kdImgName).into(imgTeam)
                createKdPlayerLayout2(message.lineup.kdLineUps,conParent,ivLinUpBg)
            }
            txtDetail.setOnClickListener {
                // Entries 8, 6 and 7 of positionPlayer must exist and be Strings. A shorter list
                // or another type throws when the button is tapped.
                MatchUtils.startMatchDetailActivity(itemView.context,message.positionPlayer[8] as String,
                    message.positionPlayer[6] as String,message.positionPlayer[7] as String,leagueId)
            }

        }
    }

    /**
     * 球队数据
     */
    inner class ViewHolderMatchPlayerStat(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // Only lists with more than five entries get the flag, set on the sixth entry (index
            // 5). The nested adapter receives the same list, so the flag is seen there and stays
            // set on later binds. The cast throws if that entry is not a PlayerStat.
            if (message.playerStat.size > 5) {
                (message.playerStat[5] as MessageStream.PlayerStat).isExpand = true
            }

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new layout manager and adapter are attached on every bind, so the nested list
            // always reflects the current payload.
            recyclerView.adapter = MatchPlayerStatListingAdapter(message.playerStat)
        }
    }

    /**
     * 积分排名
     */
    inner class ViewHolderMatchRank(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // As with player stats, index 5 is flagged only when the list has more than five
            // entries; a non-Result element makes the cast throw.
            if (message.rank.size > 5) {
                (message.rank[5] as RankResult.Result).isExpand = true
            }

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchRankListingAdapter(message.rank)
        }
    }


    /**
     * 比赛结果
     */
    inner class ViewHolderMatchResult(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // Index 5 is flagged only when there are more than five results; a non-GameModel
            // element makes the cast throw.
            if (message.gameResultModel.size >5){
                (message.gameResultModel[5] as MatchResult.GameModel).isExpand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchResultListingAdapter(message.gameResultModel,onMatchResultListener)
        }
    }


    /**
     * 球员统计
     */
    inner class ViewHolderMatchStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val txtGoal = itemView.findViewById<TextView>(R.id.txtGoal)
            val txtAssist = itemView.findViewById<TextView>(R.id.txtAssist)
            val txtAverageAtk = itemView.findViewById<TextView>(R.id.txtAverageAtk)
            val txtAverageAtkOnTarget = itemView.findViewById<TextView>(R.id.txtAverageAtkOnTarget)
            val txtPassRate = itemView.findViewById<TextView>(R.id.txtPassRate)
            val txtSuccessPassRate = itemView.findViewById<TextView>(R.id.txtSuccessPassRate)
            val txtKeyPassRate = itemView.findViewById<TextView>(R.id.txtKeyPassRate)
            val txtMistake = itemView.findViewById<TextView>(R.id.txtMistake)
            val txtTackle = itemView.findViewById<TextView>(R.id.txtTackle)
            val txtBlock = itemView.findViewById<TextView>(R.id.txtBlock)
            val txtResolve = itemView.findViewById<TextView>(R.id.txtResolve)
            val txtFoul = itemView.findViewById<TextView>(R.id.txtFoul)
            val txtYellow = itemView.findViewById<TextView>(R.id.txtYellow)
            val txtRed = itemView.findViewById<TextView>(R.id.txtRed)

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )

            txtGoal.text = message.statistics.goals.toString()
            txtAssist.text =  message.statistics.penaltyGoals.toString()
            txtAverageAtk.text = message.statistics.shots
            txtAverageAtkOnTarget.text = message.statistics.shotsTarget
            txtPassRate.text = message.statistics.passSuc.toString()
            txtSuccessPassRate.text =  message.statistics.passSucRate
            txtKeyPassRate.text =  message.statistics.keyPass.toString()
            txtMistake.text =  message.statistics.turnOver.toString()
            txtTackle.text =  message.statistics.tackle.toString()
            txtBlock.text = message.statistics.interception.toString()
            txtResolve.text =  message.statistics.clearance.toString()
            txtFoul.text = message.statistics.fouls.toString()
            txtYellow.text =  message.statistics.yellow.toString()
            txtRed.text =  message.statistics.red.toString()
        }
    }


    inner class ViewHolderPending(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(result: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            // show the time only for the first message or after a gap of more than five minutes
            val pos = position
            // The first row has no predecessor, so its time is always shown.
            if (pos == 0) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                // 5 * 60 * 1000 = 300,000, so a gap of 300,001 shows the time and a gap of exactly
                // 300,000 does not. The previous entry is compared whatever its payload type.
                if (result.timestamp - arrPayout[pos - 1].timestamp > 5 * 60 * 1000) {
                    tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                    tvTime.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class ViewHolderPrediction(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg = itemView.findViewById<TextView>(R.id.txtMsg)
        private val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        fun bindItems(result: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            // If the avatar fails to load, the default avatar drawable is shown in its place.
            Glide.with(itemView.context).load(Constant.AVATAR_ID)
                .error(R.drawable.svg_default_avatar2).into(imgAvatar)
            val tableTheme =
                TableTheme.buildWithDefaults(itemView.context)
                    .tableBorderColor(
                        itemView.context.resources.getColor(
                            R.color.table_border,
                            null
                        )
                    )
                    .tableCellPadding(DensityUtils.dpToPxInt(itemView.context, 6f)).build()
            Markwon.builder(itemView.context).usePlugin(CorePlugin.create())
                .usePlugin(TablePlugin.create(tableTheme)).build()
                .setMarkdown(txtMsg, result.msg.replace("##", "###"))

            // show the time only for the first message or after a gap of more than five minutes
            val pos = position
            // The first row always shows its time because there is no earlier entry to compare
            // with.
            if (pos == 0) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                // Same five-minute rule as the pending holder: 300,000 is the threshold and only a
                // strictly larger gap shows the time.
                if (result.timestamp - arrPayout[pos - 1].timestamp > 5 * 60 * 1000) {
                    tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                    tvTime.visibility = View.VISIBLE
                }
            }
        }
    }
}
