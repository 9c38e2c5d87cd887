/*
 * Shows a short message over an activity's content view through one shared instance, with a white
 * background and centered red text that can wrap across several lines.
 */
package com.tt.tosport.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtils {
    private static SnackBarUtils mInstance;

    private SnackBarUtils() {
    }

    private Snackbar mSnackBar;
    public static SnackBarUtils getInstance() {
        // The instance is created on the first call and reused by every later call.
        if(mInstance== null){
            mInstance = new SnackBarUtils();
        }
        return mInstance;

    }

    public void showSnackBar(Activity activity, final String message){
        // Each call replaces the stored snackbar, so the field holds only the latest one.
        mSnackBar = Snackbar
                .make(activity.findViewById(android.R.id.content), message , Snackbar.LENGTH_SHORT);

        View sbView = mSnackBar.getView();
        sbView.setBackgroundColor(Color.WHITE);
        TextView snackBarTextView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        // Lets a long message wrap to as many as ten lines.
        snackBarTextView.setMaxLines(10);
        snackBarTextView.setTextColor(Color.RED);
        snackBarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mSnackBar.show();
    }
}
