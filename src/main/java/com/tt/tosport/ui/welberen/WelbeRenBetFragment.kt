/*
 * Bottom sheet for placing a bet that follows a plan: the plan comes in as JSON, the amount is
 * typed into an input, and a request built from both is submitted through a fragment-scoped view
 * model. show stops early for a non-joinable plan or a host that is not resumed, sends logged-out
 * users to the login screen, and adds the sheet once per child manager. refreshBetSummary
 * recomputes the stake, expected return and button state after each odds result; bindPlanInfo
 * fills the header and leg list. Saved state keeps the typed amount and whether an order was
 * pending, which turns a fresh controller uncertain after recreation.
 */
package com.tt.tosport.ui.welberen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dravaren.BetViewHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentWelbeRenBetBinding
import com.tt.tosport.databinding.LayoutInputMoneyBinding
import com.tt.tosport.ui.user.MultipleLoginActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import app.welberen.WelbeRen
import app.welberen.WelbeRenBetRequest
import app.welberen.WelbeRenBetUiState
import app.welberen.WelbeRenSelection
import app.welberen.WelbeRenLeg
import welberen.LegListAdapter
import app.network.AppConfig
import kotlinx.coroutines.launch
import planrequest.FollowPlanRequestFactory
import android.widget.EditText
import app.welberen.WelbeRenBetClickListener
import app.welberen.WelbeRenBetSetup
import com.tt.tosport.ui.MyPointsActivity
import java.math.BigDecimal
import java.math.RoundingMode

class WelbeRenBetFragment : BottomSheetDialogFragment() {

