/*
 * Same mapping as SportTypeLookup, FOOTBALL to 1 and BASKETBALL to 2, with every other ordinal
 * left at 0.
 */
package app.network;

import com.tt.tosport.model.SportType;

public abstract class SportTypeMap {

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
