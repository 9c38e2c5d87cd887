/*
 * Adapts the suspend-based measurement manager to futures: status, trigger and source registration
 * each launch a coroutine on Dispatchers.Default that calls the wrapped delegate and return its
 * Deferred as a ListenableFuture.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerImpl(private val delegate: MeasurementManager) : MeasurementManagerBase(){
    override fun getMeasurementStatus(): ListenableFuture<Int> {
        // A new scope is created per call and not kept, so there is no shared job through which
        // these calls could be cancelled together.
        return CoroutineScope(Dispatchers.Default).async {
            delegate.getMeasurementStatus()
        }.asListenableFuture()
    }

    /**
     * The future completes with Unit once the delegate's suspend call returns, or fails with the
     * exception it throws.
     */
    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            delegate.registerTrigger(trigger)
        }.asListenableFuture()
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit> {
        // inputEvent may be null and is handed to the delegate unchanged.
        return CoroutineScope(Dispatchers.Default).async {
            delegate.registerSource(attributionSource, inputEvent)
        }.asListenableFuture()
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
