package app.odds

import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 10-second loop that refreshes the odds while the scope is active. */
internal suspend fun CoroutineScope.refreshLoop(fragment: OddsFragmentNew) {
    // The first refresh waits a full 10 seconds, so the initial load is not repeated at once.
    delay(10_000L)
    while (isActive) {
        fragment.refreshOdds()
        delay(10_000L)
    }
}
