/*
 * Singleton section key whose stable id is the fixed string from getStableId. Every instance of
 * the class compares equal, and all of them share one constant hash code.
 */
package com.tt.tosport.ui.home.favorite;

public final class FavoriteLeaguesSection implements FavoriteSection {
    public static final FavoriteLeaguesSection INSTANCE = new FavoriteLeaguesSection();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteLeaguesSection);
    }

    @Override
    public final String getStableId() {
        return "favorite_leagues";
    }

    public final int hashCode() {
        return 1046782228;
    }

    public final String toString() {
        return "FavoriteLeagues";
    }
}
