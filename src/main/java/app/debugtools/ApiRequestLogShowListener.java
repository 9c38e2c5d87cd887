/*
 * Routes the request-log alert dialog's positive-button clicks to a ClickDispatcher built from the
 * input field, the log dialog and the alert dialog, once the dialog is shown.
 */
package app.debugtools;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.ui.click.ClickDispatcher;

import com.tt.tosport.alpha.ApiRequestLogDialog;

public final class ApiRequestLogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final ApiRequestLogDialog logDialog;

    public ApiRequestLogShowListener(AlertDialog alertDialog, ApiRequestLogDialog apiRequestLogDialog, EditText editText) {
        this.dialog = alertDialog;
        this.logDialog = apiRequestLogDialog;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        ApiRequestLogDialog apiRequestLogDialog = this.logDialog;
        AlertDialog alertDialog = this.dialog;
        // -1 is the positive button, which exists only after show; a listener set on it replaces
        // the default click handling that dismisses the dialog.
        Button button = alertDialog.getButton(-1);
        ApiRequestLogDialog.forceButtonTextBlack(alertDialog);
        button.setOnClickListener(new ClickDispatcher(this.input, apiRequestLogDialog, alertDialog, 5));
    }
}
