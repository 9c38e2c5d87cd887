/*
 * Collects the view model's delete flow for one selection's key, shows any non-cancellation
 * failure on the fragment, and clears that selection's pending flag in every outcome.
 */
package app.daltavo.adapter

import app.nornevio.DaltaVoItem
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/** Deletes the bet shop of a selection and clears the selection's pending state afterwards. */
class DeleteBetSelection(val fragment: DaltaVoFragment, val shops: MutableMap<*, *>, val selection: DaltaVoItem)
   : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      try {
         val flow = this.fragment.globalBetViewModel.deleteBetShopF(this.shops, this.selection.key)
         // The empty collector only runs the flow to completion, so any failure surfaces inside
         // this try.
         flow.collect { }
      } catch (e: CancellationException) {
         throw e
      } catch (e: Throwable) {
         this.fragment.showError(e.message)
      } finally {
         this.fragment.norneVioMarketsViewModel.setSelectionPending(this.selection.key, false)
      }
   }
}
