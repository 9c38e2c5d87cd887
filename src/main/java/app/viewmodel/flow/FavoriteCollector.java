/*
 * On each emitted string, updates the favorite entity store from a map and key fixed at
 * construction, then publishes the string as a success event in the first-launch view model's
 * traveller collect flow. TravellerCollectLoader writes that same flow.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteCollector implements FlowCollector {
    public final Map favoriteMap;
    public final String favoriteKey;
    public final FirstLaunchViewModel firstLaunchViewModel;

    public FavoriteCollector(Map map, String str, FirstLaunchViewModel firstLaunchViewModel) {
        this.favoriteMap = map;
        this.favoriteKey = str;
        this.firstLaunchViewModel = firstLaunchViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        // The store update runs before the flow value is set, so the store is already updated when
        // the success event appears. The emitted string is not given to the store, and every
        // emission reuses the same map, key and true flag.
        FavoriteEntityStore.INSTANCE.updateFromPayload(this.favoriteKey, this.favoriteMap, true);
        MutableStateFlow travellerCollectFlow = this.firstLaunchViewModel.getTravellerCollectFlow();
        ((MutableStateFlow) travellerCollectFlow).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
