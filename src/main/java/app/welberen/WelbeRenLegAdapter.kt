/*
 * Shows one plan's legs as rows. The constructor's list is submitted at once. Each bind fills the
 * selection, teams, competition, company, start time and odds, and puts one shared missing-value
 * string in place of absent fields. Each row root is bound to its leg and the listener, and
 * recycling clears that pair.
 */
package app.welberen

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import util.bind
import app.dravaren.BetSelectionFormatter
import app.debugtools.ReceiverInvoker
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemWelbeRenBetLegBinding
import androidx.core.content.ContextCompat
import java.time.ZoneId

/**
 * 方案比赛行列表适配器。
 */
internal class WelbeRenLegAdapter(
    legs: List<WelbeRenLeg>,
    private val legListener: ReceiverInvoker
) : ListAdapter<WelbeRenLeg, WelbeRenLegViewHolder>(PlanItemDiffCallback.LEG_DIFF) {
    init {
        // Submitting in init fills the rows with no further call; ListAdapter diffs any later list
        // against this one with LEG_DIFF.
        submitList(legs)
    }

    /**
     * 创建单行方案比赛的视图
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelbeRenLegViewHolder {
        val binding = ItemWelbeRenBetLegBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WelbeRenLegViewHolder(binding)
    }

    /**
     * 绑定方案比赛行内容
     */
    override fun onBindViewHolder(holder: WelbeRenLegViewHolder, position: Int) {
        val leg = getItem(position)
        holder.binding.root.bind(leg, legListener)
        val binding = holder.binding
        val missing = binding.root.context.getString(R.string.follow_plan_missing_value)
        binding.tvSelection.text = BetSelectionFormatter.format(leg.playName, leg.selectionName ?: missing)
        val homeTeam = leg.homeTeamName ?: missing
        val awayTeam = leg.awayTeamName ?: missing
        val teamsText = binding.tvTeams.context.getString(R.string.follow_plan_match_teams, homeTeam, awayTeam)
        // The span range assumes the formatted text starts with the home name and ends with the
        // away name. For a text of "A vs B" with names "A" and "B", it covers indices 1 to 5.
        val spannable = SpannableString(teamsText)
        // 主客队名称之间的文字着白色
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.tvTeams.context, R.color.white)), homeTeam.length, teamsText.length - awayTeam.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTeams.text = spannable
        binding.tvCompetition.text = leg.competitionName.orEmpty()
        // A null or blank name hides the view instead of showing the missing-value text.
        binding.tvCompetition.isVisible = !leg.competitionName.isNullOrBlank()
        binding.tvCompany.text = leg.companyName.orEmpty()
        binding.tvCompany.isVisible = !leg.companyName.isNullOrBlank()
        // The match time is formatted in the device's zone, and a null result falls back to the
        // missing-value text.
        binding.tvStartTime.text = binding.root.context.getString(R.string.follow_plan_start_time_format, binding.root.context.getString(R.string.str_bet_start_time), WelbeRenDates.formatter(leg.matchTime, false, ZoneId.systemDefault()) ?: missing)
        // toPlainString avoids scientific notation, e.g. 1.5E+1 shows as 15.
        binding.tvOdds.text = leg.odds?.toPlainString() ?: missing
    }

    /**
     * 在回收复用时解绑点击监听器
     */
    override fun onViewRecycled(holder: WelbeRenLegViewHolder) {
        // Clearing the pair before reuse leaves a recycled view with no leg or listener until
        // onBindViewHolder sets them again.
        holder.binding.root.bind(null, null)
        super.onViewRecycled(holder)
    }
}
