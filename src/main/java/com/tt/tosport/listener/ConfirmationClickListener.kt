/*
 * Receives cancel or confirm taps for the item at a given list position.
 */
package com.tt.tosport.listener

interface ConfirmationClickListener {
    fun onCancelClick(position: Int)
    fun onConfirmClick(position: Int)
}
