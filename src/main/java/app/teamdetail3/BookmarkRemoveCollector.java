/*
 * The opposite case to adding a bookmark: on success, the activity's teamDetail bookmark flag
 * becomes false and the collect icon switches to home_sc_bs. Errors are forwarded to
 * postErrorEvent with a null first argument, and loading events are ignored.
 */
package app.teamdetail3;

import com.tt.tosport.R;
import com.tt.tosport.response.TeamDetailByIdResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.teamdetail.TeamDetailActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BookmarkRemoveCollector implements FlowCollector {
    public final TeamDetailActivity activity;

    public BookmarkRemoveCollector(TeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Event event = (Event) value;
        if (event instanceof Event.ErrorEvent) {
            activity.postErrorEvent(null, ((Event.ErrorEvent) event).getError());
        } else if (!(event instanceof Event.LoadingEvent)) {
            if (event instanceof Event.SuccessEvent) {
                // With no loaded teamDetail, only the icon changes, so it can show the
                // unbookmarked state while no detail object exists.
                TeamDetailByIdResponse.Result result = activity.teamDetail;
                if (result != null) {
                    result.setBookmark(Boolean.FALSE);
                }
                activity.getBinding().imgCollect.setImageResource(R.mipmap.home_sc_bs);
                Event.SuccessEvent success = (Event.SuccessEvent) event;
                success.getResult();
            }
        }
        // Unit is returned without suspending.
        return Unit.INSTANCE;
    }
}
