/*
 * Graph request callback that routes the finished response, together with the report items it was
 * built with, to ANRHandler.b when kind is 0 and to the CrashHandler companion's a for every other
 * kind.
 */
package app.diagnostics;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

/**
 * Forwards a graph response together with its reports to the ANR or the crash handler.
 */
public final class GraphCallbackAdapter implements GraphRequest.Callback {

    public final int kind;
    public final List items;

    public GraphCallbackAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Only 0 is special-cased; any other kind, including negatives, goes to the crash path.
        switch (kind) {
            case 0:
                ANRHandler.b(items, response);
                return;
            default:
                ((CrashHandler.Companion) null).a(items, response);
                return;
        }
    }
}
