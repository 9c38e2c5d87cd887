/*
 * Table from ordinal index to switch case number, filled once at class load. Ordinal 6 maps to
 * case 3, and any unassigned slot stays 0.
 */
package enumswitch;

import ordinals.EnumOrdinals;

public abstract class StatusSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumOrdinals.values(8).length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[6] = 3;
        mapping[2] = 4;
        mapping[3] = 5;
        mapping[4] = 6;
        mapping[5] = 7;
        mapping[7] = 8;
        $EnumSwitchMapping$0 = mapping;
    }
}
