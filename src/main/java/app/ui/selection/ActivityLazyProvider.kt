/*
 * Lazily supplies a value from the player activity according to mode: 0 inflates a new binding on
 * every call, 1 returns its ViewModelStore, and any other value returns its default creation
 * extras.
 */
package app.ui.selection

import com.tt.tosport.databinding.ActivityBbPlayerDetailBinding
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity

class ActivityLazyProvider(
    val activity: BBPlayerActivity,
    val mode: Int // 0 = binding, 1 = viewModelStore, 2 = defaultCreationExtras
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> ActivityBbPlayerDetailBinding.inflate(activity.layoutInflater)
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
