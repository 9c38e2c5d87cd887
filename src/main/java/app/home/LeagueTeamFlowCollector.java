/*
 * Collects CountryLeaguesEvent values for the league list activity. Each event carries a request
 * key naming an entry in the activity's leagueMap of LeagueTeamManager rows. Errors are logged and
 * reported without touching the map. A loading event with false, or a success, removes the keyed
 * entry first, so each key is handled at most once. On success the JSON result is parsed into
 * league results, which become child rows of that manager before it is handed to removeManager.
 */
package app.home;

import android.util.Log;

import com.google.gson.Gson;
import com.tt.tosport.data.LeagueTeamManager;
import com.tt.tosport.data.LeagueTeamManagerKt;
import com.tt.tosport.response.QueryLeagueByCountryResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity;
import com.tt.tosport.ui.home.LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1;

import app.viewmodel.flow.CountryLeaguesEvent;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LeagueTeamFlowCollector implements FlowCollector {

    public final LeagueTeamManagerListActivity activity;
    public final CoroutineScope coroutineScope;

    public LeagueTeamFlowCollector(LeagueTeamManagerListActivity activity, CoroutineScope coroutineScope) {
        this.activity = activity;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CountryLeaguesEvent leaguesEvent = (CountryLeaguesEvent) obj;
        Event event = leaguesEvent.getEvent();
        boolean isError = event instanceof Event.ErrorEvent;
        Unit unit = Unit.INSTANCE;
        LeagueTeamManagerListActivity activity = this.activity;
        // Error events leave leagueMap untouched, so the key stays in the map.
        if (isError) {
            String error = ((Event.ErrorEvent) event).getError();
            Log.i("sports", "error:" + error);
            activity.handleErrorMessage(activity, error);
        } else {
            String str = leaguesEvent.getRequestKey();
            Map<String, LeagueTeamManager> map = activity.leagueMap;
            if (event instanceof Event.LoadingEvent) {
                boolean bool = ((Event.LoadingEvent) event).getBool();
                // Only a false flag acts; a loading event with true leaves the entry in the map.
                if (!bool) {
                    LeagueTeamManager manager = (LeagueTeamManager) map.remove(str);
                    if (manager != null) {
                        // When stopChildLoading returns false, removeManager is skipped, but the
                        // map entry has already been removed.
                        if (!LeagueTeamManagerKt.stopChildLoading(manager)) {
                            manager = null;
                        }
                        if (manager != null) {
                            activity.removeManager(manager);
                        }
                    }
                }
            } else if (event instanceof Event.SuccessEvent) {
                // An instance of this class supplies the generic list Type that Gson needs to
                // build the result list.
                Type type = new LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1().getType();
                try {
                    // Gson exceptions and a cast failure both land in the catch and are wrapped as
                    // a Result failure.
                    obj = (ArrayList) new Gson().fromJson(((Event.SuccessEvent) event).getResult(), type);
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // On failure the message, or "" when it is null, is reported and the list becomes
                // empty, so the row below is still cleared, just with no children.
                Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
                if (failure != null) {
                    String message = failure.getMessage();
                    activity.handleErrorMessage(activity, message != null ? message : "");
                    obj = EmptyList.INSTANCE;
                }
                List<QueryLeagueByCountryResponse.Result> list = (List) obj;
                // If no entry exists for the key, for example because it was already handled, the
                // parsed list is not used.
                LeagueTeamManager manager = (LeagueTeamManager) map.remove(str);
                if (manager != null) {
                    ArrayList arrayList = new ArrayList();
                    for (QueryLeagueByCountryResponse.Result result : list) {
                        // Each result becomes one child manager carrying its competition id and
                        // bookmark, so for example three results give three children.
                        arrayList.add(new LeagueTeamManager(4, null, null, result.getCompetitionId(), result.getBookmark(), null, false, false, result, 0, 742, null));
                    }
                    List<LeagueTeamManager> subList = manager.getSubList();
                    // The list is cleared before adding, so the children mirror only this response
                    // and replace any earlier ones.
                    subList.clear();
                    subList.addAll(arrayList);
                    // An empty response hides the sub-list.
                    manager.setShowSub(!arrayList.isEmpty());
                    // Here the result of stopChildLoading is ignored, and removeManager always
                    // runs, unlike in the loading branch.
                    LeagueTeamManagerKt.stopChildLoading(manager);
                    activity.removeManager(manager);
                }
            }
        }
        return unit;
    }
}
