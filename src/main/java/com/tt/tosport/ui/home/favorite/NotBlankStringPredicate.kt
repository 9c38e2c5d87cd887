/*
 * Predicate that accepts a string only when it has non-whitespace characters.
 */
package com.tt.tosport.ui.home.favorite

internal object NotBlankStringPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean = !value.isNullOrBlank()

}
