/*
 * Confirmation-dialog listener that, when the user confirms, opens the update's download link in
 * whatever app handles it, using an ACTION_VIEW intent started from the main activity; cancelling
 * does nothing.
 */
package app.points;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tt.tosport.response.AppUpdate;
import com.tt.tosport.ui.MainActivity;

import com.tt.tosport.listener.ConfirmationClickListener;

public final class DownloadLinkListener implements ConfirmationClickListener {
    public final MainActivity activity;
    public final AppUpdate.UpdateInfo appUpdate;

    public DownloadLinkListener(AppUpdate.UpdateInfo appUpdate, MainActivity activity) {
        this.appUpdate = appUpdate;
        this.activity = activity;
    }

    @Override // com.tt.tosport.listener.ConfirmationClickListener
    public final void onCancelClick(int i) {
    }

    @Override // com.tt.tosport.listener.ConfirmationClickListener
    public final void onConfirmClick(int i) {
        Intent resolveActivity = new Intent("android.intent.action.VIEW", Uri.parse(this.appUpdate.getDownloadLink()));
        Context context = this.activity;
        // The activity is started only when some activity resolves the intent, which avoids an
        // ActivityNotFoundException; if none does, the click is silently ignored.
        if (resolveActivity.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(resolveActivity);
        }
    }
}
