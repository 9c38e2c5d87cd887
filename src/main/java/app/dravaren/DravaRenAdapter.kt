/*
 * Drives a bet-cart list that shows the same bets in two ways. In edit (single) mode, rows come
 * from betList and each row takes its own stake through an inline keypad. Otherwise rows come from
 * editBetList, copies of those bets that the user checks for a combined bet. updateData takes
 * server data and carries old odds, stakes and checks across by id before it replaces both lists.
 * Most changes end by calling dataSetChangeListener with the shown list, the mode and the row that
 * caused it, or -1 when no single row did.
 */
package app.dravaren

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import app.network.OddsViewHelper
import app.ui.click.SeatViewHolder
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemDravaRenBinding
import com.tt.tosport.databinding.ItemDravaRenEmptyBinding
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.util.Date

/**
 * The listeners are only invoked from here: the title updater after list, mode, check or stake
 * changes, amountListener from a row's delete button, and editListener when a row's keypad opens.
 */
class DravaRenAdapter(
    private val betViewModel: GlobalBetViewModel,
    private val dataSetChangeListener: BetCartTitleUpdater,
    private val clickListener: BetCartActionLambda?,
    private val amountListener: BetCartRemoveHandler?,
    private val editListener: DravaRenStateHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the emptiness of this list decides whether the single placeholder row is shown, and
     * that holds in combo mode too.
     */
    var betList: List<OddsResponse.BetInfo> = emptyList()
    /**
     * Starts in edit mode; switching through setEditMode is what runs the stake and check resets.
     */
    var editMode = true

    /** 當前選中輸入金額的盤口 position（同時單選） */
    var selectedPosition = -1

    /** 非編輯模式時顯示的盤口列表 */
    var editBetList: Any = emptyList<OddsResponse.BetInfo>()

    /** 取得當前應顯示的盤口列表 */
    @Suppress("UNCHECKED_CAST")
    fun getCurrentBetList(): List<OddsResponse.BetInfo> =
        if (editMode) betList else editBetList as List<OddsResponse.BetInfo>

    /**
     * 切換編輯/完成模式。
     * @return 模式是否真的發生改變
     */
    fun setEditMode(enabled: Boolean): Boolean {
        // Asking for the current mode returns false and leaves stakes, checks and the open keypad
        // untouched.
        if (editMode == enabled) return false

        // Stakes in both lists go to zero, so a stake typed in one mode never shows up in the
        // other.
        for (item in betList) item.setBetAmount("0")
        @Suppress("UNCHECKED_CAST")
        val editItems = editBetList as List<OddsResponse.BetInfo>
        for (item in editItems) item.setBetAmount("0")

        // 退出編輯模式時，勾選每場比賽的第一個盤口（排除錯誤者），最多 10 個
        if (!enabled) editItems.distinctBy { it.getMatchId() }.filter { !it.isError() }.take(10).forEach {
            it.setChecked(true)
        }
        // An open keypad position would point into the other list, so it is closed.
        selectedPosition = -1

        editMode = enabled

        notifyDataSetChanged()
        dataSetChangeListener.invoke(getCurrentBetList(), enabled, -1)
        return true
    }

    /**
     * An empty betList gives one row of type 0, the placeholder; otherwise there is one type-1 row
     * per bet.
     */
    override fun getItemCount() = if (betList.isEmpty()) 1 else betList.size
    override fun getItemViewType(position: Int) = if (betList.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ItemDravaRenEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SeatViewHolder(binding.root)
        } else {
            val binding = ItemDravaRenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BetPopupHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder has nothing to bind.
        if (holder !is BetPopupHolder || getCurrentBetList().isEmpty()) return
        val list = getCurrentBetList()
        val betInfo = list[position]
        holder.betInfo = betInfo
        holder.adapter = this

        val binding = holder.binding

        if (editMode) {
            binding.ivCheck.visibility = View.GONE
            // In edit mode, tapping a row's header closes whichever keypad is open.
            binding.clTop.setOnClickListener { clearSelectedPosition() }
        } else {
            binding.ivCheck.visibility = if (betInfo.isError()) View.GONE else View.VISIBLE
            binding.ivCheck.setImageResource(if (betInfo.isChecked()) R.mipmap.ic_bet_car_select else R.mipmap.ic_bet_car_unselect)
            // In combo mode, tapping the header toggles the check, redraws this row and reports
            // its position to the title updater.
            binding.clTop.setOnClickListener {
                betInfo.setChecked(!betInfo.isChecked())
                notifyItemChanged(position)
                dataSetChangeListener.invoke(list, editMode, position)
            }
        }

        BetViewHelper.setOddsTypeText(binding.tvBetSide, betInfo.getOddsType(), betInfo.getSportsType(), betInfo.getOddsTypeDisplayName())
        // The left part is read back from the TextView before bindBetTypeLabel overwrites the same
        // view, so these calls must stay in this order.
        val leftPart = binding.tvBetSide.text.toString()
        BetViewHelper.bindBetTypeLabel(
            binding.tvBetSide, binding.ivType,
            betInfo.getSportsType(), betInfo.getOddsType(), betInfo.getTeamBetSide(), betInfo.getNewTeamBetSide(),
            betInfo.getHomeName(), betInfo.getAwayName(), betInfo.getSelectionLabel()
        )
        val rightPart = binding.tvBetSide.text.toString()
        val formattedText = BetSideFormatter.format(leftPart, rightPart)
        val spannableString = SpannableString(formattedText)
        val leftPrefix = leftPart.trim()
        val rightPrefix = rightPart.trim()
        if (leftPrefix.isNotEmpty() && rightPrefix.isNotEmpty()) {
            // Only one character is dimmed, at the trimmed left length plus one; a left part of 8
            // characters dims index 9.
            val splitIndex = leftPrefix.length + 1
            val color = ContextCompat.getColor(holder.itemView.context, R.color.white_30)
            spannableString.setSpan(ForegroundColorSpan(color), splitIndex, splitIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvBetSide.text = spannableString

        binding.tvMatchName.text = "${betInfo.getHomeName()} vs ${betInfo.getAwayName()}"
        binding.tvLeagueName.text = betInfo.getCompetitionName() ?: "-"
        // Match time is in seconds; a null time becomes 0 and shows the epoch.
        val matchTimeMillis = (betInfo.getMatchTime()?.toLong() ?: 0L) * 1000L
        binding.tvStartTime.text = binding.root.resources.getString(R.string.str_bet_start_time) + "：" + holder.dateFormat.format(Date(matchTimeMillis))
        binding.tvCompany.text = betInfo.getCompanyName() ?: ""

        if (betInfo.isError()) {
            binding.tvErrTips.visibility = View.VISIBLE
            binding.flOddsEdit.visibility = View.GONE
            binding.tvErrTips.text = betInfo.getErrorStr()
        } else {
            // The odds edit row shows only for valid bets in edit mode.
            binding.flOddsEdit.visibility = if (editMode) View.VISIBLE else View.GONE
            binding.tvErrTips.visibility = View.GONE
        }

        // One listener is shared by every child of the odds row.
        val oddsClickListener = PrepareSkippedResult(this, holder, position, betInfo)
        val oddsContainer = binding.llOddsEdit
        for (child in oddsContainer.children) child.setOnClickListener(oddsClickListener)
        binding.ivDel.setOnClickListener { amountListener?.invoke(betInfo) }

        // Only the selected row shows the keypad with its quick amount grid; both branches refresh
        // the shown stake.
        if (position == selectedPosition) {
            holder.showBetAmount(betInfo.getBetAmount())
            binding.flInput.visibility = View.VISIBLE
            val quickGrid = binding.flInput.findViewById<GridLayout>(R.id.grid_quick_amounts)
            BetViewHelper.bindQuickAmountButtons(binding.editAmount, quickGrid, betViewModel)
        } else {
            holder.showBetAmount(betInfo.getBetAmount())
            binding.flInput.visibility = View.GONE
        }

        // Old odds are struck through only when both values exist and their strings differ.
        if (betInfo.getOldOdds() != null && betInfo.getOdds() != null && betInfo.getOdds() != betInfo.getOldOdds()) {
            binding.tvX.visibility = View.VISIBLE
            binding.ivChangeOdds.visibility = View.VISIBLE
            binding.tvOldOdds.visibility = View.VISIBLE
            binding.vDel.visibility = View.VISIBLE
            binding.tvNewOdds.visibility = View.VISIBLE
            binding.tvX.text = "x"
            // Odds format follows AppConfig.oddsType: 1 is eu, 2 is hk, 3 is us, and anything else
            // is fr.
            binding.tvNewOdds.text = when (AppConfig.oddsType) {
                1 -> betInfo.getOddsMap()?.getEu()
                2 -> betInfo.getOddsMap()?.getHk()
                3 -> betInfo.getOddsMap()?.getUs()
                else -> betInfo.getOddsMap()?.getFr()
            } ?: "-"
            binding.tvOldOdds.text = when (AppConfig.oddsType) {
                1 -> betInfo.getOldOddsMap()?.getEu()
                2 -> betInfo.getOldOddsMap()?.getHk()
                3 -> betInfo.getOldOddsMap()?.getUs()
                else -> betInfo.getOldOddsMap()?.getFr()
            } ?: "-"
            // Null odds count as "0". Rising odds highlight the new value. Equal floats from
            // different strings, such as "1.50" and "1.5", take the else branch.
            if ((betInfo.getOdds() ?: "0").toFloat() > (betInfo.getOldOdds() ?: "0").toFloat()) {
                binding.tvOldOdds.setTextColor(OddsViewHelper.colorDown)
                binding.tvNewOdds.setTextColor(OddsViewHelper.colorHighlight)
            } else {
                binding.tvOldOdds.setTextColor(OddsViewHelper.colorHighlight)
                binding.tvNewOdds.setTextColor(OddsViewHelper.colorDown)
            }
        } else {
            binding.tvX.visibility = View.VISIBLE
            binding.ivChangeOdds.visibility = View.GONE
            binding.tvOldOdds.visibility = View.GONE
            binding.vDel.visibility = View.GONE
            binding.tvNewOdds.visibility = View.VISIBLE
            if (betInfo.getOddsMap() != null) {
                binding.tvX.text = "x"
                binding.tvNewOdds.text = when (AppConfig.oddsType) {
                    1 -> betInfo.getOddsMap()?.getEu()
                    2 -> betInfo.getOddsMap()?.getHk()
                    3 -> betInfo.getOddsMap()?.getUs()
                    else -> betInfo.getOddsMap()?.getFr()
                } ?: "-"
                binding.tvNewOdds.setTextColor(OddsViewHelper.colorHighlight)
            } else {
                // Without an odds map, the multiplier sign is blanked and a neutral dash is shown.
                binding.tvX.text = ""
                binding.tvNewOdds.text = "-"
                binding.tvNewOdds.setTextColor(OddsViewHelper.colorNeutral)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The payload is matched by identity, so only PAYLOAD_MARKER gives the amount-only
        // refresh. An out-of-range position falls through to a full bind.
        if (holder is BetPopupHolder && payloads.any { it === PAYLOAD_MARKER }) {
            if (position >= 0 && position < getCurrentBetList().size) {
                holder.showBetAmount(getCurrentBetList()[position].getBetAmount())
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /** The list shown now; single mode shows [betList], combo mode [editBetList]. */
    val items: List<OddsResponse.BetInfo> get() = getCurrentBetList()

    /** Single mode is the edit mode: each bet has its own stake. */
    val isSingleMode: Boolean get() = editMode

    /** A row's stake changed: the cart recomputes its labels. */
    fun onRowAmountChanged() = dataSetChangeListener.invoke(getCurrentBetList(), editMode, -1)

    /** A row's keypad opened: the cart scrolls to it. */
    fun onRowInputOpened(position: Int) {
        editListener?.invoke(position)
    }

    /**
     * Shows the cart's bets from the server. A bet whose odds changed keeps the odds it replaced
     * (shown struck through); stakes and combo checks carry over by id; combo mode works on copies.
     */
    fun updateData(newList: List<OddsResponse.BetInfo>) {
        // A selected row past the end of the new list would point at nothing, so the keypad
        // closes.
        if (selectedPosition >= newList.size) selectedPosition = -1
        newList.forEach { bet ->
            val old = betList.firstOrNull { it.id == bet.id }
            // If a bet's odds go from 1.85 to 1.95, oldOdds becomes 1.85. If the next update still
            // has 1.95, oldOdds stays 1.85. A bet with a new id gets null oldOdds in both
            // branches.
            if (bet.odds == old?.odds) {
                bet.oldOdds = old?.oldOdds
                bet.oldOddsMap = old?.oldOddsMap
            } else {
                bet.oldOdds = old?.odds
                bet.oldOddsMap = old?.oddsMap
            }
        }
        // Positive stakes from the previous bets are copied onto the new ones with the same id.
        syncBetAmounts(newList, betList)
        betList = newList
        @Suppress("UNCHECKED_CAST")
        val oldCombo = editBetList as List<OddsResponse.BetInfo>
        // Checks carry over by id onto fresh copies, so combo mode never changes the betList
        // objects.
        val checkedIds = oldCombo.filter { it.isChecked }.map { it.id }
        val combo = newList.map { it.copy(isChecked = checkedIds.contains(it.id)) }
        syncBetAmounts(combo, oldCombo)
        editBetList = combo
        notifyDataSetChanged()
        dataSetChangeListener.invoke(getCurrentBetList(), editMode, -1)
    }

    fun clearSelectedPosition() {
        val previousSelected = selectedPosition
        // -1 is outside the range, so with no keypad open this does nothing.
        if (previousSelected in 0 until getItemCount()) {
            selectedPosition = -1
            notifyItemChanged(previousSelected)
        }
    }

    companion object {
        /**
         * A private identity object, so it cannot equal any other payload.
         */
        val PAYLOAD_MARKER: Any = Any()

        /** The payload that refreshes only a row's amount. */
        val PAYLOAD_AMOUNT: Any get() = PAYLOAD_MARKER

        /**
         * Despite the names, amounts are read from target and written into source.
         */
        fun syncBetAmounts(source: List<OddsResponse.BetInfo>, target: List<OddsResponse.BetInfo>) {
            // Only stakes above zero are copied, with a null stake read as "0"; a source bet whose
            // id is not in target keeps its own amount.
            val activeEntries = target.filter { (it.getBetAmount() ?: "0").toFloat() > 0f }
                .map { Pair(it.getId(), it.getBetAmount()) }
            activeEntries.forEach { entry ->
                source.find { it.getId() == entry.first }?.setBetAmount(entry.second)
            }
        }
    }
}
