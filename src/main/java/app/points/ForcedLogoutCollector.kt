/*
 * Hands every forcedLogoutEvents emission to an AvatarUpdateCollector built with id 1, the
 * activity and the view model; collect suspends while collection runs.
 */
package app.points

import app.errors.AvatarUpdateCollector
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel

class ForcedLogoutCollector(
  private val baseActivity: BaseActivity,
  private val globalBetViewModel: GlobalBetViewModel,
) {
  suspend fun collect() {
    globalBetViewModel.forcedLogoutEvents.collect(AvatarUpdateCollector(1, baseActivity, globalBetViewModel))
  }
}
