/*
 * Bridges an Android OutcomeReceiver to a suspended ResumableContinuation. The object is itself an
 * AtomicBoolean that starts false. Whichever of onResult or onError first flips it to true resumes
 * the continuation, with the value or with a failure wrapping the throwable. Later callbacks are
 * dropped, and toString shows whether an outcome has arrived.
 */
package app.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import app.coroutines.scope.ResumableContinuation;
import app.lang.Results;
import kotlin.ResultKt;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final ResumableContinuation continuation;

    public ContinuationOutcomeReceiver(ResumableContinuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override // android.os.OutcomeReceiver
    public final void onError(Throwable th) {
        // compareAndSet lets only one callback resume, even when callbacks race on different
        // threads.
        if (compareAndSet(false, true)) {
            ResumableContinuation continuation = this.continuation;
            int initMarker = Results.initMarker;
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    @Override // android.os.OutcomeReceiver
    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            ResumableContinuation continuation = this.continuation;
            int initMarker = Results.initMarker;
            continuation.resumeWith(obj);
        }
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
