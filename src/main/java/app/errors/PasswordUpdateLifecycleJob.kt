/*
 * Collects the password update only while the activity is at least CREATED. repeatOnLifecycle
 * cancels the collection below that state and suspends until the lifecycle is destroyed.
 */
package app.errors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.user.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope

class PasswordUpdateLifecycleJob(
    val activity: ChangePasswordActivity,
    val params: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            PasswordUpdateCollector(activity, params)
        )
    }
}
