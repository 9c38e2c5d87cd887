/*
 * An empty interface that adds no methods to the types implementing it.
 */
package com.tt.tosport.ui.home.favorite;

public interface FavoriteMarker {
}
