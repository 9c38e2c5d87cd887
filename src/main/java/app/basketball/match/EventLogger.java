/*
 * Collects events into one shared session value: a success result has every double quote removed
 * and is written to AppConfig.sessionState, while loading and error events are only logged under
 * the tag 1xx. The single INSTANCE holds no fields of its own, so it can be reused for any flow.
 */
package app.basketball.match;

import android.util.Log;

import com.tt.tosport.sealed.Event;

import app.network.AppConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventLogger implements FlowCollector {
    public static final EventLogger INSTANCE = new EventLogger();

     @Override
     public final Object emit(Object value, Continuation continuation) {
        Event event = (Event) value;
        if (event instanceof Event.LoadingEvent) {
                Log.e("1xx","LoadingEvent");

        } else if (event instanceof Event.SuccessEvent) {
                // 去掉结果中的引号后保存
                String jsonString = ((Event.SuccessEvent) event).getResult();

                AppConfig.sessionState = jsonString.replace("\"", "");

        } else if (event instanceof Event.ErrorEvent) {
                Log.e("1xx",((Event.ErrorEvent) event).getError());

        }
        return Unit.INSTANCE;
    }



}
