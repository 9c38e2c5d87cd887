/*
 * Case table for a switch on MessageCategory, indexed by ordinal: CUSTOMER gives 1, PROMOTION 2
 * and SYSTEM 3, and any other constant stays 0 and so hits the default branch.
 */
package com.tt.tosport.ui.messages;

import com.tt.tosport.ui.messages.data.MessageCategory;

public abstract class MessageCategorySwitchMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MessageCategory.values().length];
        // Each store sits in its own try, so an enum that lacks the constant at run time only
        // leaves its slot at 0.
        try {
            iArr[MessageCategory.CUSTOMER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MessageCategory.PROMOTION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MessageCategory.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
