/*
 * An empty interface that declares no methods for its implementers.
 */
package com.tt.tosport.ui.home.favorite;

public interface FavoriteSectionMarker {
}
