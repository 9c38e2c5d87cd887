/*
 * Supplies shared instances of a function that takes no arguments and does nothing.
 */
package app.welberen

internal class NoOpAction private constructor(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val NOOP = NoOpAction(0)
        val NOOP_ALT = NoOpAction(1)
    }
}
