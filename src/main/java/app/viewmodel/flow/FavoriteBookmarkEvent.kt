/*
 * Pairs a business id with its collected state and a UI event.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event

data class FavoriteBookmarkEvent(val bizId: String, val isCollected: Boolean, val event: Event)
