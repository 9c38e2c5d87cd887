/*
 * Supplies the view model factory for the activity's sportType, which is read when invoke runs,
 * not when the object is built.
 */
package app.selvanor

import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryInitializer(val activity: SelvaNorActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = SelvaNorViewModel.factory(activity.sportType)
}
