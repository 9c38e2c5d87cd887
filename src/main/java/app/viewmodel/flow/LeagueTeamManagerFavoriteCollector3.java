/*
 * Handles each emitted string for a LeagueTeamManagerViewModel. It first calls
 * FavoriteEntityStore.updateFromPayload with the captured key and params. It then posts the string
 * as an Event.SuccessEvent to the traveller cancel collect flow.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

import java.util.Map;

/**
 * Updates the favorite store from the request parameters, then posts the received
 * value as a SuccessEvent to the traveller cancel collect flow.
 */
public final class LeagueTeamManagerFavoriteCollector3 implements FlowCollector<String> {

    /**
     * Key and params are fixed at construction and reused for every emitted value, so each
     * emission repeats the same store update.
     */
    public final Map params;
    public final String key;
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamManagerFavoriteCollector3(Map params, String key,
                                               LeagueTeamManagerViewModel viewModel) {
        this.params = params;
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(String value, Continuation<? super Unit> continuation) {
        Object lock = FavoriteEntityStore.INSTANCE;
        // Runs before the state is set, so if this call throws, no SuccessEvent is posted for that
        // value.
        FavoriteEntityStore.INSTANCE.updateFromPayload(this.key, this.params, false);

        MutableStateFlow travellerCancelCollectFlow = this.viewModel.getTravellerCancelCollectFlow();
        Event.SuccessEvent successEvent = new Event.SuccessEvent(value);
        MutableStateFlow mutableStateFlowImpl = (MutableStateFlow) travellerCancelCollectFlow;
        mutableStateFlowImpl.setValue(successEvent);

        return Unit.INSTANCE;
    }
}
