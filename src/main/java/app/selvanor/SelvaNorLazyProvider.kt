/*
 * Builds the value for one lazy property of the activity, chosen by index. Since invoke returns
 * Any, each caller must cast the result to the type its index produces.
 */
package app.selvanor

import com.tt.tosport.databinding.ActivitySelvaNorBinding
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.selvanor.adapter.SelvaNorPagerAdapter

// Lazy initializers of SelvaNorActivity, chosen by index.
internal class SelvaNorLazyProvider(
    private val activity: SelvaNorActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> ActivitySelvaNorBinding.inflate(activity.layoutInflater)
            // The adapter receives the activity's seasonQueue object itself, cast rather than
            // copied, so the collector's later clear and add calls change that same list.
            1 -> SelvaNorPagerAdapter(
                activity.seasonQueue as List<Pair<Class<*>, List<String>>>,
                activity,
            )
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
