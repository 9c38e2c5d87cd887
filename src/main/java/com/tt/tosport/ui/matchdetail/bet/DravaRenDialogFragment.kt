/*
 * Bottom-sheet bet cart for a match: the view model's bets in a list, a stake field with
 * quick-amount buttons, and single or combo mode. newInstance packs the match id, home flag and
 * ball type into arguments. onViewCreated builds the adapter, wires the clicks and the text
 * watcher, requests bet info and the cart history, and posts a 10-second delayed refresh that
 * scheduleRefresh restarts and onDismiss cancels. updateRewardDisplay turns the adapter's rows
 * into stake, odds and reward labels and enables submit once the minimum is met, while
 * buildBetParams turns the same rows into a request body.
 */
package com.tt.tosport.ui.matchdetail.bet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import app.basketball.match.FunctionObserverAdapter
import app.dravaren.DravaRenAdapter
import app.dravaren.DravaRenAmountListener
import app.dravaren.DravaRenClickListener
import app.dravaren.DravaRenCreditHandler
import app.dravaren.DravaRenDialogRunnable
import app.dravaren.DravaRenEventHandler
import app.dravaren.DravaRenStateHandler
import app.dravaren.BetCartActionLambda
import app.dravaren.BetCartClickListener
import app.dravaren.BetCartHost
import app.dravaren.BetCartRemoveHandler
import app.dravaren.BetViewHelper
import app.debugtools.MultiTextWatcher
import app.debugtools.ShowListener
import app.network.AppConfig
import app.views.LoadingViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentDravaRenBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.util.Locale

class DravaRenDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentDravaRenBinding
    lateinit var adapter: DravaRenAdapter
    var behavior: BottomSheetBehavior<*>? = null
    /**
     * Reset to false in onViewCreated and set true by the first setLoading(false); toggleLoading
     * reads it on every call.
     */
    var initialLoading = false

    /**
     * Resolved on first read of viewModel, whose getter casts the result and throws
     * ClassCastException if it is not a GlobalBetViewModel.
     */
    private val viewModelLazy = lazy(BetCartActionLambda(this, 0))
    private val amountListener = DravaRenAmountListener(this)
    private val refreshRunnable = DravaRenDialogRunnable(this, 0)

    val ballType: String
        get() = arguments?.getString(ARG_BALL_TYPE) ?: AppConfig.currentSportType.ballType

    val viewModel: GlobalBetViewModel
        get() = viewModelLazy.value as GlobalBetViewModel

    // A leading "." is completed to a number starting with "0".
    fun getAmountText(): String {
        // ".5" becomes "0.5" and a lone "." becomes "0"; any other text, including empty, is
        // returned unchanged.
        val text = binding.editAmount.text
        if (text.startsWith(".")) {
            if (binding.editAmount.text.length > 1) {
                return "0" + binding.editAmount.text
            }
            return "0"
        }
        return binding.editAmount.text.toString()
    }

    fun updateRewardDisplay(syncAmounts: Boolean) {
        val list = adapter.items
        val validBets = list.filter { !it.isError }
        val canSubmit: Boolean
        if (adapter.isSingleMode) {
            if (syncAmounts) {
                // Copy the entered amount onto every valid bet and refresh only the changed rows.
                val amount = getAmountText()
                val items = adapter.items
                var changed = false
                for (info in items) {
                    if (!info.isError && info.betAmount != amount) {
                        info.betAmount = amount
                        changed = true
                    }
                }
                if (changed) {
                    adapter.notifyItemRangeChanged(0, items.size, DravaRenAdapter.PAYLOAD_AMOUNT)
                }
            }
            // Only bets with positive odds count towards the minimum amount.
            var validAmount = 0.0
            // Stakes on rows without parsable positive eu odds are left out, so such a row cannot
            // make the cart submittable.
            for (bet in validBets) {
                val odds = bet.oddsMap?.eu?.toDoubleOrNull() ?: 0.0
                if (odds > 0.0) {
                    validAmount += bet.betAmount?.toDoubleOrNull() ?: 0.0
                }
            }
            var entryAmount = 0.0
            var reward = 0.0
            // Unlike validAmount, this runs over every row, error rows included. Example: stakes
            // 10 at 1.8 and 5 at 2.0 give entry 15 and reward 18 + 10 = 28.
            for (item in buildRewardItems(list)) {
                val amount = item.betAmount?.toDoubleOrNull() ?: 0.0
                entryAmount += amount
                val odds = item.euOdds?.toDoubleOrNull() ?: 0.0
                reward = odds * amount + reward
            }
            val result = SingleRewardResult(entryAmount, reward)
            canSubmit = validAmount >= BetViewHelper.MIN_BET_AMOUNT.toDouble()
            binding.tvBetMoney.text =
                String.format(Locale.US, "%.2f", Math.floor(result.entryAmount * 100.0) / 100.0)
            binding.tvGuessMoney.text = String.format(Locale.US, "%.2f", result.reward)
        } else {
            // In combo mode the single entered stake is written onto every valid row, whatever
            // syncAmounts says; no adapter notification follows.
            val amount = getAmountText()
            for (bet in validBets) {
                bet.betAmount = amount
            }
            // Combined odds are the product of all selected odds, or 0 when nothing is selected.
            var selectedCount = 0
            var totalOdds = 1.0
            for (item in buildRewardItems(list)) {
                if (item.isSelected) {
                    selectedCount++
                    totalOdds *= item.euOdds?.toDoubleOrNull() ?: 0.0
                }
            }
            if (selectedCount == 0) {
                totalOdds = 0.0
            }
            val entryAmount = amount.toDoubleOrNull() ?: 0.0
            val result = ComboRewardResult(entryAmount, totalOdds, entryAmount * totalOdds)
            // Submitting needs the minimum stake and at least one checked non-error row; the odds
            // product above also counts checked error rows.
            canSubmit = result.entryAmount >= BetViewHelper.MIN_BET_AMOUNT.toDouble() &&
                validBets.any { it.isChecked }
            binding.tvTotalOdds.text =
                String.format(Locale.US, "%.2f", Math.floor(result.totalOdds * 100.0) / 100.0)
            binding.tvBetMoney.text =
                String.format(Locale.US, "%.2f", Math.floor(result.entryAmount * 100.0) / 100.0)
            binding.tvGuessMoney.text = String.format(Locale.US, "%.2f", result.reward)
        }
        if (canSubmit) {
            // The enabled and disabled states set different text colours; the early return keeps
            // the disabled styling below from overriding this one.
            binding.btnQuery.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack1))
            binding.btnQuery.isEnabled = true
            return
        }
        binding.btnQuery.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.btnQuery.isEnabled = false
    }

    // Restarts the delayed refresh.
    fun scheduleRefresh() {
        // Removing first keeps at most one pending post of the runnable, so repeated calls push
        // the refresh back rather than stacking refreshes.
        binding.root.removeCallbacks(refreshRunnable)
        binding.root.postDelayed(refreshRunnable, 10000L)
    }

    fun showInitialLoading(loading: Boolean) {
        LoadingViewUtils.toggleLoading(binding.progressInitialLoading, loading, initialLoading)
        // INVISIBLE rather than GONE keeps the content's layout space while the spinner shows.
        binding.nsView.visibility =
            if (binding.progressInitialLoading.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ShowListener(this, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDravaRenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelled before super so the delayed refresh cannot run after the dialog is gone.
        binding.root.removeCallbacks(refreshRunnable)
        super.onDismiss(dialog)

        val isHomeMounted = arguments?.getBoolean(ARG_IS_HOME, false) == true
        if (!isHomeMounted) {
            (activity as? BetCartHost)?.onBetCartClosed()

            // Only for ball type "2" is basketball bet info fetched again, for the match id from
            // arguments (an empty id if it was not given).
            if (ballType == "2") {
                val matchId = arguments?.getString(ARG_MATCH_ID).orEmpty()
                viewModel.getMatch16BetInfo(
                    mapOf(
                        "matchId" to matchId,
                        "sportsType" to SportType.BASKETBALL.ballType,
                        "companyIds" to listOf(133001L)
                    )
                )
            }
        }
        // The cart history is reloaded on every dismiss, whether or not the dialog was opened from
        // home.
        viewModel.getShopHistory(ballType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the flag so a newly created view shows its spinner again until setLoading(false).
        initialLoading = false

        adapter = DravaRenAdapter(
            viewModel,
            amountListener,
            BetCartActionLambda(this, 1),
            BetCartRemoveHandler(this),
            DravaRenStateHandler(this, 0)
        )
        binding.rcView.layoutManager = LinearLayoutManager(requireContext())
        binding.rcView.adapter = adapter

        viewModel.shopListResult.observe(
            this,
            FunctionObserverAdapter(5, DravaRenEventHandler(this))
        )

        binding.flSingle.setOnClickListener(BetCartClickListener(this, 0))
        binding.flCombo.setOnClickListener(BetCartClickListener(this, 1))

        val oddsClickListener = DravaRenClickListener(this)
        // Every child of the odds row shares one listener instance.
        for (child in binding.llOddsEdit.children) {
            child.setOnClickListener(oddsClickListener)
        }

        val gridLayout = binding.flInput.findViewById<GridLayout>(R.id.grid_quick_amounts)
        val editAmount = binding.editAmount
        // The quick-amount grid sits inside flInput and writes into the same stake field that the
        // watcher added next observes.
        BetViewHelper.bindQuickAmountButtons(editAmount, gridLayout, viewModel)
        editAmount.addTextChangedListener(MultiTextWatcher(this, 8))

        binding.btnQuery.setOnClickListener(BetCartClickListener(this, 2))
        binding.btnPoint.setOnClickListener(BetCartClickListener(this, 3))

        // Bet info is requested with empty parameters; the cart itself comes from getShopHistory
        // for this ball type.
        viewModel.getMatchBetInfo(HashMap())
        viewModel.getShopHistory(ballType)

        viewModel.oddsResult.observe(
            this,
            FunctionObserverAdapter(5, DravaRenCreditHandler(this))
        )
        viewModel.cartCount.observe(
            this,
            FunctionObserverAdapter(5, DravaRenStateHandler(this, 1))
        )

        // Starts the delayed refresh cycle once the list, listeners and observers are in place.
        scheduleRefresh()
    }

    /** The binding under the name the cart's helpers use. */
    val _binding: FragmentDravaRenBinding
        get() = binding

    /** The cart's load state: the spinner shows only until the first list is shown. */
    fun setLoading(loading: Boolean) {
        showInitialLoading(loading)
        // After the first finished load the flag stays true for the life of this view.
        if (!loading) initialLoading = true
    }

    /** Reloads the cart from the server. */
    fun refreshShopHistory() = viewModel.getShopHistory(ballType)

    /** The ball type whose cart this dialog shows (the shop history request's parameter). */
    fun getShopHistoryParams(): String = ballType

    /** The single / combo tabs: switches the list's mode and marks the chosen tab. */
    fun selectBetMode(single: Boolean) {
        // The adapter's mode changes first, because updateRewardDisplay reads isSingleMode to pick
        // its branch; passing single makes single mode copy the stake field onto the rows, and the
        // combo branch ignores the flag.
        adapter.setEditMode(single)
        binding.flSingle.isSelected = single
        binding.flCombo.isSelected = !single
        updateRewardDisplay(single)
    }

    /**
     * The body of a bet from the cart: single mode sends each valid bet with its own stake, combo mode
     * the checked bets with the one stake entered. Null when nothing is to be sent.
     */
    fun buildBetParams(single: Boolean): HashMap<String, Any>? {
        // Error rows are never sent; "sportsType" and "creditType" are set for both modes.
        val valid = adapter.items.filter { !it.isError }
        val params = hashMapOf<String, Any>("sportsType" to ballType, "creditType" to "point")
        if (single) {
            // Each row goes with its own stake string as typed; rows whose stake is missing,
            // unparsable or not above 0 are dropped, and missing odds are sent as an empty string.
            val bets = valid.filter { (it.betAmount?.toDoubleOrNull() ?: 0.0) > 0.0 }
                .map { mapOf("id" to it.id, "betAmount" to it.betAmount.orEmpty(), "odds" to it.oddsMap?.eu.orEmpty()) }
            if (bets.isEmpty()) return null
            params["betMode"] = 1
            params["bets"] = bets
        } else {
            val checked = valid.filter { it.isChecked }
            if (checked.isEmpty()) return null
            params["betMode"] = 2
            // The combo stake passes through getAmountText, so ".5" is sent as "0.5", while the
            // checked rows carry only id and odds.
            params["betAmount"] = getAmountText()
            params["bets"] = checked.map { mapOf("id" to it.id, "odds" to it.oddsMap?.eu.orEmpty()) }
        }
        return params
    }

    companion object {
        /**
         * The default ball type is read from AppConfig at call time, so it is fixed in the
         * arguments even if the current sport changes later.
         */
        fun newInstance(
            matchId: String,
            isHome: Boolean = false,
            ballType: String = AppConfig.currentSportType.ballType,
        ): DravaRenDialogFragment = DravaRenDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MATCH_ID, matchId)
                putBoolean(ARG_IS_HOME, isHome)
                putString(ARG_BALL_TYPE, ballType)
            }
        }

        private const val ARG_MATCH_ID = "arg_match_id"
        private const val ARG_IS_HOME = "arg_is_home"
        private const val ARG_BALL_TYPE = "arg_ball_type"

        @JvmStatic
        fun buildRewardItems(list: List<OddsResponse.BetInfo>): ArrayList<BetRewardItem> =
            list.mapTo(ArrayList(list.size)) { bet ->
                BetRewardItem(
                    betAmount = bet.betAmount,
                    euOdds = bet.oddsMap?.eu,
                    isSelected = bet.isChecked
                )
            }
    }
}
