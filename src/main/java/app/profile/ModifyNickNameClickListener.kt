/*
 * Handles clicks on the nickname screen: index 0 closes it, and any other index shows the progress
 * dialog and launches LocaleAware with the entered nickname.
 */
package app.profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import kotlinx.coroutines.launch

class ModifyNickNameClickListener(
    private val activity: ModifyNickNameActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            else -> {
                FirebaseAnalytics.getInstance(activity).logEvent("edit_nickname_click_save", null)
                activity.progressDialog.show()
                val nickname = activity.binding.etNickName.text.toString()
                val data = HashMap<String, String>()
                data["nickname"] = nickname
                // The nickname is sent exactly as typed, with no empty check, and the coroutine is
                // cancelled along with the activity's lifecycle.
                activity.lifecycleScope.launch(block = LocaleAware(activity, data, nickname))
            }
        }
    }
}
