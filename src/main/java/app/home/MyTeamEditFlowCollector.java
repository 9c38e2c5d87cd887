/*
 * Collects Event values for the team edit list and applies them to the team stored in the
 * activity's pendingTeam. Success marks that team as collected and refreshes its adapter row. An
 * error logs and reports the message. Both outcomes clear pendingTeam, while loading events change
 * nothing.
 */
package app.home;

import android.util.Log;

import com.tt.tosport.data.LeagueTeamManager;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.MyTeamEditListActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class MyTeamEditFlowCollector implements FlowCollector {

    public final MyTeamEditListActivity activity;

    public MyTeamEditFlowCollector(MyTeamEditListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Event event = (Event) obj;
        if (event instanceof Event.ErrorEvent) {
            String error = ((Event.ErrorEvent) event).getError();
            Log.i("sports", "error:" + error);
            this.activity.handleErrorMessage(this.activity, error);
            this.activity.pendingTeam = null;
        } else if (event instanceof Event.LoadingEvent) {
        } else if (event instanceof Event.SuccessEvent) {
            LeagueTeamManager team = this.activity.pendingTeam;
            if (team != null) {
                team.setCollect(Boolean.TRUE);
                // indexOf matches by equals; if the team is no longer in teamList, only the flag
                // changes and no row is refreshed.
                int indexOf = this.activity.teamList.indexOf(team);
                if (indexOf >= 0) {
                    this.activity.getAdapter().notifyItemChanged(indexOf);
                }
            }
            // Cleared even when nothing was pending, so a later event cannot reach an old team.
            this.activity.pendingTeam = null;
            ((Event.SuccessEvent) event).getResult();
        }
        return Unit.INSTANCE;
    }
}
