/*
 * Lookup from SportType ordinal to case number, FOOTBALL 1 and BASKETBALL 2; other constants, and
 * constants absent at run time, map to 0.
 */
package app.teamdetail3;

import com.tt.tosport.model.SportType;

public abstract class TeamDetailSportTypeMapping {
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
