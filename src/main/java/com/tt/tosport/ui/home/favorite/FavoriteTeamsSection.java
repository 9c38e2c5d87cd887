/*
 * Singleton section key whose stable id is the fixed string from getStableId. All instances
 * compare equal and return one constant hash code.
 */
package com.tt.tosport.ui.home.favorite;

public final class FavoriteTeamsSection implements FavoriteSection {
    public static final FavoriteTeamsSection INSTANCE = new FavoriteTeamsSection();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteTeamsSection);
    }

    @Override
    public final String getStableId() {
        return "favorite_teams";
    }

    public final int hashCode() {
        return 1604006566;
    }

    public final String toString() {
        return "FavoriteTeams";
    }
}
