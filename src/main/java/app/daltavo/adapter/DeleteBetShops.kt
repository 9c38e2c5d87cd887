/*
 * Runs the view model's delete flow for a map of shops with upstream work on Dispatchers.IO,
 * feeding each emitted value to a DaltaVoCollector bound to the fragment.
 */
package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.util.showMessage

/** Deletes bet shops and shows the error message when the request fails. */
class DeleteBetShops(val fragment: DaltaVoFragment, val hashMap: HashMap<*, *>)
   : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // The catch operator only sees failures upstream of it, so errors thrown inside
      // DaltaVoCollector are not handled here.
      this.fragment.globalBetViewModel.deleteBetShopF(this.hashMap)
         .flowOn(Dispatchers.IO)
         .catch { error ->
            fragment.betSubmitted = false
            val message: String = error.message.toString()
            val context = fragment.requireContext()
            showMessage(context, message)
         }
         .collect(DaltaVoCollector(this.fragment, 1))
   }
}
