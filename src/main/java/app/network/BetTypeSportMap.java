/*
 * Precomputed tables that turn BetType and SportType ordinals into small case numbers for switch
 * statements.
 */
package app.network;

import com.tt.tosport.model.SportType;

public abstract class BetTypeSportMap {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Table indexed by BetType ordinal: ordinals 0, 1, 2 map to cases 1, 2, 3.
        int[] is = new int[BetType.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // Here BASKETBALL maps to 1 and FOOTBALL to 2, the reverse of the SportType tables
        // elsewhere, and any other sport stays 0. A missing constant is skipped through the caught
        // error.
        int[] is1 = new int[SportType.values().length];
        try {
            is1[SportType.BASKETBALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SportType.FOOTBALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
