/*
 * Consumes bet-add results and does nothing with them, returning Unit at once; one shared instance
 * serves every caller.
 */
package app.daltavo.adapter;

import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class DaltaVoNoOpCollector implements FlowCollector {
    public static final DaltaVoNoOpCollector INSTANCE = new DaltaVoNoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value of any other type fails this cast.
        AddBetResult addBetResult = (AddBetResult) obj;
        return Unit.INSTANCE;
    }
}
