/*
 * Exception with one shared instance whose stack trace is set to empty once at class load.
 */
package app.barcode;

public final class NotFoundException extends ReaderException {

    public static final NotFoundException INSTANCE = new NotFoundException();
    static {
        INSTANCE.setStackTrace(ReaderException.NO_STACK_TRACE);
    }

}
