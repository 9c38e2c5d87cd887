/*
 * Handles the event stream of a request whose success marks a TeamDetailActivity's team as
 * bookmarked. Errors are passed to the activity's postErrorEvent with a null first argument, and
 * loading events do nothing. On success, the teamDetail flag is set and the filled collect icon is
 * shown.
 */
package app.teamdetail3;

import com.tt.tosport.R;
import com.tt.tosport.response.TeamDetailByIdResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.teamdetail.TeamDetailActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BookmarkAddCollector implements FlowCollector {
    public final TeamDetailActivity activity;

    public BookmarkAddCollector(TeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Event event = (Event) value;
        if (event instanceof Event.ErrorEvent) {
            activity.postErrorEvent(null, ((Event.ErrorEvent) event).getError());
        } else if (!(event instanceof Event.LoadingEvent)) {
            if (event instanceof Event.SuccessEvent) {
                // teamDetail may still be null if the detail has not loaded; in that case the flag
                // update is skipped, but the icon still changes.
                TeamDetailByIdResponse.Result result = activity.teamDetail;
                if (result != null) {
                    result.setBookmark(Boolean.TRUE);
                }
                activity.getBinding().imgCollect.setImageResource(R.mipmap.home_sc_on);
                Event.SuccessEvent success = (Event.SuccessEvent) event;
                success.getResult();
            }
        }
        // Returns Unit directly, so emit never suspends.
        return Unit.INSTANCE;
    }
}
