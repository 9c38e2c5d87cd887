/*
 * Handles clicks on the language screen, one listener per view chosen by index: index 0 closes the
 * screen, and every other index picks an entry from AppConfig.supportedLanguages.
 */
package app.profile

import android.view.View
import app.network.AppConfig
import com.tt.tosport.ui.profile.ChangeLanguageActivity

class ChangeLanguageClickListener(
    private val activity: ChangeLanguageActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index n from 1 to 7 maps to position n − 1, so index 3 calls changeLanguage(2,
        // supportedLanguages[2]).
        when (index) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.changeLanguage(0, AppConfig.supportedLanguages[0])
            }
            2 -> {
                activity.changeLanguage(1, AppConfig.supportedLanguages[1])
            }
            3 -> {
                activity.changeLanguage(2, AppConfig.supportedLanguages[2])
            }
            4 -> {
                activity.changeLanguage(3, AppConfig.supportedLanguages[3])
            }
            5 -> {
                activity.changeLanguage(4, AppConfig.supportedLanguages[4])
            }
            6 -> {
                activity.changeLanguage(5, AppConfig.supportedLanguages[5])
            }
            7 -> {
                activity.changeLanguage(6, AppConfig.supportedLanguages[6])
            }
            else -> {
                // Every index not matched above, including 8 and negative values, selects position
                // 7, so supportedLanguages needs at least eight entries here or the lookup throws.
                activity.changeLanguage(7, AppConfig.supportedLanguages[7])
            }
        }
    }
}
