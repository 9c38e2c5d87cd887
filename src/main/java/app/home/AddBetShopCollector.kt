/*
 * Starts an add-bet request from the home fragment and collects the resulting flow in the caller's
 * coroutine, with upstream work on the IO dispatcher. Errors and completion go to handlers given
 * the flag 1.
 */
package app.home

import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun NewHomeFragment.addBetShop(betMap: HashMap<String, String?>, userId: String, face: (Boolean, String?) -> Unit, matchVo: MatchResponse.MatchVo?) {
        betViewModel.setBetingShop(true)
        // catch sees only upstream failures, not exceptions thrown by the collector; onCompletion
        // runs after either success or failure.
        betViewModel.addBetShopF(betMap, userId)
                .flowOn(Dispatchers.IO)
                .catch(CollectErrorHandler(face, this, null, 1))
                .onCompletion(NewHomeBettingResetHandler(this, null, 1) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                .collect(BetResultCollector(this, matchVo, face))
}
