/*
 * Takes raw JSON strings from a flow and ignores any that arrive after the view model's bet-info
 * version has changed. Each current string is parsed with Gson into OddsResponse.BetOddsTypes and
 * set as the view model's odds result.
 */
package app.viewmodel.flow;

import android.util.Log;

import com.google.gson.Gson;
import com.tt.tosport.response.OddsResponse;
import com.tt.tosport.viewmodel.GlobalBetViewModel;
import com.tt.tosport.viewmodel.GlobalBetViewModelGetMatchBetInfoTypeClosure1x3x1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BetInfoCollector implements FlowCollector {
    public final long version;
    public final GlobalBetViewModel viewModel;

    public BetInfoCollector(long version, GlobalBetViewModel viewModel) {
        this.version = version;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String str = (String) value;
        // ignore responses that belong to an outdated request
        if (version != viewModel.betInfoVersion) {
            return Unit.INSTANCE;
        }
        try {
            Object objectFromJson = new Gson().fromJson(str, new GlobalBetViewModelGetMatchBetInfoTypeClosure1x3x1().getType());
            viewModel.getOddsResult().setValue((OddsResponse.BetOddsTypes) objectFromJson);
            return Unit.INSTANCE;
        } catch (Exception e) {
            Log.d("MATCH_BET_INFO", "response: " + str);
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
