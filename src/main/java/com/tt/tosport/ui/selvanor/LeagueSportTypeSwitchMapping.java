/*
 * Case table for a switch on SportType, indexed by ordinal: FOOTBALL gives 1, BASKETBALL 2, and
 * any other constant stays 0 and falls to the default branch.
 */
package com.tt.tosport.ui.selvanor;

import com.tt.tosport.model.SportType;

public abstract class LeagueSportTypeSwitchMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SportType.values().length];
        try {
            iArr[SportType.FOOTBALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SportType.BASKETBALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
