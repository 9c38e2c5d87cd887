/*
 * Binds the exo_player_control layout, a ConstraintLayout-rooted set of player controls, to seven
 * typed child fields. inflate creates the layout, optionally attaches it to a parent, and then
 * hands it to bind; bind can also be called directly on a view that already exists. Each child is
 * looked up by ID in a fixed order, and the first missing one stops binding with an exception that
 * names its ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ExoPlayerControlBinding implements RootViewProvider {

    private final ConstraintLayout rootView;

    public final ImageButton exoFullscreenButton;

    public final ImageButton exoPlayPause;

    public final ImageView imgShare;

    public final ImageView imgVideoBack;

    public final ImageView imgVideoBookmark;

    public final TextView txtMatchName;

    public final TextView txtMatchTime;

    public static ExoPlayerControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only while attachToParent is false; when it is true, addView is called
     * on it.
     */
    public static ExoPlayerControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params, which is why the
        // separate addView below is needed to attach.
        final View layout = layoutInflater.inflate(R.layout.exo_player_control, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(layout);
        }
        return bind(layout);
    }

    /**
     * Returns the same object that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ExoPlayerControlBinding(final ConstraintLayout rootView,
                                    final ImageButton exoFullscreenButton,
                                    final ImageButton exoPlayPause, final ImageView imgShare,
                                    final ImageView imgVideoBack, final ImageView imgVideoBookmark,
                                    final TextView txtMatchName, final TextView txtMatchTime) {
        this.rootView = rootView;
        this.exoFullscreenButton = exoFullscreenButton;
        this.exoPlayPause = exoPlayPause;
        this.imgShare = imgShare;
        this.imgVideoBack = imgVideoBack;
        this.imgVideoBookmark = imgVideoBookmark;
        this.txtMatchName = txtMatchName;
        this.txtMatchTime = txtMatchTime;
    }

    public static ExoPlayerControlBinding bind(final View view) {
        int id;
        // id records each ID just before its lookup, so a break leaves it naming the first view
        // that could not be found.
        missingId: {
            id = R.id.exo_fullscreen_button;
            final ImageButton exoFullscreenButton = (ImageButton) LazyUtils.find(id, view);
            if (exoFullscreenButton == null) {
                break missingId;
            }

            // The play/pause ID is taken from the media3 UI library's R class rather than the
            // app's, so the layout must use that library ID for this lookup to succeed.
            id = androidx.media3.ui.R.id.exo_play_pause;
            final ImageButton exoPlayPause = (ImageButton) LazyUtils.find(id, view);
            if (exoPlayPause == null) {
                break missingId;
            }

            id = R.id.imgShare;
            final ImageView imgShare = (ImageView) LazyUtils.find(id, view);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.imgVideoBack;
            final ImageView imgVideoBack = (ImageView) LazyUtils.find(id, view);
            if (imgVideoBack == null) {
                break missingId;
            }

            id = R.id.imgVideoBookmark;
            final ImageView imgVideoBookmark = (ImageView) LazyUtils.find(id, view);
            if (imgVideoBookmark == null) {
                break missingId;
            }

            id = R.id.txtMatchName;
            final TextView txtMatchName = (TextView) LazyUtils.find(id, view);
            if (txtMatchName == null) {
                break missingId;
            }

            id = R.id.txtMatchTime;
            final TextView txtMatchTime = (TextView) LazyUtils.find(id, view);
            if (txtMatchTime == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so binding a view that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ExoPlayerControlBinding((ConstraintLayout) view, exoFullscreenButton, exoPlayPause, imgShare, imgVideoBack, imgVideoBookmark, txtMatchName, txtMatchTime);
        }
        // getResourceName gives the readable package:id/name form of the last ID tried, which the
        // exception message uses.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
