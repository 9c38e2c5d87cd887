package app.points

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.MainActivity

// Supply the activity's default view model factory.
class DefaultViewModelFactoryProvider(private val activity: MainActivity) : () -> ViewModelProvider.Factory {
    /**
     * Read on every call, so it always reflects the activity's current factory.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
