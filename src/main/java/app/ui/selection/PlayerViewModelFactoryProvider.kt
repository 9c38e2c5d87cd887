/*
 * Builds a new PlayerViewModel factory on each call, using the activity's sportType as read at
 * that moment.
 */
package app.ui.selection

import androidx.lifecycle.ViewModelProvider

import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.viewmodel.PlayerViewModel

class PlayerViewModelFactoryProvider(
    val activity: BBPlayerActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        PlayerViewModel.factory(activity.sportType)
}
