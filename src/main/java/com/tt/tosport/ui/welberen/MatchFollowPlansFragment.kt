/*
 * Lists one match's follow plans, with the match given by the "match_id" argument. Its controller
 * comes from an activity-scoped WelbeRenViewModel and runs from onResume to onPause, unless an
 * expert profile child is open. onViewCreated wires up the plan adapter, the load-more footer, the
 * listeners and a coroutine bound to the view.
 */
package com.tt.tosport.ui.welberen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import app.debugtools.ReceiverInvoker
import app.errors.CallbackDispatcher
import app.welberen.WelbeRenDetailViewModel
import app.welberen.WelbeRenScene
import app.welberen.WelbeRenScrollListener
import app.welberen.LoadMoreAdapter
import app.welberen.MatchFollowPlansClickListener
import app.welberen.WelbeRenMatchCardDecoration
import app.welberen.MatchLoadCoroutine
import app.welberen.PlanListAdapter
import loading.LoadingContentController
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding

class MatchFollowPlansFragment : Fragment() {

    companion object {
        /**
         * Stores the id under "match_id", the key that onCreate checks and the controller getter
         * reads.
         */
        fun newInstance(matchId: String): MatchFollowPlansFragment {
            return MatchFollowPlansFragment().apply {
                arguments = bundleOf("match_id" to matchId)
            }
        }
    }

    /**
     * Resolved on each access, but WelbeRenViewModel keeps the first controller it builds, so
     * every read returns that same instance.
     */
    val controller: WelbeRenDetailViewModel
        get() {
            val arguments = requireArguments()
            return viewModel.controller(
                WelbeRenScene.MATCH_DETAIL,
                arguments.getString("match_id"),
            )
        }

    val navigator by lazy {
        WelbeRenMatchNavigator(this)
    }

    /**
     * Activity-scoped, so fragments of one activity share this instance and with it one cached
     * controller.
     */
    val viewModel: WelbeRenViewModel by activityViewModels()

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: FragmentMatchFollowPlansBinding? = null
    var loadingState: LoadingContentController? = null

    /** The first-load spinner's delayed updates, as the list's renderer schedules them. */
    val updateScheduler: LoadingContentController? get() = loadingState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val matchId = requireArguments().getString("match_id")
        // Throws IllegalArgumentException when the id is missing or blank, for example after
        // newInstance("").
        require(!matchId.isNullOrBlank())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMatchFollowPlansBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels pending updates and detaches the adapter before the binding is cleared, so the
        // RecyclerView lets go of the adapters built for this view.
        loadingState?.cancelUpdate()
        loadingState = null
        binding?.rvPlans?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        controller.stop()
        loadingState?.cancelUpdate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While a child tagged "expert_profile" exists, the list stays stopped, matching the stop
        // the expert-profile launcher makes after a successful show.
        if (childFragmentManager.findFragmentByTag("expert_profile") == null) {
            controller.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        loadingState = LoadingContentController(binding.loadingContent, binding.progressInitialLoading)
        // Plan taps go to the three launchers; leg taps reach navigator.open through a
        // ReceiverInvoker that names that method.
        val adapter = PlanListAdapter(
            MatchBetLauncher(this),
            MatchDetailLauncher(this),
            MatchExpertProfileLauncher(this),
            ReceiverInvoker(1, navigator, WelbeRenMatchNavigator::class.java, "open", "open(Lcom/tt/tosport/ui/welberen/WelbeRenLeg;)V", 0, 7),
            3
        )
        // Tied to viewLifecycleOwner, so the listener is dropped with each view and registered
        // again for the next one.
        childFragmentManager.setFragmentResultListener("expert_profile_closed", viewLifecycleOwner, CallbackDispatcher(this, 19))
        val layoutManager = LinearLayoutManager(requireContext())
        val loadMoreAdapter = LoadMoreAdapter(0)
        binding.rvPlans.layoutManager = layoutManager
        binding.rvPlans.adapter = ConcatAdapter(adapter, loadMoreAdapter)
        binding.rvPlans.itemAnimator = null
        binding.rvPlans.addItemDecoration(WelbeRenMatchCardDecoration())
        binding.rvPlans.addOnScrollListener(WelbeRenScrollListener(layoutManager, adapter, this, 2))
        binding.tvStatus.setOnClickListener(MatchFollowPlansClickListener(this, 0))
        binding.btnLoadMore.setOnClickListener(MatchFollowPlansClickListener(this, 1))
        // Pull-to-refresh calls load(false), which does nothing until a controller has been
        // created.
        binding.refreshLayout.setOnRefreshListener { viewModel.load(false) }
        binding.refreshLayout.setOnChildScrollUpCallback(CallbackDispatcher(binding, 20))
        // Runs in the view lifecycle scope, so it is cancelled at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch { MatchLoadCoroutine(this@MatchFollowPlansFragment, loadMoreAdapter, adapter, binding) }
    }
}
