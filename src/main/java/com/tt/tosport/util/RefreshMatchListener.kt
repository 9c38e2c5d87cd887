package com.tt.tosport.util

/**
 * Single-method contract: implementers supply initOddsColor for holders of the listener to call.
 */
interface RefreshMatchListener{

    fun initOddsColor()
}
