/*
 * Switch table for SportType that maps FOOTBALL to 1, BASKETBALL to 2 and any other sport to 0; a
 * missing constant is skipped through the caught error.
 */
package app.network;

import com.tt.tosport.model.SportType;

public abstract class SportTypeLookup {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[SportType.values().length];
        try {
            is[SportType.FOOTBALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SportType.BASKETBALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
