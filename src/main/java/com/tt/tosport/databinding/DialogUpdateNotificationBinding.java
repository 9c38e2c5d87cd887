/*
 * Holds typed references to the views of the dialog_update_notification layout, whose root is a
 * ConstraintLayout. Callers either use an inflate overload, which creates the layout and then
 * calls bind, or pass an existing view straight to bind. bind resolves each of the eleven child
 * views by ID through LazyUtils.find and builds an instance only when every one is present;
 * otherwise it throws. All fields are final, so an instance stays tied to the single view tree it
 * was bound from.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogUpdateNotificationBinding implements RootViewProvider {

    /**
     * The view that was passed to bind, cast to ConstraintLayout; it is exposed only through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnConfirm;

    public final CheckBox checker;

    public final ConstraintLayout containerBanner;

    public final ConstraintLayout containerBottom;

    public final LinearLayout containerBtn;

    public final LinearLayout containerCB;

    public final ScrollView containerDesc;

    public final ImageView imgBanner;

    public final TextView txtDesc;

    public final TextView txtVersionName;

    public static DialogUpdateNotificationBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // left unattached.
        return inflate(layoutInflater, null, false);
    }

    public static DialogUpdateNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it without adding the view; attaching happens separately below. When attachToParent
        // is true, viewGroup must be non-null or addView throws.
        final View layout = layoutInflater.inflate(R.layout.dialog_update_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(layout);
        }
        // bind runs after any attach, so a layout missing a child view throws only after it has
        // already been added to the parent.
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogUpdateNotificationBinding(final ConstraintLayout rootView,
                                            final AppCompatButton btnCancel, final AppCompatButton btnConfirm,
                                            final CheckBox checker, final ConstraintLayout containerBanner,
                                            final ConstraintLayout containerBottom, final LinearLayout containerBtn,
                                            final LinearLayout containerCB, final ScrollView containerDesc,
                                            final ImageView imgBanner, final TextView txtDesc, final TextView txtVersionName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.checker = checker;
        this.containerBanner = containerBanner;
        this.containerBottom = containerBottom;
        this.containerBtn = containerBtn;
        this.containerCB = containerCB;
        this.containerDesc = containerDesc;
        this.imgBanner = imgBanner;
        this.txtDesc = txtDesc;
        this.txtVersionName = txtVersionName;
    }

    public static DialogUpdateNotificationBinding bind(final View view) {
        // id always holds the ID of the most recent lookup, so after a break it names the view
        // that was not found.
        int id;
        // The code after this labeled block runs only through a break, because the block itself
        // ends in a return.
        missingId: {
            id = R.id.btnCancel;
            // Lookups run in a fixed order and stop at the first null; for example, if btnConfirm
            // is absent, id stays R.id.btnConfirm and the nine views after it are never searched.
            final AppCompatButton btnCancel = (AppCompatButton) LazyUtils.find(id, view);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            final AppCompatButton btnConfirm = (AppCompatButton) LazyUtils.find(id, view);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.checker;
            final CheckBox checker = (CheckBox) LazyUtils.find(id, view);
            if (checker == null) {
                break missingId;
            }

            id = R.id.containerBanner;
            final ConstraintLayout containerBanner = (ConstraintLayout) LazyUtils.find(id, view);
            if (containerBanner == null) {
                break missingId;
            }

            id = R.id.containerBottom;
            final ConstraintLayout containerBottom = (ConstraintLayout) LazyUtils.find(id, view);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.containerBtn;
            final LinearLayout containerBtn = (LinearLayout) LazyUtils.find(id, view);
            if (containerBtn == null) {
                break missingId;
            }

            id = R.id.containerCB;
            final LinearLayout containerCB = (LinearLayout) LazyUtils.find(id, view);
            if (containerCB == null) {
                break missingId;
            }

            id = R.id.containerDesc;
            final ScrollView containerDesc = (ScrollView) LazyUtils.find(id, view);
            if (containerDesc == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            final ImageView imgBanner = (ImageView) LazyUtils.find(id, view);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            final TextView txtDesc = (TextView) LazyUtils.find(id, view);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtVersionName;
            final TextView txtVersionName = (TextView) LazyUtils.find(id, view);
            if (txtVersionName == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException even when every child was found.
            return new DialogUpdateNotificationBinding((ConstraintLayout) view, btnCancel, btnConfirm, checker, containerBanner, containerBottom, containerBtn, containerCB, containerDesc, imgBanner, txtDesc, txtVersionName);
        }
        // Turns the integer ID into its resource name for the message, in the package:id/name form
        // such as com.tt.tosport:id/btnConfirm.
        final String missingId = view.getResources().getResourceName(id);
        // The caller gets either a complete binding or this exception, never a partly filled
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
