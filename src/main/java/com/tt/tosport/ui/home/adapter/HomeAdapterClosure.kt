/*
 * Used as a suspend function object; the scope argument is not read. The invoke call stays
 * suspended while it collects betUiUpdates again each time the owner reaches STARTED, and stops
 * collecting when the owner drops below that state. Each update is sent, by its subtype, to the
 * matching handle method on the adapter.
 */
package com.tt.tosport.ui.home.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.tt.tosport.viewmodel.GlobalBetViewModel

import kotlinx.coroutines.CoroutineScope

/** Forwards bet updates to the adapter while the owner is at least started. */
internal class HomeAdapterClosure(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: GlobalBetViewModel,
    private val adapter: HomeAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.betUiUpdates.collect { update ->
                if (adapter.itemCount == 0) return@collect
                try {
                    when (update) {
                        is GlobalBetViewModel.BetUiUpdate.Recommend -> adapter.handleRecommend(update.matches)
                        is GlobalBetViewModel.BetUiUpdate.Hot -> adapter.handleHot(update.matches)
                        is GlobalBetViewModel.BetUiUpdate.Banner -> adapter.handleBanner(update.matches)
                        is GlobalBetViewModel.BetUiUpdate.Roll -> adapter.handleRoll(update.matches)
                        is GlobalBetViewModel.BetUiUpdate.MyAllMatch -> adapter.handleMyAllMatch(update.matches)
                    }
                } catch (e: Exception) {
                    // A failing handler is only logged, and collection goes on with the next
                    // update instead of being cancelled.
                    e.printStackTrace()
                }
            }
        }
    }
}
