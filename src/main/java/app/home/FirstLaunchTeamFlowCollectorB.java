/*
 * Flow collector for the first-launch team screen that reacts only to error events, passing their
 * message to showError; loading and success events leave the screen unchanged.
 */
package app.home;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.FirstLaunchTeamActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FirstLaunchTeamFlowCollectorB implements FlowCollector {

    public final FirstLaunchTeamActivity activity;

    public FirstLaunchTeamFlowCollectorB(FirstLaunchTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Anything other than an Event fails this cast; a null value falls through all branches.
        Event event = (Event) obj;
        if (event instanceof Event.ErrorEvent) {
            String message = ((Event.ErrorEvent) event).getError();
            FirstLaunchTeamActivity.showError(this.activity, message);
        } else if (event instanceof Event.LoadingEvent) {
        } else if (event instanceof Event.SuccessEvent) {
        }
        // Unit on every path, so emitting never suspends the caller.
        return Unit.INSTANCE;
    }
}
