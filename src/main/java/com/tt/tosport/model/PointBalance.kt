/*
 * Pairs a title with a balance stored as a String.
 */
package com.tt.tosport.model

data class PointBalance(
    var title: String, var balance: String
)
