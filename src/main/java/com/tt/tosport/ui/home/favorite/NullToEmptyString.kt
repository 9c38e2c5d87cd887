/*
 * Function object that maps a null string to empty and passes other strings unchanged.
 */
package com.tt.tosport.ui.home.favorite

internal object NullToEmptyString : (String?) -> String {
    override fun invoke(value: String?): String = value ?: ""
}
