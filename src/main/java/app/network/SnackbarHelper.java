/*
 * Shows short messages as a restyled Snackbar over an activity's content view, through one lazily
 * created shared helper.
 */
package app.network;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {

    public static SnackbarHelper instance;

    /**
     * The one helper, made on first use.
     */
    public static synchronized SnackbarHelper getInstance() {
        if (instance == null) {
            instance = new SnackbarHelper();
        }
        return instance;
    }
    public Snackbar snackbar;

    public final void showMessage(Activity activity, String str) {
        // Duration -1 is Snackbar.LENGTH_SHORT. The snackbar is kept in a field, which every call
        // replaces.
        Snackbar make = Snackbar.make(activity.findViewById(android.R.id.content), str, -1);
        this.snackbar = make;
        View view = make.getView();
        // -1 is opaque white. Below, -65536 is opaque red and alignment 4 centres the text, which
        // can wrap to ten lines.
        view.setBackgroundColor(-1);
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setMaxLines(10);
        textView.setTextColor(-65536);
        textView.setTextAlignment(4);
        this.snackbar.show();
    }
}
