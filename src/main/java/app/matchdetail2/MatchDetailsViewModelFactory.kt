/*
 * Acts as a no-argument function returning the MatchDetailsViewModel provider factory, reading the
 * activity's viewModelParam only when invoke runs, not at construction.
 */
package app.matchdetail2

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.viewmodel.MatchDetailsViewModel

class MatchDetailsViewModelFactory(private val activity: MatchDetailActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return MatchDetailsViewModel.factory(
            activity.viewModelParam
        )
    }

}
