package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketsViewModel

/** Provides the view model factory for the happy bet markets. */
class BetMarketsFactory(val fragment: DaltaVoFragment) : () -> Any? {
   override fun invoke(): Any? {
      // The factory is built from the shared selection state, so the markets view model sees the
      // same selections as the global bet view model.
      return NorneVioMarketsViewModel.factory(this.fragment.globalBetViewModel.betSelectionState)
   }
}
