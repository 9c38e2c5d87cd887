package com.tt.tosport.ui.home.favorite;

import android.view.View;
import kotlin.Unit;

/**
 * One listener class serves two buttons of the picker dialog, picked by kind.
 */
public final class HomeFavoritePickerClickListener implements View.OnClickListener {
    public final HomeFavoritePickerDialog dialog;
    public final int kind;

    public HomeFavoritePickerClickListener(HomeFavoritePickerDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        HomeFavoritePickerDialog dialog = this.dialog;
        // Kind 0 closes the dialog after opening the manager; any other kind keeps it open and
        // asks the view model to reload the picker.
        switch (kind) {
            case 0: {
                int mode = HomeFavoritePickerDialog.MODE_DEFAULT;
                // The manager action is passed to runOnceAndDismiss, so closing and acting happen
                // through one call.
                dialog.runOnceAndDismiss(() -> {
                    if (dialog.getParentFragment() instanceof FavoriteListMarker) {
                        ((FavoriteListMarker) dialog.getParentFragment()).dispatchFavoriteManagerClick();
                    }
                    return Unit.INSTANCE;
                });
                return;
            }
            default: {
                int mode = HomeFavoritePickerDialog.MODE_DEFAULT;
                ((HomeFavoriteViewModel) dialog.getViewModel()).loadPicker();
                return;
            }
        }
    }
}
