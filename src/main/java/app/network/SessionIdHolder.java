package app.network;

import java.util.UUID;

public final class SessionIdHolder {

    /**
     * Mutable and static; every reader sees whatever value was last assigned.
     */
    public static UUID sessionId;

    static {
        // Only triggers construction at class load; the instance is not kept.
        new UuidFactory(null);
    }
}
