/*
 * Shows the bet slip as a RecyclerView list in either single or combo mode, with one placeholder
 * row when there is nothing to show. Two lists are kept: `list` for single bets and `comboList`,
 * which holds copies of the same entries with their own check flags and amounts. `getCurrentList`
 * picks between them by `isSingle`. `updateData` merges refreshed odds, keeps the previous odds to
 * show a change, carries positive bet amounts and checked ids over, then rebinds and calls
 * `dataSetChangeListener`. `mShowInputPosition` marks the one row whose amount panel is open; the
 * mode switch, removal and dismiss paths reset it.
 */
package com.tt.tosport.ui.matchdetail.bet

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemDravaRenBinding
import com.tt.tosport.databinding.ItemDravaRenEmptyBinding
import com.tt.tosport.response.OddsResponse
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  Description: 投注车adapter类
 */
class DravaRenAdapter(val betViewModel: GlobalBetViewModel,
                    var list: List<OddsResponse.BetInfo>,
                    var dataSetChangeListener: (List<OddsResponse.BetInfo>, isSingle: Boolean, position : Int) -> Unit,
                    var changeMoneyListener: () -> Unit,
                    var removeItemListener: (OddsResponse.BetInfo,adapter:DravaRenAdapter) -> Unit,
                    var changeInputListener: (position:Int) -> Unit,
                    var isSingle: Boolean = true,
                    var mShowInputPosition: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rebuilt in updateData through data-class `copy`, so combo check state and amounts live on
     * separate objects from `list`.
     */
    var comboList = emptyList<OddsResponse.BetInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes from getItemViewType only when the list is empty and selects the
        // placeholder layout.
        return if (viewType == 0) {
            val mBinding = ItemDravaRenEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EmptyViewHolder(mBinding)
        } else {
            val mBinding = ItemDravaRenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(mBinding)
        }
    }

    /**
     * An empty list still reports one row so the empty layout is shown; for example, 0 bets gives
     * a count of 1 and view type 0.
     */
    override fun getItemCount(): Int = if (list.isNotEmpty()) list.size else 1

    override fun getItemViewType(position: Int): Int {
        return if (list.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty holder has nothing to bind, and binding reads getCurrentList so combo mode
        // shows comboList entries.
        if (holder is ViewHolder && getCurrentList().isNotEmpty()) {
            holder.bindItem(getCurrentList(), position,this)
        }
    }

    class ViewHolder(val binding: ItemDravaRenBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder gets its own formatter, because SimpleDateFormat keeps mutable state.
         */
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

        /**
         * Kept so a rebind can detach the previous item's watcher; otherwise setText on a recycled
         * view would fire it against the old BetInfo.
         */
        private var amountWatcher: TextWatcher? = null

        fun bindItem(list: List<OddsResponse.BetInfo>, position: Int, adapter: DravaRenAdapter) {
            val info = list[position]
            //如果是单关，隐藏多关的选择框，并且点击事件不影响自己。
            if (adapter.isSingle) {
                binding.ivCheck.isVisible = false
                binding.clTop.setOnClickListener {
                    adapter.dismissInputView()
                }
            } else {
                // In combo mode an item in error hides its checkbox, and tapping it only forces it
                // unchecked, so it never joins the combo.
                binding.ivCheck.isVisible = !info.isError
                binding.ivCheck.setImageResource(if (info.isChecked) R.mipmap.ic_bet_car_select else R.mipmap.ic_bet_car_unselect)
                binding.clTop.setOnClickListener {
                    if (info.isError) {
                        info.isChecked = false
                        return@setOnClickListener
                    }
                    info.isChecked = !info.isChecked
                    binding.ivCheck.setImageResource(if (info.isChecked) R.mipmap.ic_bet_car_select else R.mipmap.ic_bet_car_unselect)
                    // The money callback runs first, then the data-set callback gets the whole
                    // list and this row's position.
                    adapter.changeMoneyListener()
                    adapter.dataSetChangeListener(list, adapter.isSingle,position)
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("bet_popup_combo_select_toggle_bet",null)
                }
            }
            BetUtils.oddType(binding.tvTypeName,info.oddsType,info.sportsType)
            BetUtils.betSide(binding.tvBetSide,binding.ivType,info.sportsType,info.oddsType,info.teamBetSide,info.newTeamBetSide,info.homeName,info.awayName)
            binding.tvMatchName.text = "${info.homeName} vs ${info.awayName}"
            binding.tvLeagueName.text = info.competitionName ?: "-"
            // matchTime holds seconds and is multiplied by 1000 for Date's milliseconds; a null
            // value becomes 0.
            binding.tvStartTime.text =
                binding.root.resources.getString(R.string.str_bet_start_time) +"："+ sdf.format(Date((info.matchTime?.toLong()
                    ?: 0L) * 1000L))
            binding.tvCompany.text = info.companyName
            if (info.isError) {
                binding.tvErrTips.isVisible = true
                binding.flOddsEdit.isVisible = false
                binding.tvErrTips.text = info.errorStr
            } else {
                // The odds edit area is only offered in single mode.
                binding.flOddsEdit.isVisible = adapter.isSingle
                binding.tvErrTips.isVisible = false
            }
            // Detached before setText below, so filling in the stored amount is not reported as
            // user input.
            amountWatcher?.let { binding.editAmount.removeTextChangedListener(it) }
            amountWatcher = null
            binding.editAmount.setText(info.betAmount ?: "0")
            // One listener instance is shared by every child of llOddsEdit.
            val oddsEditClickListener = DravaRenAdapterViewHolderBindItemOddsEditClickListenerClosure(adapter, this, position, info)
            binding.llOddsEdit.children.forEach { child ->
                child.setOnClickListener(oddsEditClickListener)
            }
            binding.ivDel.setOnClickListener {
                if(adapter.isSingle){
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("bet_popup_click_single_delete",null)
                }else if (!adapter.isSingle){
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("bet_popup_click_combo_delete",null)
                }
                adapter.removeItemListener(info, adapter)
            }
            //只有当前正在输入的位置显示输入框，其余隐藏
            if (position == adapter.mShowInputPosition) {
                binding.flInput.isVisible = true
                val layout = binding.flInput.findViewById<GridLayout>(R.id.grid_quick_amounts)
                BetUtils.initInputView(binding.editAmount, layout, adapter.betViewModel)
            } else {
                // Posted to the view's queue, so the reset text and the hidden panel are applied
                // after this bind returns.
                binding.editAmount.post {
                    binding.editAmount.setText(info.betAmount ?: "0")
                    binding.flInput.isVisible = false
                }
            }
            //输入框内容改变监听
            val watcher = DravaRenAdapterViewHolderBindItemClosure6(adapter, this, info)
            // Attached only after the synchronous setText, so only later edits reach it.
            amountWatcher = watcher
            binding.editAmount.addTextChangedListener(watcher)
            // The change display needs both odds and oldOdds; updateData fills oldOdds when a
            // refresh changes the odds.
            if (info.oldOdds != null && info.odds != null && info.odds != info.oldOdds) {
                //如果赔率变化了,显示X投注，箭头，原赔率，最新赔率,删除线
                binding.tvX.isVisible = true
                binding.ivChangeOdds.isVisible = true
                binding.tvOldOdds.isVisible = true
                binding.vDel.isVisible = true
                binding.tvNewOdds.isVisible = true

                binding.tvX.text = "x"
                binding.tvNewOdds.text = when (AppConfig.oddsType) {
                    //1.EU(欧洲)，2.HK(香港)，3.US(美国)，4.FR(法国)
                    1 -> {
                        info.oddsMap?.eu ?: "-"
                    }
                    2 -> {
                        info.oddsMap?.hk ?: "-"
                    }
                    3 -> {
                        info.oddsMap?.us ?: "-"
                    }
                    else -> {
                        info.oddsMap?.fr ?: "-"
                    }
                }
                binding.tvOldOdds.text = when (AppConfig.oddsType) {
                    //1.EU(欧洲)，2.HK(香港)，3.US(美国)，4.FR(法国)
                    1 -> {
                        info.oldOddsMap?.eu ?: "-"
                    }
                    2 -> {
                        info.oldOddsMap?.hk ?: "-"
                    }
                    3 -> {
                        info.oldOddsMap?.us ?: "-"
                    }
                    else -> {
                        info.oldOddsMap?.fr ?: "-"
                    }
                }
                // Both values are compared as floats, with null read as "0". For odds "1.95"
                // against oldOdds "1.80", the rise gives the old value lowerColor and the new one
                // defColor2; a drop swaps the colours.
                if ((info.odds
                        ?: "0").toFloat() > (info.oldOdds ?: "0").toFloat()
                ) {
                    binding.tvOldOdds.setTextColor(MatchUtils.lowerColor)
                    binding.tvNewOdds.setTextColor(MatchUtils.defColor2)
                } else {
                    binding.tvOldOdds.setTextColor(MatchUtils.defColor2)
                    binding.tvNewOdds.setTextColor(MatchUtils.lowerColor)
                }
            } else {
                //显示X投注，最新赔率
                binding.tvX.isVisible = true
                binding.ivChangeOdds.isVisible = false
                binding.tvOldOdds.isVisible = false
                binding.vDel.isVisible = false
                binding.tvNewOdds.isVisible = true
                if (info.oddsMap != null) {
                    binding.tvX.text = "x"
                    binding.tvNewOdds.text = when (AppConfig.oddsType) {
                        //1.EU(欧洲)，2.HK(香港)，3.US(美国)，4.FR(法国)
                        1 -> {
                            info.oddsMap?.eu ?: "-"
                        }
                        2 -> {
                            info.oddsMap?.hk ?: "-"
                        }
                        3 -> {
                            info.oddsMap?.us ?: "-"
                        }
                        else -> {
                            info.oddsMap?.fr ?: "-"
                        }
                    }
                    binding.tvNewOdds.setTextColor(MatchUtils.defColor2)
                } else {
                    // Without an oddsMap the multiplier sign is blanked and "-" is shown in
                    // defColor.
                    binding.tvX.text = ""
                    binding.tvNewOdds.text = "-"
                    binding.tvNewOdds.setTextColor(MatchUtils.defColor)
                }
            }
        }
    }

    class EmptyViewHolder(val binding: ItemDravaRenEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    fun getCurrentList() = if (isSingle) list else comboList

    /**
     * A value of -1 or one outside itemCount does nothing; otherwise only the row that was open is
     * rebound.
     */
    fun dismissInputView() {
        val position = mShowInputPosition
        if (position >= 0 && position < itemCount) {
            mShowInputPosition = -1
            notifyItemChanged(position)
        }
    }

    /**
     * Returns true only when the mode really changes. In that case it clears amounts in both
     * lists, closes the input, rebinds everything and reports with position -1.
     */
    fun updateBetType(isSingle: Boolean): Boolean {
        var isSelector = false
        if (this@DravaRenAdapter.isSingle != isSingle) {
            isSelector = true
            list.forEach {
                it.betAmount = "0"
            }
            comboList.forEach {
                it.betAmount = "0"
            }
            if (!isSingle) {
                // distinctBy keeps the first entry per matchId before errors are filtered out, so
                // a match whose first entry is in error gets no check. For example, 12 entries
                // over 11 matches with one error gives 11, then 10, and take(10) checks all 10.
                // Checks set earlier are not cleared.
                comboList.distinctBy { it.matchId }.filter { !it.isError }.take(10).forEach {
                    it.isChecked = true
                }
            }
            mShowInputPosition = -1
            this.isSingle = isSingle
            notifyDataSetChanged()
            dataSetChangeListener(getCurrentList(), isSingle,-1)
        }
        return isSelector
    }

    /**
     * Copies amounts greater than zero from oldList onto the entry with the same id in newList.
     * For example, old id 7 with "50" overwrites new id 7's "0". Zero or null amounts leave the
     * new value as it is.
     */
    private fun refreshBetAmount(
        newList: List<OddsResponse.BetInfo>,
        oldList: List<OddsResponse.BetInfo>
    ) {
        val map = oldList.filter { (it.betAmount ?: "0").toFloat() > 0f }
            .map { Pair(it.id, it.betAmount) }
        for ((id, betAmount) in map) {
            val index = newList.firstOrNull { it.id == id }
            index?.betAmount = betAmount
        }
    }

    fun updateData(newList: List<OddsResponse.BetInfo>) {
        // Closes the input if its row would no longer exist.
        if (mShowInputPosition>=newList.size){
            mShowInputPosition=-1
        }
        // Matched by id with the current list. Unchanged odds keep the earlier oldOdds, so a
        // change stays visible across refreshes; changed odds make the previous odds the new
        // oldOdds. For example, "1.80" then "1.95" gives oldOdds "1.80", and a later "1.95" keeps
        // it. An id not seen before gets null.
        newList.forEach { net ->
            val old = list.firstOrNull { it.id == net.id }
            if (net.odds == old?.odds) {
                net.oldOdds = old?.oldOdds
                net.oldOddsMap = old?.oldOddsMap
            } else {
                net.oldOdds = old?.odds
                net.oldOddsMap = old?.oddsMap
            }
        }

        refreshBetAmount(newList, list)
        list = newList
        // The combo list is rebuilt from the new data, with checks carried over by id and amounts
        // taken from the previous combo copies.
        val checkedIds = comboList.filter { it.isChecked }.map { it.id }
        val mNewCombo = newList.map {
            it.copy(isChecked = checkedIds.contains(it.id))
        }
        refreshBetAmount(mNewCombo, comboList)
        comboList = mNewCombo
        // A full rebind is followed by the callback with position -1, since no single row caused
        // it.
        notifyDataSetChanged()
        dataSetChangeListener(getCurrentList(), isSingle,-1)
    }

    /**
     * Removes by id from both lists, so the entry disappears in either mode, and closes any open
     * input.
     */
    fun removeItem(removeItem: OddsResponse.BetInfo) {
        mShowInputPosition = -1
        list = list.filter { it.id != removeItem.id }
        comboList = comboList.filter { it.id != removeItem.id }

        notifyDataSetChanged()
        dataSetChangeListener(getCurrentList(), isSingle,-1)
    }
}
