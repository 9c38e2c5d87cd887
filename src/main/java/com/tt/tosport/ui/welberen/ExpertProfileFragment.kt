/*
 * Shows one author's plans in a full-screen dialog, opened only through the companion show, which
 * refuses when the host is not resumed or when a profile is already open. show looks up the
 * fragment chain for an open profile, closes dialogs stacked above a matching one, and otherwise
 * adds a new dialog to the host's child manager with the author id as its argument. The list is a
 * ConcatAdapter of three adapters that observeLifecycle fills while the view exists. The profile
 * controller comes from a view model owned by rootParentFragment; it is refreshed on its first
 * start and stopped on every stop. Dismissal is reported as an empty fragment result on the parent
 * manager.
 */
package com.tt.tosport.ui.welberen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import app.welberen.ExpertPlanItemDecoration
import app.welberen.WelbeRenAuthor
import app.welberen.LoadMoreAdapter
import app.welberen.PlanItemDiffCallback
import app.welberen.PlanListAdapter
import app.welberen.PlanListView
import app.welberen.WelbeRenScrollListener
import app.welberen.observeLifecycle
import androidx.recyclerview.widget.DiffUtil
import app.util.showToast
import kotlinx.coroutines.launch

class ExpertProfileFragment : DialogFragment() {

    companion object {
        /**
         * Returns true only when a new profile dialog was shown; every refusal, and the case that
         * closes stacked dialogs, returns false.
         */
        fun show(host: androidx.fragment.app.Fragment, author: WelbeRenAuthor): Boolean {
            // A blank id counts as absent, so "  " becomes null and no new dialog can be created
            // from it.
            val authorId = author.authorId?.takeIf { it.isNotBlank() }
            if (!host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return false
            }
            // The host followed by every fragment above it.
            val ancestry = generateSequence(host) { it.parentFragment }.toList()
            // The nearest ExpertProfileFragment in the chain, which may be the host itself.
            val existing = ancestry
                .filterIsInstance<ExpertProfileFragment>()
                .firstOrNull()
            if (existing != null) {
                // A request for a different author is ignored while a profile is open; with a null
                // id the check is skipped and the stacked dialogs are closed.
                if (authorId != null && existing.arguments?.getString(ARG_AUTHOR_ID) != authorId) {
                    return false
                }
                // Dialogs opened on top of the existing profile are closed so it shows again.
                val earlierOwners = ancestry.takeWhile { it !== existing }
                    .filterIsInstance<DialogFragment>()
                // dismiss commits a fragment transaction, which throws once the owning manager has
                // saved its state, so nothing is closed if any one of them has.
                if (earlierOwners.any { it.parentFragmentManager.isStateSaved }) {
                    return false
                }
                earlierOwners.forEach { it.dismiss() }
                return false
            }
            if (authorId != null) {
                val manager = host.childFragmentManager
                // findFragmentByTag guards against a second profile in the same manager; showNow
                // commits at once, so a repeated call finds the first one by TAG.
                if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    !manager.isStateSaved && manager.findFragmentByTag(TAG) == null
                ) {
                    ExpertProfileFragment().apply {
                        arguments = bundleOf(ARG_AUTHOR_ID to authorId)
                    }.showNow(manager, TAG)
                    return true
                }
            }
            return false
        }

        private const val TAG = "expert_profile"
        private const val ARG_AUTHOR_ID = "author_id"
        /**
         * Key of the empty result posted on the parent manager when the dialog is dismissed.
         */
        private const val RESULT_DISMISSED = "expert_profile_closed"
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentExpertProfileBinding? = null
    private val navigator = installMatchNavigator()
    /**
     * The view model is owned by rootParentFragment, not by this dialog.
     */
    private val viewModel: ExpertProfileViewModel by viewModels({ rootParentFragment })
    /**
     * Each read asks the view model, which hands back the same controller while the author id is
     * unchanged; orEmpty only applies if the argument is missing, which onCreate rejects.
     */
    val profileController
        get() = viewModel.controller(requireArguments().getString(ARG_AUTHOR_ID).orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException for a missing or blank author id.
        require(!requireArguments().getString(ARG_AUTHOR_ID).isNullOrBlank())
        setStyle(STYLE_NORMAL, R.style.WelbeRenMarketplaceTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentExpertProfileBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        // Detaches the ConcatAdapter, whose launchers hold this fragment, before the binding is
        // dropped.
        binding?.rvPlans?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult(RESULT_DISMISSED, Bundle(0))
    }

    override fun onStart() {
        super.onStart()
        // Fill the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // The started flag lives on the controller, so a controller kept for the same author is
        // refreshed only on the first start that finds the flag false.
        val controller = profileController
        if (!controller.started) {
            controller.started = true
            controller.refresh()
        }
    }

    override fun onStop() {
        profileController.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activeBinding = binding ?: return

        @Suppress("UNCHECKED_CAST")
        val planListView = PlanListView(PlanItemDiffCallback.SIMPLE_DIFF as DiffUtil.ItemCallback<WelbeRenAuthor>)
        val planListAdapter = PlanListAdapter(
            ExpertProfileBetLauncher(this),
            ExpertProfileDetailLauncher(this),
            null,
            navigator.value::open,
            4,
        )
        val loadMoreAdapter = LoadMoreAdapter(0)
        // Rows appear in this order: planListView's rows, then the plans, then the load-more row.
        val concatAdapter = ConcatAdapter(
            planListView,
            planListAdapter,
            loadMoreAdapter,
        )
        val layoutManager = LinearLayoutManager(requireContext())
        activeBinding.rvPlans.layoutManager = layoutManager
        activeBinding.rvPlans.adapter = concatAdapter
        // List updates apply without item animations.
        activeBinding.rvPlans.itemAnimator = null
        activeBinding.rvPlans.addItemDecoration(ExpertPlanItemDecoration(planListView))
        activeBinding.rvPlans.addOnScrollListener(
            WelbeRenScrollListener(layoutManager, planListAdapter, this, 0),
        )
        activeBinding.btnBack.setOnClickListener { dismiss() }
        activeBinding.tvStatus.setOnClickListener { dismiss() }
        activeBinding.btnLoadMore.setOnClickListener { profileController.loadNextPageIfNeeded() }
        activeBinding.refreshLayout.setOnRefreshListener {
            activeBinding.refreshLayout.isRefreshing = true
            profileController.refresh()
        }
        // Pull-to-refresh can only start when the list is at its top, since
        // canScrollVertically(-1) is true while it can still scroll up.
        activeBinding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            activeBinding.rvPlans.canScrollVertically(-1)
        }
        view.applySystemBarInsets()

        // Runs in the view's lifecycle scope, so the observation is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeLifecycle(planListView, loadMoreAdapter, planListAdapter, activeBinding)
        }
    }

    /** A failed load is toasted, as on the plan lists. */
    fun handleEvent(event: app.welberen.ExpertProfileViewModel.Event) {
        // The toast text is the same for every event, and nothing is shown once the fragment has
        // no context.
        context?.let { showToast(it, it.getString(R.string.s_no_data)) }
    }
}
