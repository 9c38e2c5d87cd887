/*
 * Error state carrying a message, printed as Error(message=...) rather than ErrorState(...).
 */
package app.viewmodel.flow

data class ErrorState(val message: String) : PlaceholderBase() {
    override fun toString(): String = "Error(message=$message)"
}
