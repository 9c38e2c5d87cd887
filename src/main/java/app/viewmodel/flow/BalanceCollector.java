/*
 * Parses each emitted JSON string into an OddsResponse.BalanceInfo with Gson and posts it to the
 * view model's balance info holder. Parse failures are printed and swallowed, and the method
 * returns Unit without suspending.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.response.OddsResponse;
import com.tt.tosport.viewmodel.GlobalBetViewModel;
import com.tt.tosport.viewmodel.GlobalBetViewModelGetBalanceTypeClosure1x3x1;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BalanceCollector implements FlowCollector {
    public final GlobalBetViewModel viewModel;

    public BalanceCollector(GlobalBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast sits outside the try, so a non-String emission throws to the caller.
        String value = (String) obj;
        try {
            // A new Type and Gson are built on every emission; the Type from getType() tells Gson
            // what to build.
            Type typeToken = new GlobalBetViewModelGetBalanceTypeClosure1x3x1().getType();
            Gson gson = new Gson();
            // Malformed JSON or a mismatched type goes to the catch and nothing is posted; a null
            // string makes Gson return null, which is posted.
            OddsResponse.BalanceInfo balanceInfo = (OddsResponse.BalanceInfo) gson.fromJson(value, typeToken);
            viewModel.getBalanceInfo().postValue(balanceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
