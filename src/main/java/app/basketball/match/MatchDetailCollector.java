/*
 * Collects match values and passes each one straight to the activity's bindMatch. Every emitted
 * value must be a MatchResponse.MatchVo or the cast throws ClassCastException, and unlike
 * MatchUpdateCollector it binds without checking the activity's lifecycle.
 */
package app.basketball.match;

import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MatchDetailCollector implements FlowCollector {
    public final BallMatchDetailActivity activity;

    public MatchDetailCollector(BallMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        activity.bindMatch((MatchResponse.MatchVo) value);
        return Unit.INSTANCE;
    }

}
