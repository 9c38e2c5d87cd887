/*
 * Result value pairing a merged item list with the number of items appended to it, compared by
 * both fields.
 */
package com.tt.tosport.ui.home.favorite;

import java.util.ArrayList;

public final class HomeFavoritePageMerge {
    public final ArrayList items;
    public final int appendedCount;

    /**
     * Arguments come count first, then list, the reverse of the field order. The list is stored as
     * given, not copied.
     */
    public HomeFavoritePageMerge(int appendedCount, ArrayList items) {
        this.items = items;
        this.appendedCount = appendedCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeFavoritePageMerge)) return false;
        HomeFavoritePageMerge o = (HomeFavoritePageMerge) other;
        return items.equals(o.items) && appendedCount == o.appendedCount;
    }

    @Override
    public final int hashCode() {
        int h = items.hashCode() * 31;
        return Integer.hashCode(appendedCount) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeFavoritePageMerge(items=");
        sb.append(items);
        sb.append(", appendedCount=");
        return sb.append(appendedCount).append(")").toString();
    }
}
