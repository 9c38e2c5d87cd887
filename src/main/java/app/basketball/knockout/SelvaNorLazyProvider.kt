/*
 * Supplies one object per kind code: 0 inflates the activity's view binding, 1 builds a
 * LeagueFragmentAdapter over its list items, 2 returns its view model store, and anything else
 * returns its default creation extras.
 */
package app.basketball.knockout

import com.tt.tosport.databinding.ActivitySelvaNorBinding
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import app.knockout.LeagueFragmentAdapter

class SelvaNorLazyProvider(
    private val activity: BBSelvaNorActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ActivitySelvaNorBinding.inflate(activity.layoutInflater)
            1 -> LeagueFragmentAdapter(activity.listItems, activity)
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
