package app.welberen

import android.view.View
import androidx.collection.f_2
import androidx.fragment.app.A0
import androidx.fragment.app.m0_2
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/*
 * The library kinds of DeferredAction (fragment shared-element callbacks, Crashlytics session
 * events): copies of R8-merged library code the served libraries have. Kept aside so that the
 * app's follow-plan list callback builds; nothing in the app uses them.
 */
class DeferredActionInternals(
    private val owner: Any,
    private val binding: Any,
    private val extra: Any,
    private val enabled: Boolean,
    private val kind: Int
) : Runnable {
    /**
     * Shared element form; kind is fixed at 3, and owner and binding must both be A0 so run can
     * read c from each.
     */
    constructor(owner: A0, binding: A0, enabled: Boolean, extra: f_2<String, View>) : this(owner, binding, extra, enabled, 3)

    /**
     * Only kind 3 is matched. Every other kind casts its arguments as a Crashlytics session event
     * and throws ClassCastException if they are not.
     */
    override fun run() {
        when (kind) {
            // Passes false as the last argument on every call from this branch.
            3 -> {
                // Only f_2 is checked at runtime, not its key and value types.
                val lastInViews = extra as f_2<String, View>
                m0_2.callSharedElementStartEnd((owner as A0).c, (binding as A0).c, enabled, lastInViews, false)
            }
            else -> {
                // Fallback for every kind other than 0 to 3, so negative or unknown values land
                // here too.
                SessionReportingCoordinator.a(
                    owner as SessionReportingCoordinator,
                    binding as CrashlyticsReport.Session.Event,
                    extra as String,
                    enabled
                )
            }
        }
    }
}
