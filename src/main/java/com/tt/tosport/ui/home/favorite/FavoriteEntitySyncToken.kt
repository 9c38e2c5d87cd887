/*
 * Owner, generations and revision captured at sync start, checked again when results are applied.
 */
package com.tt.tosport.ui.home.favorite

data class FavoriteEntitySyncToken(
    val ownerKey: String,
    val ballType: String,
    val ownerGeneration: Long,
    val syncGeneration: Long,
    val revision: Long,
)
