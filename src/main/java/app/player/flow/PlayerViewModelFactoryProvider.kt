package app.player.flow

import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.viewmodel.PlayerViewModel

// Supplies the view model factory for the activity's sport type.
internal class PlayerViewModelFactoryProvider(private val activity: PlayerActivity) : () -> Any {
    /**
     * The factory depends on sportType, so that value must already be set when the view model is
     * first created.
     */
    override fun invoke(): Any = PlayerViewModel.factory(activity.sportType)
}
