/*
 * Parses each emitted JSON string into a BalanceAIInfo with Gson and posts it to the view model's
 * balance-AI holder.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.response.OddsResponse;
import com.tt.tosport.viewmodel.GlobalBetViewModel;
import com.tt.tosport.viewmodel.GlobalBetViewModelGetAiBalanceTypeClosure1x3x1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class GlobalBetAiBalanceCollector implements FlowCollector {
    public final GlobalBetViewModel viewModel;

    public GlobalBetAiBalanceCollector(final GlobalBetViewModel globalBetViewModel) {
        this.viewModel = globalBetViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        // The cast sits outside the try, so a non-String emission throws ClassCastException to the
        // caller.
        final String s = (String) o;
        try {
            // A parse failure is printed and swallowed, so nothing is posted and emit still
            // returns Unit.
            viewModel.getBalanceAIInfo().postValue((OddsResponse.BalanceAIInfo) new Gson().fromJson(s, new GlobalBetViewModelGetAiBalanceTypeClosure1x3x1().getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
