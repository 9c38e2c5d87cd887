/*
 * Runs the view model's add flow for a shop map and shop id on Dispatchers.IO; a failure resets
 * the fragment's betSubmitted flag and shows its message, otherwise values go to a
 * DaltaVoCollector.
 */
package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.util.showMessage

/** Adds bet shops and shows the error message when the request fails. */
class LoadBetShops(
   val fragment: DaltaVoFragment,
   val hashMap: HashMap<*, *>,
   val shopId: String
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      this.fragment.globalBetViewModel.addBetShopF(this.hashMap, this.shopId)
         .flowOn(Dispatchers.IO)
         .catch { error ->
            fragment.betSubmitted = false
            // A null error message is shown as the text null.
            val message: String = error.message.toString()
            val context = fragment.requireContext()
            showMessage(context, message)
         }
         .collect(DaltaVoCollector(this.fragment, 0))
   }
}
