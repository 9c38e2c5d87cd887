/*
 * Session event carrying a message text to show.
 */
package app.nornevio

import com.tt.tosport.ui.matchdetail.daltavo.v2.SessionEvent

data class ShowMessage(
    val message: String
) : SessionEvent
