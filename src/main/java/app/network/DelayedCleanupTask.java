/*
 * Runnable that drives two timed loops over TextFlashController's shared views. Kind 0 flips
 * visibility and queues blinkOnTask after one second; any other kind refreshes and queues
 * blinkOffTask after one minute.
 */
package app.network;

public final class DelayedCleanupTask implements Runnable {

    public final int kind;

    public DelayedCleanupTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            // Toggles visibility and reschedules itself every second while views remain.
            TextFlashController.animating = false;
            // Once no views remain, the controller is reset and nothing more is queued, which ends
            // the loop.
            if (TextFlashController.views.isEmpty()) {
                TextFlashController.reset();
                return;
            }
            TextFlashController.visible = !TextFlashController.visible;
            TextFlashController.refresh(true);
            // The flag is checked again after the refresh, so no second post is queued if the flag
            // was set meanwhile; an emptied view list also stops the loop here.
            if (TextFlashController.animating || TextFlashController.views.isEmpty()) {
                return;
            }
            TextFlashController.animating = true;
            TextFlashController.mainHandler.postDelayed(TextFlashController.blinkOnTask, 1000L);
            return;
        }
        // Refreshes and reschedules itself every minute while views remain.
        TextFlashController.paused = false;
        if (TextFlashController.views.isEmpty()) {
            TextFlashController.reset();
            return;
        }
        TextFlashController.refresh(false);
        // Same guard as the visibility branch, but it uses the paused flag before the one-minute
        // post.
        if (TextFlashController.paused || TextFlashController.views.isEmpty()) {
            return;
        }
        TextFlashController.paused = true;
        TextFlashController.mainHandler.postDelayed(TextFlashController.blinkOffTask, 60000L);
    }
}
