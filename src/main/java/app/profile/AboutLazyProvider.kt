package app.profile

import com.tt.tosport.databinding.ActivityAboutBinding
import com.tt.tosport.ui.profile.AboutActivity

/**
 * action 0 gives the view binding, 1 gives the ViewModelStore, and any other value gives the
 * default creation extras.
 */
class AboutLazyProvider(private val activity: AboutActivity, private val action: Int) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> ActivityAboutBinding.inflate(activity.getLayoutInflater())
            1 -> activity.getViewModelStore()
            else -> activity.getDefaultViewModelCreationExtras()
        }
    }
}
