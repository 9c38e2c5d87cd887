/*
 * Failure callback for push-token updates with two shared instances: id 0 logs only the exception
 * message, any other id logs the full exception with its stack trace.
 */
package app.points

import android.util.Log
import kotlin.jvm.internal.Lambda

class PushTokenErrorLogger(arity: Int, @JvmField val id: Int) : Lambda<Unit>(arity), (Throwable) -> Unit {

  override fun invoke(e: Throwable) {
    when (this.id) {
      0 -> Log.e("PUSH_DEBUG", "update-notification-token fail: " + e.message)
      else -> Log.e("PUSH_DEBUG", "splash update-notification-token failed", e)
    }
  }

  companion object {
    @JvmField
    val AFTER_GUEST_TOKEN = PushTokenErrorLogger(1, 0)
    @JvmField
    val SPLASH = PushTokenErrorLogger(1, 1)
  }
}
