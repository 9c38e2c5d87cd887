/*
 * Coroutine body that publishes a snapshot of a match list to the global bet view model's SSE
 * match LiveData. It runs to completion in one step without suspending, and does nothing when no
 * view model is available.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.viewmodel.GlobalBetViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SseMatchInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList matches;

    public SseMatchInfoUpdater(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.matches = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SseMatchInfoUpdater(this.matches, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance bound to the given continuation, runs its body with Unit and
        // returns Unit.
        SseMatchInfoUpdater sseMatchInfoUpdater = (SseMatchInfoUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sseMatchInfoUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any work is done.
        ResultKt.throwOnFailure(obj);
        MutableLiveData<ArrayList<MatchResponse.MatchVo>> matchInfoFlow = null;
        // Copying the list keeps later edits to the caller's list from changing the published
        // value.
        ArrayList arrayList = new ArrayList(this.matches);
        GlobalBetViewModel globalBetViewModel = LiveStreamManager.INSTANCE.getViewModel();
        if (globalBetViewModel != null) {
            matchInfoFlow = globalBetViewModel.getSSEMatchInfoFlow();
        }
        if (matchInfoFlow != null) {
            // LiveData.setValue must run on the main thread, so this lambda needs to be launched
            // on a main-thread dispatcher.
            matchInfoFlow.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }
}
