/*
 * Publishes each emitted string into the league knockout state of SelvaNorViewModel as a success
 * event, replacing the prior value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueKnockoutCollector implements FlowCollector {
    public final SelvaNorViewModel selvaNorViewModel;

    public LeagueKnockoutCollector(SelvaNorViewModel selvaNorViewModel) {
        this.selvaNorViewModel = selvaNorViewModel;
    }

    /**
     * Non-String values fail the cast with ClassCastException. The method returns Unit at once and
     * never suspends.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((MutableStateFlow) this.selvaNorViewModel._leagueKnockout).setValue(new Event.SuccessEvent((String) obj));
        return Unit.INSTANCE;
    }
}
