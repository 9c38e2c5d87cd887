/*
 * Singleton section key whose stable id is the fixed string from getStableId. Any instance of the
 * class equals any other and returns the same constant hash code.
 */
package com.tt.tosport.ui.home.favorite;

public final class FavoriteMatchesSection implements FavoriteSection {
    public static final FavoriteMatchesSection INSTANCE = new FavoriteMatchesSection();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteMatchesSection);
    }

    @Override
    public final String getStableId() {
        return "favorite_matches";
    }

    public final int hashCode() {
        return 1837184547;
    }

    public final String toString() {
        return "FavoriteMatches";
    }
}
