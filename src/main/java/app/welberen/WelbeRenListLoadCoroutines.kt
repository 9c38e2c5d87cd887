package app.welberen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util.showToast
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import kotlinx.coroutines.launch

/** Shows the marketplace controller's plans and states while the view is started; a failed load is toasted. */
suspend fun MarketplaceLoadCoroutine(
    fragment: WelbeRenMarketplaceFragment,
    listEnd: LoadMoreAdapter,
    adapter: PlanListAdapter,
    binding: FragmentWelbeRenMarketplaceBinding,
) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Events are collected in a child coroutine because collecting uiState below never returns.
    // Every error toasts the same message, and nothing shows once the fragment has no context.
    launch { fragment.controller.eventFlow.collect { fragment.context?.let { showToast(it, it.getString(R.string.s_no_data)) } } }
    fragment.controller.uiState.collect(WelbeRenListCollector(WelbeRenRenderState(listEnd), adapter, binding, fragment, 0))
}

/** Shows one match's plans and their states while the view is started; a failed load is toasted. */
suspend fun MatchLoadCoroutine(
    fragment: MatchFollowPlansFragment,
    listEnd: LoadMoreAdapter,
    adapter: PlanListAdapter,
    binding: FragmentMatchFollowPlansBinding,
) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch { fragment.controller.eventFlow.collect { fragment.context?.let { showToast(it, it.getString(R.string.s_no_data)) } } }
    // The render state is created anew on each STARTED pass, so hadLoadedPlans starts false after
    // every restart.
    fragment.controller.uiState.collect(WelbeRenListCollector(WelbeRenRenderState(listEnd), adapter, binding, fragment, 1))
}
