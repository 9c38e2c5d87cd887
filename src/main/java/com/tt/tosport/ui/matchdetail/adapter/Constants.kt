/*
 * An empty singleton object that declares no members or values.
 */
package com.tt.tosport.ui.matchdetail.adapter

object Constants
