/*
 * Case table for a switch on MessageTab, indexed by ordinal: ALL maps to 1, UNREAD to 2, ACTIVITY
 * to 3, ANNOUNCEMENT to 4 and CUSTOMER to 5, and any constant left out stays 0 and falls to the
 * default branch.
 */
package com.tt.tosport.ui.messages;

import com.tt.tosport.ui.messages.data.MessageTab;

public abstract class MessageTabSwitchMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MessageTab.values().length];
        // Each store has its own try, so a NoSuchFieldError for a missing constant skips only that
        // entry.
        try {
            iArr[MessageTab.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MessageTab.UNREAD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MessageTab.ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MessageTab.ANNOUNCEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[MessageTab.CUSTOMER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
