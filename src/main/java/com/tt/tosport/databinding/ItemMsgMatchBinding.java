/*
 * Inflates the R.layout.item_msg_match resource and keeps final references to its root
 * LinearLayout and ten child views, so callers use them as fields instead of looking each one up.
 * Both inflate overloads end in bind, which finds every child under the given root and passes them
 * to the private constructor. bind can also be called directly on a root inflated elsewhere. No
 * instance is built unless every child was found, so a caller holding a binding can rely on every
 * field being non-null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemMsgMatchBinding implements RootViewProvider {
    /**
     * Held privately and exposed through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    private final LinearLayout rootView;

    public final ShapeableImageView imgFrom;

    public final ImageView imgHistory;

    public final ImageView imgPredict;

    public final ImageView imgTeam;

    public final ShapeableImageView imgTo;

    public final TextView tvVs;

    public final TextView txtDate;

    public final TextView txtFrom;

    public final TextView txtTime;

    public final TextView txtTo;

    public static ItemMsgMatchBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout parameters
        // from, so callers that need those should use the three-argument form.
        return inflate(inflater,  null,  false);
    }

    public static ItemMsgMatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always passed as false and the view is added by hand below. That way parent
        // still supplies layout parameters, and bind receives the layout's own root rather than
        // the parent. When attachToParent is true, parent must be non-null or the addView call
        // fails with a NullPointerException.
        View root = inflater.inflate(R.layout.item_msg_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after every reference has been checked non-null.
     */
    private ItemMsgMatchBinding(LinearLayout rootView, ShapeableImageView imgFrom,
            ImageView imgHistory, ImageView imgPredict, ImageView imgTeam, ShapeableImageView imgTo,
            TextView tvVs, TextView txtDate, TextView txtFrom, TextView txtTime, TextView txtTo) {
        this.rootView = rootView;
        this.imgFrom = imgFrom;
        this.imgHistory = imgHistory;
        this.imgPredict = imgPredict;
        this.imgTeam = imgTeam;
        this.imgTo = imgTo;
        this.tvVs = tvVs;
        this.txtDate = txtDate;
        this.txtFrom = txtFrom;
        this.txtTime = txtTime;
        this.txtTo = txtTo;
    }

    public static ItemMsgMatchBinding bind(View rootView) {
        // Looks up each child in order; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block knows which child was absent. For example, if imgFrom
        // is found but imgHistory is not, id stays R.id.imgHistory and that is the name reported.
        missingId: {
            id = R.id.imgFrom;
            ShapeableImageView imgFrom = LazyUtils.findView(id, rootView);
            if (imgFrom == null) {
                break missingId;
            }

            id = R.id.imgHistory;
            ImageView imgHistory = LazyUtils.findView(id, rootView);
            if (imgHistory == null) {
                break missingId;
            }

            id = R.id.imgPredict;
            ImageView imgPredict = LazyUtils.findView(id, rootView);
            if (imgPredict == null) {
                break missingId;
            }

            id = R.id.imgTeam;
            ImageView imgTeam = LazyUtils.findView(id, rootView);
            if (imgTeam == null) {
                break missingId;
            }

            id = R.id.imgTo;
            ShapeableImageView imgTo = LazyUtils.findView(id, rootView);
            if (imgTo == null) {
                break missingId;
            }

            id = R.id.tvVs;
            TextView tvVs = LazyUtils.findView(id, rootView);
            if (tvVs == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = LazyUtils.findView(id, rootView);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtFrom;
            TextView txtFrom = LazyUtils.findView(id, rootView);
            if (txtFrom == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = LazyUtils.findView(id, rootView);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTo;
            TextView txtTo = LazyUtils.findView(id, rootView);
            if (txtTo == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ItemMsgMatchBinding((LinearLayout) rootView, imgFrom, imgHistory, imgPredict,
                    imgTeam, imgTo, tvVs, txtDate, txtFrom, txtTime, txtTo);
        }
        // Turns the integer ID into its full resource name, in package:type/entry form, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
