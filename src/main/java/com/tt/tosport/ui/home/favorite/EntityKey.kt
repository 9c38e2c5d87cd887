/*
 * Identifies one followed league or team within a ball type.
 */
package com.tt.tosport.ui.home.favorite

internal data class EntityKey(
    val ballType: String,
    val type: EntityType,
    val id: String,
)
