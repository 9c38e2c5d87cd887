/*
 * Groups a type string, content and an optional local id.
 */
package com.tt.tosport.ui.messages.data

data class PendingPayload(
    val ty: String,
    val content: String,
    val msgLocalId: String = ""
)
