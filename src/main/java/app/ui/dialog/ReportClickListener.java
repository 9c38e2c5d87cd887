/*
 * Forwards a click to the ReportAndScreenDialog's listener: action 0 calls onAccept, and every
 * other action calls onReject.
 */
package app.ui.dialog;

import android.view.View;

import com.tt.tosport.dialog.ReportAndScreenDialog;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final ReportAndScreenDialog dialog;

    public ReportClickListener(ReportAndScreenDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched through its getter on each click, so one set after this handler
        // was built is the one called.
        ReportAndScreenDialog dialog = this.dialog;
        switch (action) {
            case 0:
                // onAccept branch
                int stable = ReportAndScreenDialog.$stable;
                dialog.getTipsDialogListener().onAccept();
                break;
            default:
                // onReject branch
                int stable2 = ReportAndScreenDialog.$stable;
                dialog.getTipsDialogListener().onReject();
                break;
        }
    }
}
