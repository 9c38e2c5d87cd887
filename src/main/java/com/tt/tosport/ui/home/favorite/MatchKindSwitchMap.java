/*
 * Builds an int table once, at class load, sized to the number of MatchKind values. Slots 0, 1 and
 * 2 get labels 1, 2 and 3. If an assignment throws NoSuchFieldError, that slot keeps the default
 * 0.
 */
package com.tt.tosport.ui.home.favorite;

/**
 * Maps {@link MatchKind} ordinals to switch case labels.
 */
public abstract class MatchKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MatchKind.values().length];
        try {
            MatchKind kind = MatchKind.MATCH;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MatchKind kind = MatchKind.MATCH;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MatchKind kind = MatchKind.MATCH;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
