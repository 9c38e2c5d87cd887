/*
 * Function object that is true for strings with at least one non-whitespace character.
 */
package com.tt.tosport.ui.home.favorite

internal object NotBlankPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotBlank()
}
