/*
 * Shows a near full-height bottom sheet with a paged list of odds points and offers claiming a
 * point reward. onCreateView keeps the binding, and onStart sizes the window and locks the sheet
 * open. onViewCreated then attaches the paging adapter, starts the first load and launches the
 * collectors and listeners. loadPointData and claimReward each run their work in a coroutine on
 * the dialog's lifecycleScope. The view model is scoped to this dialog's own ViewModelStore.
 */
package com.tt.tosport.ui.matchdetail

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.welberen.LazyUtils
import app.matchdetail2.ActionDispatcher
import app.matchdetail2.DefaultViewModelExtrasGetter
import app.matchdetail2.MatchDetailsViewModelProvider
import app.matchdetail2.OddsPointDisplayLoader
import app.matchdetail2.OddsPointHistoryCollector
import app.matchdetail2.OddsPointLoadStateObserver
import app.matchdetail2.PointRewardCollectCoroutine
import app.basketball.match.ScrollArrowUpdater
import app.basketball.match.ViewModelStoreLambda
import app.ui.callbacks.DispatchClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogOddsPointBinding
import com.tt.tosport.response.PointRewardResponse
import com.tt.tosport.ui.matchdetail.adapter.OddsPointPagingAdapter
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch
import app.debugtools.SwitchLambda

class OddsPointDialog : BottomSheetDialogFragment() {
    lateinit var _binding: DialogOddsPointBinding
    lateinit var pointAdapter: OddsPointPagingAdapter
    /**
     * The owner lazy returns this dialog, so the store and the default extras both come from it,
     * and the view model lives and ends with the dialog rather than with its host.
     */
    val viewModel: MatchDetailsViewModel by run {
        val ownerLazy = lazy<androidx.lifecycle.ViewModelStoreOwner> { this }
        createViewModelLazy(
            MatchDetailsViewModel::class,
            { ownerLazy.value.viewModelStore },
            DefaultViewModelExtrasGetter(ownerLazy),
            MatchDetailsViewModelProvider)
    }
    var expandOnStart = true

    companion object {
        const val DEFAULT_STYLE = 0

        fun newInstance(): OddsPointDialog {
            return OddsPointDialog()
        }

        @JvmStatic
        fun claimReward(
            checkbox: CheckBox,
            reward: PointRewardResponse.Result,
            dialog: OddsPointDialog,
        ) {
            // Only the reward's taskType is sent as a parameter; the coroutine also receives the
            // reward and the checkbox, and it is cancelled if the dialog is destroyed.
            val params = mapOf(Pair("taskType", reward.taskType))
            dialog.lifecycleScope.launch { PointRewardCollectCoroutine(dialog, params, reward, checkbox).run() }
        }
    }

    fun loadPointData() {
        // Always requests page 1.
        val paramMap = mapOf(Pair("page", 1))
        lifecycleScope.launch { OddsPointDisplayLoader(this@OddsPointDialog, paramMap).load() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom sheet theme is applied here, when the dialog is built.
        return BottomSheetDialog(requireContext(), R.style.HomeOddsBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogOddsPointBinding.inflate(inflater, container, false)
        // Stored in a lateinit that is never cleared, so _binding must not be read before
        // onCreateView.
        _binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStyle(DEFAULT_STYLE, R.style.HomeOddsBottomSheet)
        val window = dialog?.window
        // Colour 0 is fully transparent, so only the sheet's own layout background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Gap kept above the sheet: 48dp, plus the status bar height except on Huawei devices
        val topGap = if (Build.BRAND.equals("huawei", ignoreCase = true)) {
            val density = requireContext().resources.displayMetrics.density
            (48.0f * density).toInt()
        } else {
            val density = requireContext().resources.displayMetrics.density
            // Example: density 3 gives 144 px, and a 75 px status bar makes the gap 219 px.
            val baseGap = (48.0f * density).toInt()
            val resources = this.resources
            // Looked up by name in the platform resources; 0 means not found and adds nothing to
            // the gap.
            val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
            baseGap + if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0
        }
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window sits at the bottom at full
        // width; its height is the screen height minus the gap, for example 2400 - 219 = 2181 px.
        val layoutParams = window?.attributes?.apply {
            gravity = 80
            width = -1
            height = resources.displayMetrics.heightPixels - topGap
        }
        window?.attributes = layoutParams
        val bottomSheet = dialog as? BottomSheetDialog
        // The sheet is expanded and cannot collapse, hide or be dragged, so it cannot be dismissed
        // by dragging.
        bottomSheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = false
            behavior.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before loading and listener setup, so the results and load
        // states have a target.
        pointAdapter = OddsPointPagingAdapter()
        _binding.recyclerView.setAdapter(pointAdapter)
        loadPointData()
        // Both collectors use the fragment's lifecycleScope rather than the view lifecycle, so
        // they run until the dialog itself is destroyed.
        lifecycleScope.launch(block = OddsPointLoadStateObserver(this))
        lifecycleScope.launch(block = OddsPointHistoryCollector(this))
        pointAdapter.addLoadStateListener(SwitchLambda(this, 16) as (androidx.paging.CombinedLoadStates) -> Unit)
        _binding.nestScrollow.getViewTreeObserver().addOnScrollChangedListener(ScrollArrowUpdater(this, 4))
        _binding.refreshLayout.setOnRefreshListener(ActionDispatcher(this, 1))
        _binding.btnClose.setOnClickListener(DispatchClickListener(this, 2))
    }
}
