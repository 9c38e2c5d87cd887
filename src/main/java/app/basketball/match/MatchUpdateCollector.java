/*
 * Passes match updates to the activity's bindMatch, but only while the activity is still alive;
 * each value must be a MatchResponse.MatchVo. A dropped update is not retried, and Unit is still
 * returned so collection continues.
 */
package app.basketball.match;

import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MatchUpdateCollector implements FlowCollector {
    public final BallMatchDetailActivity activity;

    public MatchUpdateCollector(BallMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MatchResponse.MatchVo matchVo = (MatchResponse.MatchVo) value;
        // Skip binding once the activity is destroyed or finishing.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.bindMatch(matchVo);
        }
        return Unit.INSTANCE;
    }
}
