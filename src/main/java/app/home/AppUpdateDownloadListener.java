/*
 * Confirmation-dialog listener that, when the user confirms, opens the update's download link in
 * whatever installed app can view it; cancelling does nothing. The activity supplies the package
 * manager for the lookup and starts the view intent.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import com.tt.tosport.response.AppUpdate;
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity;

import com.tt.tosport.listener.ConfirmationClickListener;

public final class AppUpdateDownloadListener implements ConfirmationClickListener {

    public final AppUpdate.UpdateInfo appUpdate;
    public final FirstLaunchLeagueActivity activity;

    public AppUpdateDownloadListener(AppUpdate.UpdateInfo appUpdate, FirstLaunchLeagueActivity activity) {
        this.appUpdate = appUpdate;
        this.activity = activity;
    }

    @Override
    public final void onCancelClick(int i) {
    }

    @Override
    public final void onConfirmClick(int i) {
        String downloadLink = this.appUpdate.getDownloadLink();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
        FirstLaunchLeagueActivity activity = this.activity;
        // The intent is started only when some app resolves it, so a link no app can handle is
        // dropped instead of making startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
