package app.basketball.knockout

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel

/**
 * Supplies the factory for SelvaNorViewModel, built from the activity's C value, and acts as a
 * lazy provider for the view model.
 */
class SelvaNorFactoryLambda constructor(private val activity: BBSelvaNorActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = SelvaNorViewModel.factory(activity.sportType)
}
