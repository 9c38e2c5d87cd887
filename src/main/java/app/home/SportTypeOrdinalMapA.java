/*
 * Builds an int array indexed by SportType ordinal: football maps to 1, basketball to 2, and every
 * other constant stays 0.
 */
package app.home;

import com.tt.tosport.model.SportType;

// Ordinal lookup table for switches over SportType.
public abstract class SportTypeOrdinalMapA {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[SportType.values().length];
        try {
            // NoSuchFieldError is swallowed, so a constant missing at runtime only leaves its slot
            // at 0.
            is[SportType.FOOTBALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SportType.BASKETBALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
