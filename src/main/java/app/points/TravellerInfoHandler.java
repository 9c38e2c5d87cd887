/*
 * Flow collector for the traveller-info request sent by the splash coroutine. An error event
 * reports the network as down, and a loading event copies its flag into activity.loading. A
 * success event parses the token from the JSON result, stores it in AppConfig and preferences,
 * then continues the splash flow as a first-time traveller. Other events are ignored, and emit
 * always returns Unit without suspending.
 */
package app.points;

import com.google.gson.Gson;
import com.tt.tosport.model.SportType;
import com.tt.tosport.response.TravellerInfoResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.SplashActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import app.network.AppConfig;

public final class TravellerInfoHandler implements FlowCollector {
    public final SplashActivity activity;

    public TravellerInfoHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override  // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Event event = (Event) obj;

        if (event instanceof Event.ErrorEvent) {
            activity.onNetworkStateChanged(false);
        } else if (event instanceof Event.SuccessEvent) {
            String userToken = new Gson().fromJson(
                    ((Event.SuccessEvent) event).getResult(),
                    TravellerInfoResponse.Result.class
            ).getToken();

            SplashActivity splashActivity = activity;
            int flag = SplashActivity.defaultCode;
            splashActivity.getClass();
            SportType sportType = AppConfig.currentSportType;
            // A null token is stored as the empty string in both AppConfig and preferences.
            AppConfig.travellerToken = userToken == null ? "" : userToken;
            splashActivity.getPrefs().put("traveller_token", userToken == null ? "" : userToken);
            SplashActivity.proceed(splashActivity, CollectRequestState.FIRST_TRAVELLER);
        } else if (event instanceof Event.LoadingEvent) {
            activity.loading = ((Event.LoadingEvent) event).getBool();
        }

        return Unit.INSTANCE;
    }
}
