/*
 * Callback pair with one method for accepting and one for rejecting.
 */
package app.ui.dialog;

public interface ReportCallbacks {
    void onAccept();

    void onReject();
}
