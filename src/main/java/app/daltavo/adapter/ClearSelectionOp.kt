/*
 * Collects the view model's add-shop flow for one selection's shop, shows any non-cancellation
 * failure through the fragment, and clears that selection's pending flag however the collection
 * ends.
 */
package app.daltavo.adapter

import app.nornevio.DaltaVoItem
import app.errors.AvatarUpdateCollector
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Adds the bet shop of a selection and clears the selection's pending state
 * once the request has finished.
 */
class ClearSelectionOp(val fragment: DaltaVoFragment, val selection: DaltaVoItem) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      try {
         val flow = this.fragment.globalBetViewModel.addBetShopF(this.selection.betShop.toHashMap(), this.selection.betShop.shopId)
         flow.collect(AvatarUpdateCollector(4, this.fragment, this.selection))
      } catch (e: CancellationException) {
         // Cancellation is rethrown so the coroutine ends normally rather than being reported as
         // an error.
         throw e
      } catch (e: Throwable) {
         this.fragment.showError(e.message)
      } finally {
         this.fragment.norneVioMarketsViewModel.setSelectionPending(this.selection.key, false)
      }
   }
}
