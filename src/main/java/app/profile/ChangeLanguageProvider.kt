/*
 * Builds objects for the language screen by index: 0 inflates its view binding, and any other
 * index returns the application's globalBetViewModel.
 */
package app.profile

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityChangeLanguageBinding
import com.tt.tosport.ui.profile.ChangeLanguageActivity

class ChangeLanguageProvider<T>(
    private val activity: ChangeLanguageActivity,
    private val index: Int,
) : Function0<T> {
    /**
     * The cast is unchecked, so T must match what the index produces, or a ClassCastException
     * appears where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            0 -> {
                ActivityChangeLanguageBinding.inflate(activity.layoutInflater)
            }
            else -> {
                ((activity.applicationContext as SportChitzApplication).globalBetViewModel)
            }
        } as T
    }
}
