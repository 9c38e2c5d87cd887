/*
 * Maps each SportType ordinal to a case number, FOOTBALL 1 and BASKETBALL 2; any other constant,
 * or one missing at run time, stays 0.
 */
package app.config;

import com.tt.tosport.model.SportType;

public abstract class SportTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SportType.values().length];
        try {
            mapping[SportType.FOOTBALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SportType.BASKETBALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
