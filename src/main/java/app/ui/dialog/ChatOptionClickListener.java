/*
 * Opens a ReportAndScreenDialog for the message held by ChatUserOptionDialog. Variant 0 passes 1
 * and a PrepareSuccessResult callback. Any other variant passes 2 and a DravaRenAdapter callback.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tt.tosport.dialog.ChatUserOptionDialog;
import com.tt.tosport.dialog.ReportAndScreenDialog;

public final class ChatOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final ChatUserOptionDialog dialog;

    public ChatOptionClickListener(ChatUserOptionDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ChatUserOptionDialog dialog = this.dialog;
        switch (variant) {
            case 0:
                int stable = ChatUserOptionDialog.$stable;
                // The new dialog is stored on the owning dialog before it is shown, replacing any
                // earlier one, so the owner holds a reference to the latest.
                dialog.reportDialog = new ReportAndScreenDialog(dialog.message, 1, new PrepareSuccessResult(dialog));
                ReportAndScreenDialog reportDialog = dialog.reportDialog;
                FragmentManager fm = dialog.getParentFragmentManager();
                String tag = "ReportAndScreenDialog";
                // Shown through the parent fragment manager under the tag "ReportAndScreenDialog";
                // both branches use this tag, and each click builds a new dialog.
                reportDialog.show(fm, tag);
                break;
            // Every variant other than 0, negatives included, takes this branch.
            default:
                int stable2 = ChatUserOptionDialog.$stable;
                dialog.reportDialog = new ReportAndScreenDialog(dialog.message, 2, new DravaRenAdapter(dialog));
                ReportAndScreenDialog reportDialog2 = dialog.reportDialog;
                FragmentManager fm2 = dialog.getParentFragmentManager();
                String tag2 = "ReportAndScreenDialog";
                reportDialog2.show(fm2, tag2);
                break;
        }
    }
}
