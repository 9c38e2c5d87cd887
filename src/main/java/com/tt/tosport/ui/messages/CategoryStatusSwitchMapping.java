package com.tt.tosport.ui.messages;

import com.tt.tosport.ui.messages.data.MessageCategory;

/**
 * Two case tables: the first maps MessageCategory by ordinal, the second ClaimButtonState by index.
 */
public abstract class CategoryStatusSwitchMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;
    public static final /* synthetic */ int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[MessageCategory.values().length];
        try {
            iArr[MessageCategory.PROMOTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MessageCategory.SYSTEM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MessageCategory.CUSTOMER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // This table uses fixed indexes 0 and 1, so it depends on ClaimButtonState keeping that
        // constant order.
        int[] iArr2 = new int[ClaimButtonState.values().length];
        try {
            // Each entry has its own try, so one missing constant leaves only its own slot at 0.
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
