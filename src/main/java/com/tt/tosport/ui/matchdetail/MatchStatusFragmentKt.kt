/*
 * Declares one file-private argument key whose value is "match_id".
 */
package com.tt.tosport.ui.matchdetail

private const val ARG_PARAM1 = "match_id"
