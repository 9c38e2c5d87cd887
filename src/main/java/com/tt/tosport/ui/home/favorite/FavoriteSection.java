/*
 * Adds no members of its own, so implementers supply only getStableId.
 */
package com.tt.tosport.ui.home.favorite;

public interface FavoriteSection extends FavoriteSectionKey {
}
