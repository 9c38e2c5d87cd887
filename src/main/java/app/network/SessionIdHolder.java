/*
 * Holds a process-wide, mutable session UUID that is null until some code assigns it.
 */
package app.network;

import java.util.UUID;

public final class SessionIdHolder {

    public static UUID sessionId;
}
