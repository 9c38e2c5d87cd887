/*
 * Lazy supplier for SplashActivity: kind 0 inflates a new ActivitySplashBinding from the
 * activity's layout inflater, and any other kind returns ReviewStore.getInstance for the activity.
 */
package app.points

import app.network.ReviewStore
import com.tt.tosport.databinding.ActivitySplashBinding
import com.tt.tosport.ui.SplashActivity

/**
 * Splash binding or the [ReviewStore] instance, chosen by [kind].
 */
class SplashViewProvider(
    private val kind: Int,
    private val activity: SplashActivity
) : (() -> Any?) {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ActivitySplashBinding.inflate(activity.layoutInflater)
            else -> ReviewStore.getInstance(activity)
        }
    }
}
