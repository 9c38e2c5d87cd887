/*
 * Splash-screen coroutine that decides how the app starts. If the activity is not finishing, a
 * stored login token marks the user as logged in and copies the session values into AppConfig.
 * Failing that, a stored traveller token starts a guest session. Failing both, a traveller-info
 * request is sent unless one is already loading. TravellerInfoHandler handles the request's
 * outcome and also keeps activity.loading up to date.
 */
package app.points;

import com.tt.tosport.ui.SplashActivity;

import java.util.HashMap;

import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.AppConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashSetupCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    /**
     * Builds a fresh coroutine for each start, bound to the same activity and the caller's
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashSetupCoroutine splashSetupCoroutine = (SplashSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        splashSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // A finishing activity gets no navigation or request, so nothing runs once the screen is
        // closing.
        if (!activity.isFinishing()) {
            // A saved login token comes before a traveller token; get must not return null
            // here.
            if (activity.getPrefs().get("token").length() > 0) {
                AppConfig.loggedIn = true;
                activity.getPrefs().get("user_name");
                AppConfig.token = activity.getPrefs().get("token");
                AppConfig.placeholder = activity.getPrefs().get("avatar_id");
                AppConfig.userId = activity.getPrefs().get("userId");
                SplashActivity.proceed(activity, CollectRequestState.RETURNING);
            } else if (activity.storedTravellerToken.length() > 0) {
                AppConfig.loggedIn = false;
                AppConfig.token = "";
                AppConfig.placeholder = "";
                SplashActivity.proceed(activity, CollectRequestState.RETURNING);
            } else if (!activity.loading) {
                // The request body is a one-entry map with deviceToken mapped to
                // AppConfig.savedUsername.
                Pair[] pairs = new Pair[]{new Pair("deviceToken", AppConfig.savedUsername)};
                HashMap hashMap = MapsKt.hashMapOf(pairs);
                activity.getMainModel().getTravellerInfo(hashMap);
            }
        }
        return Unit.INSTANCE;
    }
}