    companion object {
        fun show(host: androidx.fragment.app.Fragment, plan: WelbeRen) {
            // Only an explicit false blocks the sheet; a null joinable passes.
            if (plan.joinable == false || !host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            // A logged-out user gets the login screen and no sheet.
            if (!AppConfig.isLogin) {
                host.startActivity(Intent(host.requireContext(), MultipleLoginActivity::class.java))
                return
            }
            val manager = host.childFragmentManager
            if (!manager.isStateSaved && manager.findFragmentByTag(TAG) == null) {
                WelbeRenBetFragment().apply {
                    arguments = Bundle().apply {
                        // The plan travels as a Gson JSON string and is parsed back by
                        // initialPlan.
                        putString(ARG_PLAN, Gson().toJson(plan))
                    }
                }.showNow(manager, TAG)
            }
        }

        private const val TAG = "follow_plan_bet"
        private const val ARG_PLAN = "plan"
    }

    var binding: FragmentWelbeRenBetBinding? = null
    var planSelection: WelbeRenSelection? = null
    private val navigator = installMatchNavigator()
    /**
     * Scoped to this fragment, so the amount and order state outlive a configuration change of the
     * sheet.
     */
    val welbeRenBetViewModel by lazy {
        ViewModelProvider(this)[WelbeRenBetViewModel::class.java]
    }

    // Falls back to the plan passed in until a selection is set.
    var planController: WelbeRenSelection
        get() = planSelection ?: WelbeRenSelection(initialPlan)
        set(value) { planSelection = value }

    /**
     * Recomputes the input layout from the smaller of the root's and vBottom's
     * visibleHeightInWindow values, e.g. 1800 and 1200 give 1200.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding?.let { activeBinding ->
                refreshWelbeRenBetInputLayout(
                    binding = activeBinding,
                    visibleHeight = activeBinding.root
                        .visibleHeightInWindow()
                        .coerceAtMost(activeBinding.vBottom.visibleHeightInWindow()),
                    inputVisible = activeBinding.flInput.visibility == View.VISIBLE,
                )
            }
        }

    // The plan handed in through the arguments, parsed once.
    private val initialPlan by lazy {
        Gson().fromJson(requireArguments().getString(ARG_PLAN), WelbeRen::class.java)
    }

    val globalBetViewModel by lazy {
        // Scoped to the activity, so odds results are shared with other screens there.
        ViewModelProvider(requireActivity())[GlobalBetViewModel::class.java]
    }

    fun refreshBetSummary() {
        val activeBinding = binding ?: return
        // An empty or unparseable amount counts as zero. With "12.345" the stake shows "12.34"
        // (rounded down), and odds of 1.85 give 22.83825, shown as "22.84" (half up).
        val betAmount = welbeRenBetViewModel.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        activeBinding.tvBetMoney.text = betAmount.setScale(2, RoundingMode.DOWN).toPlainString()
        activeBinding.tvGuessMoney.text = planController.plan.totalOdds
            ?.times(betAmount)
            ?.setScale(2, RoundingMode.HALF_UP)
            ?.toPlainString()
            ?: getString(R.string.follow_plan_missing_value)
        val state = welbeRenBetViewModel.controller.state.value
        // Enabled only when a request can be built and the order is not submitting, completed or
        // uncertain.
        activeBinding.btnQuery.isEnabled = buildBetRequest() != null && !state.submitting &&
            !state.completed && !state.uncertain
    }

    fun bindPlanInfo() {
        val activeBinding = binding ?: return
        // Joins the non-blank author and plan names with "·"; with one blank the other stands
        // alone, with both blank the text is empty.
        activeBinding.tvPlanName.text = listOfNotNull(
            planController.plan.author?.authorName?.takeIf { it.isNotBlank() },
            planController.plan.name?.takeIf { it.isNotBlank() },
        ).joinToString("·")
        activeBinding.tvTitle.text = getString(R.string.follow_plan_pick_n_x_1, planController.plan.legCount)
        activeBinding.tvTotalOdds.text = planController.plan.totalOdds
            ?.setScale(2, RoundingMode.HALF_UP)
            ?.toPlainString()
            ?: getString(R.string.follow_plan_missing_value)
        (activeBinding.rcView.adapter as? LegListAdapter)
            ?.submitLegs(planController.plan.legs.orEmpty())
    }

    private fun buildBetRequest(): WelbeRenBetRequest? {
        try {
            // A request needs a plan not marked non-joinable and at least one leg; the factory
            // checks the amount against MIN_BET_AMOUNT and MAX_BET_AMOUNT.
            if (planController.plan.joinable != false && !planController.plan.legs.isNullOrEmpty()) {
                return FollowPlanRequestFactory.build(
                    planController.plan.id,
                    welbeRenBetViewModel.amount,
                    BetViewHelper.MIN_BET_AMOUNT,
                    BetViewHelper.MAX_BET_AMOUNT,
                )
            }
        } catch (e: IllegalArgumentException) {
            // A rejected amount or plan yields no request.
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentWelbeRenBetBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        binding?.let { activeBinding ->
            activeBinding.root.removeOnLayoutChangeListener(layoutChangeListener)
            activeBinding.vBottom.removeOnLayoutChangeListener(layoutChangeListener)
        }
        binding?.rcView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewCreated, where it takes precedence over the view model's amount.
        outState.putString("amount", welbeRenBetViewModel.amount)
        // An order in progress or already placed is remembered as pending.
        val state = welbeRenBetViewModel.controller.state.value
        outState.putBoolean("pending", state.submitting || state.uncertain || state.completed)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Nothing is changed if the dialog is not a BottomSheetDialog.
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.apply {
            // Open fully expanded and never settle on the collapsed state.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        // Clear the sheet container's background.
        (binding?.root?.parent as? View)?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activeBinding = binding ?: return
        val controller = welbeRenBetViewModel.controller
        if (savedInstanceState != null && savedInstanceState.getBoolean("pending")) {
            // A pending order from before recreation is shown as uncertain.
            if (controller.state.value == WelbeRenBetUiState()) {
                controller.mutableState.value = WelbeRenBetUiState(uncertain = true)
            }
        }
        // Sets the shared bet layout up for a plan: preview text, amount input and total odds
        // shown, count and tabs hidden.
        activeBinding.tvBetTxt.setText(R.string.follow_plan_bet_preview)
        activeBinding.flInput.isVisible = true
        activeBinding.tvBetCnt.isGone = true
        activeBinding.llTab.isGone = true
        activeBinding.tvT0.isVisible = true
        activeBinding.tvTotalOdds.isVisible = true

        activeBinding.rcView.layoutManager = LinearLayoutManager(requireContext())
        // Tapping a leg opens it through the navigator.
        activeBinding.rcView.adapter = LegListAdapter(
            legs = (planController.plan.legs ?: emptyList<WelbeRenLeg>()),
            onLegSelected = navigator.value::open,
        )
        activeBinding.rcView.itemAnimator = null
        bindPlanInfo()

        activeBinding.rcView.isNestedScrollingEnabled = false
        activeBinding.root.addOnLayoutChangeListener(layoutChangeListener)
        activeBinding.vBottom.addOnLayoutChangeListener(layoutChangeListener)
        // The text is set before the watcher below is attached, so this initial value does not
        // pass through updateAmount.
        activeBinding.editAmount.setText(savedInstanceState?.getString("amount") ?: welbeRenBetViewModel.amount)
        // The quick amount buttons live in the first child of flInput.
        BetViewHelper.bindQuickAmountButtons(
            activeBinding.editAmount,
            LayoutInputMoneyBinding.bind(activeBinding.flInput.getChildAt(0)).root,
            globalBetViewModel,
        )
        activeBinding.editAmount.doAfterTextChanged {
            // Each edit stores the text, with null stored as "".
            welbeRenBetViewModel.updateAmount(it?.toString().orEmpty())
        }
        activeBinding.editAmount.setOnClickListener {
            // Focuses the input and moves the cursor to the end.
            it.requestFocus()
            (activeBinding.editAmount as? EditText)?.setSelection(activeBinding.editAmount.text?.length ?: 0)
        }
        activeBinding.vDecrease.setOnClickListener(WelbeRenBetClickListener(activeBinding, 1))
        activeBinding.vIncrease.setOnClickListener(WelbeRenBetClickListener(activeBinding, 2))
        activeBinding.btnPoint.setOnClickListener {
            startActivity(Intent(requireContext(), MyPointsActivity::class.java))
        }
        activeBinding.btnQuery.setOnClickListener {
            // The request can be null, but the button is only enabled when refreshBetSummary could
            // build one.
            welbeRenBetViewModel.submit(buildBetRequest())
        }
        // Every odds result recomputes the stake, return and button state.
        globalBetViewModel.oddsResult.observe(viewLifecycleOwner) {
            refreshBetSummary()
        }
        // Bet info is not fetched again while an order is submitting or already completed.
        if (!welbeRenBetViewModel.controller.state.value.let { it.submitting || it.completed }) {
            globalBetViewModel.getMatchBetInfo(HashMap<String, Any>())
        }

        // Launched in the view's lifecycle scope, so the setup block stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycleStarted {
                // The plan follows the live list below; a refusal is shown by the host screen; a success
                // applies the new credit and closes the sheet.
                WelbeRenBetSetup(this@WelbeRenBetFragment)
            }
        }
        // Fills the summary once before any odds result arrives.
        refreshBetSummary()
    }
}
