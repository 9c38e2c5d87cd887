/*
 * Returns milliseconds since boot, counting deep sleep, from Android's monotonic SystemClock.
 */
package app.viewmodel.flow

import android.os.SystemClock

fun ElapsedRealtimeRef() = SystemClock.elapsedRealtime()
