/*
 * Abstract base for reader exceptions that skips stack trace capture and holds shared static
 * flags.
 */
package app.barcode;

public abstract class ReaderException extends Exception {

    public static final boolean inTestRun;
    public static final StackTraceElement[] NO_STACK_TRACE;

    // Stack traces are never recorded for these exceptions.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    static {
        // True only when the surefire.test.class.path system property is present at class load
        // time.
        inTestRun = System.getProperty("surefire.test.class.path") != null;
        NO_STACK_TRACE = new StackTraceElement[0];
    }
}
