/*
 * Builds a WelbeRenBetSetup each time the fragment's view lifecycle reaches STARTED, and suspends
 * until that lifecycle is destroyed.
 */
package app.welberen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.welberen.WelbeRenBetFragment

/**
 * 在视图生命周期至少处于 STARTED 时收集投注页状态。
 */
internal suspend fun WelbeRenBetFragment.collectBetSetup() =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        WelbeRenBetSetup(this@collectBetSetup)
    }
