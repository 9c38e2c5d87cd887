/*
 * Builds the redeem entry status flow, runs its upstream on the IO dispatcher, hands any upstream
 * error to a RedeemEntryTransform and passes each emitted string to an ActivityEventCollector
 * bound to the profile fragment with 19.
 */
package app.profile

import app.errors.ActivityEventCollector
import app.points.RedeemEntryTransform
import app.viewmodel.flow.PointRedeemEntryStatusFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import com.tt.tosport.ui.profile.ProfileFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Observes the redeem entry status of the global view model for the profile page.
 */
class RedeemStatusCollector(private val fragment: ProfileFragment) {
    suspend fun collect() {
        val redeemEntryStatus = PointRedeemEntryStatusFlow().create().flowOn(Dispatchers.IO)
        redeemEntryStatus.catch(RedeemEntryTransform(3, null, 7) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .collect(ActivityEventCollector(fragment, 19))
    }
}
