package app.points

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.MainActivity

// Provide the shared global bet view model, the view model store or the creation extras, by kind.
class MainViewModelSource(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 gives the application-wide view model, kind 1 the store, and any other value the
     * creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (activity.applicationContext as SportChitzApplication).globalBetViewModel
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
