/*
 * Requires each implementer to return a string identifier from getStableId.
 */
package com.tt.tosport.ui.home.favorite;

public interface FavoriteSectionKey {
    String getStableId();
}
