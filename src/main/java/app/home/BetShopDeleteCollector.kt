/*
 * Starts a delete-bet request, the counterpart of addBetShop with the flag 0 and a non-null match.
 * It collects the results with AddBetResultCollector while upstream work runs on the IO
 * dispatcher.
 */
package app.home

import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun NewHomeFragment.deleteBetShop(betMap: HashMap<String, String?>, face: (Boolean, String?) -> Unit, matchVo: MatchResponse.MatchVo) {
        betViewModel.setBetingShop(true)
        // As in addBetShop, catch covers only upstream errors, and onCompletion runs whatever the
        // outcome.
        betViewModel.deleteBetShopF(betMap)
                .flowOn(Dispatchers.IO)
                .catch(CollectErrorHandler(face, this, null, 0))
                .onCompletion(NewHomeBettingResetHandler(this, null, 0) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                .collect(AddBetResultCollector(this, matchVo, face))
}
