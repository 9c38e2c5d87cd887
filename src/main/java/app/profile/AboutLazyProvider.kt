/*
 * Returns, by action code, the inflated about binding (0), the view-model store (1) or the default
 * creation extras (anything else), cast unchecked to T.
 */
package app.profile

import com.tt.tosport.databinding.ActivityAboutBinding
import com.tt.tosport.ui.profile.AboutActivity

class AboutLazyProvider<T>(private val activity: AboutActivity, private val action: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (action) {
            0 -> ActivityAboutBinding.inflate(activity.getLayoutInflater())
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        } as T
    }
}
