/*
 * A no-argument function that does nothing, for callers that need a callback.
 */
package app.basketball.match

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
