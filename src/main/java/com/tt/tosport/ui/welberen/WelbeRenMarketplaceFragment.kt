/*
 * Shows marketplace plans as a full-screen dialog whose MARKETPLACE controller runs from onStart
 * to onStop, unless an expert profile child is open. onViewCreated builds the plan list with a
 * load-more footer; click, scroll, refresh and inset handlers; and a coroutine bound to the view.
 * Each dismissal posts a result to the parent fragment manager.
 */
package com.tt.tosport.ui.welberen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.InsetsListener
import kotlinx.coroutines.launch
import app.debugtools.ReceiverInvoker
import app.errors.CallbackDispatcher
import app.welberen.WelbeRenActionClickListener
import app.welberen.WelbeRenDetailViewModel
import app.welberen.WelbeRenItemDecoration
import app.welberen.WelbeRenScene
import app.welberen.WelbeRenScrollListener
import app.welberen.LoadMoreAdapter
import app.welberen.MarketplaceLoadCoroutine
import app.welberen.PlanListAdapter
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding

/**
 * Full-screen dialog listing marketplace plans. Its controller is held by a fragment-scoped
 * WelbeRenViewModel, so the controller outlives view recreation.
 */
class WelbeRenMarketplaceFragment : DialogFragment() {

    companion object

    val navigator by lazy {
        WelbeRenMatchNavigator(this)
    }

    /**
     * No match id is passed; the view model keeps the first controller it builds, so each read
     * returns that one.
     */
    val controller: WelbeRenDetailViewModel
        get() = viewModel.controller(WelbeRenScene.MARKETPLACE)

    /**
     * Scoped to this fragment, not the activity, unlike the match plans screen.
     */
    val viewModel: WelbeRenViewModel by viewModels()

    var binding: FragmentWelbeRenMarketplaceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.WelbeRenMarketplaceTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWelbeRenMarketplaceBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter first lets the RecyclerView release the adapters built for this
        // view.
        binding?.rvPlans?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal with an empty bundle, so a listener on the parent manager
        // learns that the marketplace closed.
        parentFragmentManager.setFragmentResult("follow_plan_marketplace_closed", bundleOf())
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then; MATCH_PARENT in both
        // directions fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // While an expert profile child exists, the controller stays stopped, since the
        // marketplace expert-profile launcher stopped it.
        if (childFragmentManager.findFragmentByTag("expert_profile") == null) {
            controller.start()
        }
    }

    override fun onStop() {
        // Stops before super.onStop, pairing with the start in onStart.
        controller.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Plan taps go to the marketplace launchers; leg taps reach navigator.open through a
        // ReceiverInvoker.
        val adapter = PlanListAdapter(
            MarketplaceBetLauncher(this),
            MarketplaceDetailLauncher(this),
            MarketplaceExpertProfileLauncher(this),
            ReceiverInvoker(1, navigator, WelbeRenMatchNavigator::class.java, "open", "open(Lcom/tt/tosport/ui/welberen/WelbeRenLeg;)V", 0, 6),
            3
        )
        // Bound to viewLifecycleOwner, so the listener goes away with the view.
        childFragmentManager.setFragmentResultListener("expert_profile_closed", viewLifecycleOwner, CallbackDispatcher(this, 17))
        val layoutManager = LinearLayoutManager(requireContext())
        val loadMoreAdapter = LoadMoreAdapter(0)
        binding.rvPlans.layoutManager = layoutManager
        // The load-more footer follows the plan rows.
        binding.rvPlans.adapter = ConcatAdapter(adapter, loadMoreAdapter)
        binding.rvPlans.itemAnimator = null
        binding.rvPlans.addItemDecoration(WelbeRenItemDecoration(false))
        binding.rvPlans.addOnScrollListener(WelbeRenScrollListener(layoutManager, adapter, this, 1))
        binding.btnBack.setOnClickListener(WelbeRenActionClickListener(this, 0))
        binding.emptyView.root.setOnClickListener(WelbeRenActionClickListener(this, 1))
        binding.btnLoadMore.setOnClickListener(WelbeRenActionClickListener(this, 2))
        binding.refreshLayout.setOnRefreshListener { viewModel.load(false) }
        binding.refreshLayout.setOnChildScrollUpCallback(CallbackDispatcher(binding, 18))
        // Routes window insets reaching the root view to an InsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(9))
        // Runs in the view lifecycle scope, so it is cancelled at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch { MarketplaceLoadCoroutine(this@WelbeRenMarketplaceFragment, loadMoreAdapter, adapter, binding) }
    }
}
