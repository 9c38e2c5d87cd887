/*
 * Builds one object on demand from a fixed type code: 0 gives the application-wide bet view model,
 * 1 and 2 build adapters from the fragment's team names, and any other code returns the fragment
 * itself.
 */
package app.daltavo.adapter

import app.nornevio.NorneVioMarketsAdapter
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

/** Lazy providers for the fun bet screen, chosen by [type]. */
class DaltaVoLambda(
   val fragment: DaltaVoFragment,
   val type: Int
) : () -> Any? {
   override fun invoke(): Any? {
      when (this.type) {
         0 -> {
            // Needs an attached fragment: a null context reaches the non-null cast and throws.
            return (this.fragment.context?.applicationContext as SportChitzApplication).globalBetViewModel
         }
         1 -> {
            return NorneVioMarketsAdapter(
               this.fragment.homeTeamName,
               this.fragment.awayTeamName,
               this.fragment.norneVioMarketsViewModel::toggleMarket,
               this.fragment::onNorneVioSelectionClick
            )
         }
         2 -> {
            return DaltaVoAdapter(
               this.fragment.homeTeamName,
               this.fragment.awayTeamName,
               this.fragment.sportType
            )
         }
         else -> {
            return this.fragment
         }
      }
   }
}
