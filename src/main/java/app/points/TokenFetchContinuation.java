/*
 * Saved state of a suspended fetchTravellerToken call: label records the step and result holds the
 * value delivered on resume. Resuming re-enters fetchTravellerToken with this object.
 */
package app.points;

import com.tt.tosport.ui.BaseActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BaseActivity.fetchTravellerToken
public final class TokenFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BaseActivity activity;
    public BaseActivity currentActivity;

    public TokenFetchContinuation(BaseActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label is the standard Kotlin flag that this state object is being
        // resumed rather than newly created.
        this.label |= 0x80000000;
        int i = BaseActivity.DEFAULT_FLAG;
        return activity.fetchTravellerToken(null, this);
    }
}
