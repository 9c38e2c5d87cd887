/*
 * Single-method callback that is passed a vertical offset value.
 */
package com.tt.tosport.ui.selvanor

interface SelvaNorAppBarListener {
    fun onScrollListener(verticalOffset: Int)

}
