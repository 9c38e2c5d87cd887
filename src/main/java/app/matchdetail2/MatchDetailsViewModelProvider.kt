package app.matchdetail2

import androidx.lifecycle.ViewModelProvider
import app.network.AppConfig
import com.tt.tosport.viewmodel.MatchDetailsViewModel

/** Supplies the [MatchDetailsViewModel] factory for the current sport type. */
internal object MatchDetailsViewModelProvider : () -> ViewModelProvider.Factory {
  /**
   * Reads AppConfig.sportType on every call, so each new factory follows the current sport type.
   */
  override fun invoke(): ViewModelProvider.Factory =
    MatchDetailsViewModel.factory(AppConfig.sportType)
}
