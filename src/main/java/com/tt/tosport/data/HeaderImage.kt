/*
 * Header image choice identified by `headerId`, with a mutable selection flag.
 */
package com.tt.tosport.data

data class HeaderImage(
    val headerId: String,
    var isSelect: Boolean = false,
)
