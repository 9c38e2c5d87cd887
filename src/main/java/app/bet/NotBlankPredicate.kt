/*
 * Predicate that is true for strings holding at least one non-whitespace character.
 */
package app.bet

object NotBlankPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean = !value.isBlank()
}
