/*
 * Three error modes, which ResultOutcome stores and passes on without branching on them.
 */
package app.state;

public enum ErrorMode {
    STRICT,
    LOG,
    QUIET
}
