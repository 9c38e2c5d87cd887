/*
 * Wraps any non-null receiver and a tag in a ResultOutcome, quiet by default.
 */
package app.state

class NullOutcome {
    fun <T : Any> T.startSpecification(tag: String, verificationMode: ErrorMode = ErrorMode.QUIET, logger: Guard = DefaultGuard.DEFAULT): Outcome = ResultOutcome(this, tag, verificationMode, logger)
}
