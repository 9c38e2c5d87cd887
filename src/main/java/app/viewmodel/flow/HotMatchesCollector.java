package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Publishes each emitted string into the league team manager view model's hot matches flow as a
 * success event. Each new value replaces the previous one.
 */
public final class HotMatchesCollector implements FlowCollector {
    public final LeagueTeamManagerViewModel leagueTeamManagerViewModel;

    public HotMatchesCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel) {
        this.leagueTeamManagerViewModel = leagueTeamManagerViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        MutableStateFlow hotMatchesFlow = this.leagueTeamManagerViewModel.getHotMatchesFlow();
        ((MutableStateFlow) hotMatchesFlow).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
