/*
 * Callback pair with one method for accepting and one for rejecting.
 */
package app.ui.dialog;

public interface TipsCallbacks {
    void onAccept();

    void onReject();
}
