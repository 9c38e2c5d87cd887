/*
 * Declares an empty singleton object in the match detail adapter package.
 */
package com.tt.tosport.ui.matchdetail.adapter

object AdapterCompanion
