/*
 * Collects load events for the basketball data fragment. A success event's JSON string is parsed
 * with Gson into BallDataResult, stored on the fragment and shown for the home team. An error is
 * passed to the hosting BaseActivity's error handler, and a loading event changes nothing. After
 * every event, loading included, the fragment's loading flag is cleared.
 */
package app.basketball.match;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tt.tosport.response.BallDataResult;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment;

import com.tt.tosport.ui.basketball.adapter.TeamType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BallDataEventCollector implements FlowCollector {
    public final BallDataFragment fragment;

    public BallDataEventCollector(BallDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Event event = (Event) value;
        if(event instanceof Event.LoadingEvent) {
            // 加载中无需处理
        }else if(event instanceof Event.SuccessEvent){
            String jsonString = ((Event.SuccessEvent) event).getResult();
            fragment.ballData = new Gson().fromJson(jsonString, BallDataResult.class);
            // Parsing runs first so that showTeamData reads the newly stored ballData.
            fragment.showTeamData(TeamType.HOME);
        }else if(event instanceof Event.ErrorEvent){
            FragmentActivity activity = fragment.getActivity();
            // If the fragment has no activity, or its host is not a BaseActivity, the error
            // message goes nowhere.
            if (activity instanceof BaseActivity) {
                String errorMessage = ((Event.ErrorEvent) event).getError();
                ((BaseActivity) activity).handleErrorMessage(fragment.requireContext(),errorMessage);
            }

        }
        fragment.loading = false;
        return Unit.INSTANCE;

    }

}
