/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package app.state;

public final class StateException extends Exception {
    public StateException() { super(); }
    public StateException(String msg) { super(msg); }
}
