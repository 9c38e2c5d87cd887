/*
 * On each emitted String, first updates FavoriteEntityStore from the captured key and params, then
 * publishes the String as a SuccessEvent on the first-launch view model's traveller-cancel-collect
 * flow. The store call returns before setValue, so it has finished by the time the success event
 * is published.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class TravellerCancelSuccessCollector implements FlowCollector {

    /**
     * Passed to the store unchanged on every emission, together with key.
     */
    public final Map params;

    public final String key;

    public final FirstLaunchViewModel viewModel;

    public TravellerCancelSuccessCollector(Map map, String key, FirstLaunchViewModel viewModel) {
        this.params = map;
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Throws ClassCastException for a non-String value; null is wrapped unchanged.
        String data = (String) value;
        // If this call throws, emit stops and no SuccessEvent is published.
        FavoriteEntityStore.INSTANCE.updateFromPayload(this.key, this.params, false);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getTravellerCancelCollectFlow();
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        return Unit.INSTANCE;
    }
}
