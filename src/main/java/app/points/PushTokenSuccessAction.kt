/*
 * No-argument success callback for push-token updates, one shared instance per id: 0 and 2 log
 * different info lines, 1 does nothing, and any id other than 0 and 1 logs the splash line.
 */
package app.points

import android.util.Log
import kotlin.jvm.internal.Lambda

class PushTokenSuccessAction(arity: Int, @JvmField val id: Int) : Lambda<Unit>(arity), () -> Unit {

  override fun invoke() {
    when (this.id) {
      0 -> Log.i("PUSH_DEBUG", "update-notification-token ok (after guest token)")
      1 -> {}
      else -> Log.i("PUSH_DEBUG", "splash update-notification-token success")
    }
  }

  companion object {
    @JvmField
    val AFTER_GUEST_TOKEN = PushTokenSuccessAction(0, 0)
    @JvmField
    val NO_OP = PushTokenSuccessAction(0, 1)
    @JvmField
    val SPLASH = PushTokenSuccessAction(0, 2)
  }
}
