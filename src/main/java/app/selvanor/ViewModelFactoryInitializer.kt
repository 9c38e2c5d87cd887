package app.selvanor

import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel

/**
 * Lazy initializer; reads sportType only when the factory is first needed.
 */
class ViewModelFactoryInitializer(val activity: SelvaNorActivity) : Function0<SelvaNorViewModel.Factory> {
    override fun invoke(): SelvaNorViewModel.Factory = SelvaNorViewModel.factory(activity.sportType)
}
