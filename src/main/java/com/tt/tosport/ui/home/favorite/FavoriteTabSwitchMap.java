/*
 * Builds an int table once, at class load, sized to the number of FavoriteTab values. Slots 0 and
 * 1 get labels 1 and 2. If an assignment throws NoSuchFieldError, that slot keeps the default 0.
 */
package com.tt.tosport.ui.home.favorite;

/**
 * Maps {@link FavoriteTab} ordinals to switch case labels.
 */
public abstract class FavoriteTabSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FavoriteTab.values().length];
        try {
            FavoriteTab tab = FavoriteTab.FAVORITES;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FavoriteTab tab = FavoriteTab.FAVORITES;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
