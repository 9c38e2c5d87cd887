/*
 * Coroutine body that, once given a scope, starts two concurrent child coroutines in it: one runs
 * the fragment's UI-state collector and the other its events collector. It returns right after
 * launching them, so both keep running as children of that scope until the scope is cancelled.
 */
package app.daltavo.adapter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class DaltaVoStartJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DaltaVoFragment fragment;

    public DaltaVoStartJobs(DaltaVoFragment daltaVoFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = daltaVoFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DaltaVoStartJobs daltaVoStartJobs = new DaltaVoStartJobs(this.fragment, continuation);
        // The scope has to be stored before invokeSuspend runs, because that method casts it back
        // and launches into it.
        daltaVoStartJobs.scope = obj;
        return daltaVoStartJobs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given scope and runs it, so one instance
        // can start the jobs for many scopes.
        return ((DaltaVoStartJobs) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (s, c) -> new UiStateCollector(this.fragment).run((Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (s, c) -> new EventsCollector(this.fragment).run((Continuation) c));
        return Unit.INSTANCE;
    }
}
