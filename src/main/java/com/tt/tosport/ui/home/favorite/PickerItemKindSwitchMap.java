/*
 * Builds an int table once, at class load, sized to the number of PickerItemKind values. Slots 0
 * and 1 get labels 1 and 2. If an assignment throws NoSuchFieldError, that slot stays 0.
 */
package com.tt.tosport.ui.home.favorite;

/**
 * Maps {@link PickerItemKind} ordinals to switch case labels.
 */
public abstract class PickerItemKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PickerItemKind.values().length];
        try {
            PickerItemKind kind = PickerItemKind.LEAGUE;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PickerItemKind kind = PickerItemKind.LEAGUE;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
