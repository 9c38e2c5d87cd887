package app.player.flow

import com.tt.tosport.databinding.ActivityPlayerBinding
import com.tt.tosport.ui.player.PlayerActivity

// Supplies the activity's view binding, view model store or default creation extras, selected by kind.
internal class PlayerLazyProvider(private val activity: PlayerActivity, private val kind: Int) : () -> Any {
    /**
     * Kind 0 inflates a fresh binding on every call, so a caller that needs one shared binding
     * must call this only once; any kind other than 0 or 1 yields the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ActivityPlayerBinding.inflate(activity.layoutInflater)
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
