/*
 * Dialog dismiss listener that does nothing when the dialog closes.
 */
package app.home;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
