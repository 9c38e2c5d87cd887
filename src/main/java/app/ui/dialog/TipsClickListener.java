/*
 * Forwards a click to TipsDialog's listener: index 0 calls onAccept, and every other index calls
 * onReject.
 */
package app.ui.dialog;

import android.view.View;

import com.tt.tosport.dialog.TipsDialog;

public final class TipsClickListener implements View.OnClickListener {
    public final int index;
    public final TipsDialog dialog;

    public TipsClickListener(TipsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener field is read on each click, so whichever listener is current when tapped
        // is the one called.
        TipsDialog dialog = this.dialog;
        switch (index) {
            case 0:
                // accept branch
                // Throws if the dialog has no listener set.
                dialog.tipsDialogListener.onAccept();
                break;
            // Any index other than 0, negative ones included, lands here.
            default:
                // reject branch
                dialog.tipsDialogListener.onReject();
                break;
        }
    }
}
