/*
 * Wraps an activity and a mode so that run() forwards the activity to one of two AppUtils tasks.
 */
package app.debugtools;

import androidx.fragment.app.FragmentActivity;

import common.AppUtils;

public final class ActivityTask implements Runnable {
    // Selects which task this runnable performs
    public final int switching_field;
    public final FragmentActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 selects the primary task; every other value, including negatives, falls to the
        // secondary one.
        switch (this.switching_field) {
            case 0:
                AppUtils.runPrimaryTask(this.activity);
                return;
            default:
                AppUtils.runSecondaryTask(this.activity);
                return;
        }
    }

    public ActivityTask(FragmentActivity fragmentActivity, int i) {
        this.switching_field = i;
        this.activity = fragmentActivity;
    }
}
