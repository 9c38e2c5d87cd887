/*
 * Returns the about activity's default view-model factory each time it is invoked.
 */
package app.profile

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.profile.AboutActivity

class AboutViewModelFactoryProvider(private val activity: AboutActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
