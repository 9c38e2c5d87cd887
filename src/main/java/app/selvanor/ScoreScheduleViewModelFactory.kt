/*
 * Supplies a ScoreScheduleViewModel factory for the fragment's sport type, read through
 * requireSportType on each invoke rather than at construction.
 */
package app.selvanor

import androidx.lifecycle.ViewModelProvider
import app.welberen.requireSportType
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.viewmodel.ScoreScheduleViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScoreScheduleViewModelFactory(private val fragment: ScoreScheduleFragment) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        ScoreScheduleViewModel.factory(fragment.requireSportType())
}
