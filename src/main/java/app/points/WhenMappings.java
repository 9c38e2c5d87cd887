/*
 * Lookup table sized to the number of CollectRequestState constants: slot 0 holds branch 1, slot 1
 * holds branch 2, and any further slots stay 0.
 */
package app.points;

// Maps CollectRequestState ordinals to switch branch numbers
public abstract class WhenMappings {
    public static final int[] WHEN_MAPPINGS;

    static {
        int[] mappings = new int[CollectRequestState.values().length];
        try {
            CollectRequestState state = CollectRequestState.RETURNING;
            mappings[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CollectRequestState state = CollectRequestState.RETURNING;
            mappings[1] = 2;
        } catch (NoSuchFieldError e) {}
        WHEN_MAPPINGS = mappings;
    }
}
