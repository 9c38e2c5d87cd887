/*
 * A no-argument function that does nothing, for callers needing a Function0<Unit>.
 */
package app.matchdetail2

object EmptyAction : Function0<Unit> { override fun invoke() = Unit }
