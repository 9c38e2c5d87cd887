/*
 * Runs CodeVerifyCollector with the given params and key, handing it the scope of a block that
 * repeatOnLifecycle runs while the activity is at least CREATED.
 */
package app.errors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.user.EmailVerifyActivity

internal class EmailCodeLauncher(
    private val activity: EmailVerifyActivity,
    private val params: HashMap<String, String>,
    private val key: String
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CodeVerifyCollector(activity, params, key)(this)
        }
    }
}
