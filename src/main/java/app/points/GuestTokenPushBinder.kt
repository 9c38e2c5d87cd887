/*
 * Settles on a guest token, then registers for push. A passed-in token that is non-blank after
 * trimming is stored in AppConfig and in ReviewStore under "traveller_token"; otherwise one is
 * fetched through the activity. Push registration runs only when the resulting token is non-blank.
 */
package app.points

import android.util.Log
import app.network.AppConfig
import app.network.PushTokenRegistrar
import app.network.ReviewStore
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel

class GuestTokenPushBinder(
	private val baseActivity: BaseActivity,
	private val globalBetViewModel: GlobalBetViewModel,
	private val token: String?,
) {
	suspend fun bind() {
		// Null and whitespace-only tokens both become empty and take the fetch branch.
		val trimmed = token?.trim() ?: ""
		val guestToken: String
		if (trimmed.length > 0) {
			AppConfig.travellerToken = trimmed
			ReviewStore.getInstance(baseActivity).putString("traveller_token", trimmed)
			guestToken = trimmed
		} else {
			// No usable token was passed in, so a new guest token is requested
			guestToken = baseActivity.fetchGuestToken(globalBetViewModel)
		}
		if (!guestToken.isBlank()) {
			PushTokenRegistrar.register(baseActivity)
		} else {
			Log.w("PUSH_DEBUG", "exitLogin: guest token empty, skip push bind")
		}
	}
}
