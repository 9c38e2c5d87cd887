/*
 * Maps each MessageCategory ordinal to a case number, CUSTOMER 1, PROMOTION 2 and SYSTEM 3; any
 * other constant keeps 0.
 */
package app.config;

import com.tt.tosport.ui.messages.data.MessageCategory;

public abstract class MessageCategoryMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageCategory.values().length];
        // If a constant is missing at run time, its slot stays 0 and class setup still completes.
        try {
            mapping[MessageCategory.CUSTOMER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageCategory.PROMOTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageCategory.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
