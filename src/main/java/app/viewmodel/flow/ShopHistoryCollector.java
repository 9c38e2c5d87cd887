/*
 * Turns each shop-history JSON string into bet selections for one ball type. emit parses the
 * string with Gson and converts each result through BetSelectionFactory. It then passes the list
 * and the request timestamp to betSelectionStore. Only when the store accepts the list are the
 * shop list result and cart count updated; otherwise the ball type is added to
 * pendingShopHistoryBallTypes. An Exception raised inside the try block is reported as an
 * ErrorEvent.
 */
package app.viewmodel.flow;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tt.tosport.response.OddsResponse;
import com.tt.tosport.sealed.EventResponse;
import com.tt.tosport.viewmodel.GlobalBetViewModel;
import com.tt.tosport.viewmodel.GlobalBetViewModelGetShopHistoryTypeClosure1x4x1;

import bet.BetSelection;
import app.bet.BetSelectionFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ShopHistoryCollector implements FlowCollector {
    public final String ballType;
    public final GlobalBetViewModel viewModel;
    /**
     * Passed unchanged to updateSelections with every batch this collector handles.
     */
    public final long requestTimestamp;

    public ShopHistoryCollector(GlobalBetViewModel globalBetViewModel, String str, long j) {
        this.viewModel = globalBetViewModel;
        this.ballType = str;
        this.requestTimestamp = j;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Iterable iterable;
        // The cast sits outside the try, so a non-String value throws ClassCastException to the
        // flow and produces no ErrorEvent.
        String str = (String) obj;
        Unit unit = Unit.INSTANCE;
        GlobalBetViewModel globalBetViewModel = this.viewModel;
        try {
            Type type = new GlobalBetViewModelGetShopHistoryTypeClosure1x4x1().getType();
            OddsResponse.BetShopListResponse betShopListResponse = (OddsResponse.BetShopListResponse) new Gson().fromJson(str, type);
            // If Gson yields null, this call throws NullPointerException, and the catch turns it
            // into an ErrorEvent.
            Iterable results = betShopListResponse.getResults();
            // Null results count as an empty list, so the store still receives an update with zero
            // selections.
            if (results == null) {
                results = EmptyList.INSTANCE;
            }
            iterable = (Iterable) results;
            final ArrayList arrayList = new ArrayList();
            final Iterator it = iterable.iterator();
            while (it.hasNext()) {
                final Object next2 = it.next();
                final String str2 = this.ballType;
                final BetSelection create = BetSelectionFactory.create((OddsResponse.BetInfo) next2, str2);
                // Entries for which the factory returns null are dropped, so 5 results with 2
                // nulls give 3 selections.
                if (create != null) {
                    arrayList.add(create);
                }
            }
            // A ball type whose selections the store does not accept is kept as pending.
            if (!globalBetViewModel.betSelectionStore.updateSelections(this.ballType, arrayList, this.requestTimestamp)) {
                globalBetViewModel.pendingShopHistoryBallTypes.add(this.ballType);
            } else {
                GlobalBetViewModel globalBetViewModel2 = this.viewModel;
                OddsResponse.BetShopListResponse betShopListResponse2 = betShopListResponse;
                globalBetViewModel2.getShopListResult().setValue(new EventResponse.SuccessEvent(betShopListResponse2));
                MutableLiveData cartCount = globalBetViewModel2.getCartCount();
                List results2 = betShopListResponse2.getResults();
                // The cart count is the raw results size, not the selection count. With 5 results
                // and 2 dropped it is still 5, and with null results it is null rather than 0.
                Integer integer = results2 != null ? new Integer(results2.size()) : null;
                cartCount.setValue(integer);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            GlobalBetViewModel globalBetViewModel3 = this.viewModel;
            String message = exc.getMessage();
            if (message == null) {
                // Exceptions without a message are reported with an empty string.
                message = "";
            }
            globalBetViewModel3.getShopListResult().setValue(new EventResponse.ErrorEvent(message));
        }
        return unit;
    }
}
