package app.ui.selection

import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.viewmodel.PlayerViewModel

class PlayerViewModelFactoryProvider(
    val activity: BBPlayerActivity
) : Function0<Any> {
    /**
     * Reads playerId when invoked, so the factory uses the id current at that moment.
     */
    override fun invoke(): Any =
        PlayerViewModel.factory(activity.playerId)
}
