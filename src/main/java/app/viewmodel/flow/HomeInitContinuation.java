/*
 * Continuation object for HomeInitApiCollector.applyInitApi. Its fields carry the collector, a
 * HomeInitAPI value, the resume result and a state word between calls. invokeSuspend re-enters
 * applyInitApi with this object when the coroutine is resumed.
 */
package app.viewmodel.flow;

import com.tt.tosport.model.HomeInitAPI;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HomeInitContinuation extends ContinuationImpl {
    public HomeInitApiCollector collector;
    public HomeInitAPI homeInitApi;
    public Object result;
    public int state;
    public final HomeInitApiCollector loader;

    public HomeInitContinuation(HomeInitApiCollector loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of the suspended collector.
        this.state |= Integer.MIN_VALUE;
        return this.loader.applyInitApi(null, this);
    }
}
