package app.profile

import com.tt.tosport.ui.profile.AboutActivity

/**
 * Returns the activity's default ViewModel factory on every invocation.
 */
class AboutViewModelFactoryProvider(private val activity: AboutActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.getDefaultViewModelProviderFactory()
    }
}
