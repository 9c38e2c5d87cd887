/*
 * On each emitted string, pushes the captured favorite map and type into the favorite entity
 * store, then sets a success event carrying that string on the team detail view model's
 * cancel-collect flow. The map, type and view model are fixed at construction and reused for every
 * emission.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteAddCollector implements FlowCollector<String> {
    /**
     * The same map instance is handed to the store on every emission.
     */
    public final /* synthetic */ Map<String, Object> $favoriteMap;
    public final /* synthetic */ String $favoriteType;
    public final /* synthetic */ TeamDetailViewModel this$0;

    public FavoriteAddCollector(Map<String, Object> map, String str, TeamDetailViewModel teamDetailViewModel) {
        this.$favoriteMap = map;
        this.$favoriteType = str;
        this.this$0 = teamDetailViewModel;
    }

    @Override
    public final Object emit(String str, Continuation continuation) {
        // The store is updated first, so if this call throws, the success event below is never
        // set.
        FavoriteEntityStore.updateFromPayload(this.$favoriteType, (Map) this.$favoriteMap, false);
        ((MutableStateFlow) this.this$0.getTravellerCancelCollectFlow()).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
