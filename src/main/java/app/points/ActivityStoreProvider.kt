package app.points

import com.tt.tosport.ui.MyPointsActivity

/**
 * ViewModelStore or default creation extras of the activity, chosen by [kind].
 */
class ActivityStoreProvider(
    private val activity: MyPointsActivity,
    private val kind: Int
) : (() -> Any) {
    override fun invoke(): Any {
        // Kind 0 yields the ViewModelStore; every other value, including negatives, yields the
        // default creation extras.
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
