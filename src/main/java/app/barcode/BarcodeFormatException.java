/*
 * Checked exception for barcode format failures, with constructors for no detail, a message or a
 * cause.
 */
package app.barcode;

public final class BarcodeFormatException extends Exception {

    public BarcodeFormatException() {
        super();
    }

    public BarcodeFormatException(String message) {
        super(message);
    }

    public BarcodeFormatException(Throwable cause) {
        super(cause);
    }
}
