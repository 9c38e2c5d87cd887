/*
 * Obtains the platform measurement manager for a context and wraps it, or returns null when none
 * is available.
 */
package app.measurement

import android.content.Context

object MeasurementManager {

    fun from(context: Context): MeasurementManagerBase? {
        androidx.privacysandbox.ads.adservices.measurement.MeasurementManager.obtain(context)
            ?.let { return MeasurementManagerImpl(it) }
        return null
    }
}
