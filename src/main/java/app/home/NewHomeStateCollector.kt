package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.home.NewHomeFragment

/**
 * Runs [HomeStateCollectorBlock] whenever the fragment's view lifecycle is at least STARTED.
 */
suspend fun NewHomeStateCollector(fragment: NewHomeFragment) {
    // repeatOnLifecycle suspends until the view lifecycle is destroyed, restarting the block each
    // time it reaches STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, HomeStateCollectorBlock(fragment))
}
