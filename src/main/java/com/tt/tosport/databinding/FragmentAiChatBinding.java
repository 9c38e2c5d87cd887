/*
 * Binds the fragment_ai_chat layout, rooted at a ConstraintLayout, to eight typed references: a
 * horizontal scroller, a send image, a top image, input and shortcut rows, a message container, a
 * list and a text field. inflate builds the layout from R.layout.fragment_ai_chat and passes it to
 * bind, which searches each ID in turn with LazyUtils.find. Binding succeeds only if every lookup
 * returns a view; otherwise it throws with the name of the first missing ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class FragmentAiChatBinding implements RootViewProvider {

    private final ConstraintLayout rootView;

    public final HorizontalScrollView hsScrollview;

    public final ImageView imgSend;

    /**
     * Typed as the Material ShapeableImageView, so the view found under this ID must be that class
     * or a subclass, or the cast in bind fails.
     */
    public final ShapeableImageView imgTopAd;

    public final LinearLayout linBottomInput;

    public final LinearLayout linShortcut;

    public final LinearLayout llMsg;

    public final RecyclerView recyclerView;

    /**
     * Typed as AppCompatEditText, so the layout must declare that class or a subclass for this ID.
     */
    public final AppCompatEditText txtMsg;

    public static FragmentAiChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAiChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; the view is added to it
        // separately below when requested.
        final View layout = layoutInflater.inflate(R.layout.fragment_ai_chat, viewGroup, false);
        // Requires a non-null viewGroup, since the view is added to it here.
        if (attachToParent) {
            viewGroup.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentAiChatBinding(final ConstraintLayout rootView,
                                  final HorizontalScrollView hsScrollview, final ImageView imgSend,
                                  final ShapeableImageView imgTopAd, final LinearLayout linBottomInput,
                                  final LinearLayout linShortcut, final LinearLayout llMsg,
                                  final RecyclerView recyclerView, final AppCompatEditText txtMsg) {
        this.rootView = rootView;
        this.hsScrollview = hsScrollview;
        this.imgSend = imgSend;
        this.imgTopAd = imgTopAd;
        this.linBottomInput = linBottomInput;
        this.linShortcut = linShortcut;
        this.llMsg = llMsg;
        this.recyclerView = recyclerView;
        this.txtMsg = txtMsg;
    }

    public static FragmentAiChatBinding bind(final View view) {
        int id;
        // Any null lookup breaks out of this block, and id then still holds the ID that failed.
        missingId: {
            id = R.id.hsScrollview;
            // Lookups are ordered; if, say, imgSend is missing, the binding stops there, and
            // imgTopAd and the later views are never searched.
            final HorizontalScrollView hsScrollview = (HorizontalScrollView) LazyUtils.find(id, view);
            if (hsScrollview == null) {
                break missingId;
            }

            id = R.id.imgSend;
            final ImageView imgSend = (ImageView) LazyUtils.find(id, view);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.imgTopAd;
            final ShapeableImageView imgTopAd = (ShapeableImageView) LazyUtils.find(id, view);
            if (imgTopAd == null) {
                break missingId;
            }

            id = R.id.linBottomInput;
            final LinearLayout linBottomInput = (LinearLayout) LazyUtils.find(id, view);
            if (linBottomInput == null) {
                break missingId;
            }

            id = R.id.linShortcut;
            final LinearLayout linShortcut = (LinearLayout) LazyUtils.find(id, view);
            if (linShortcut == null) {
                break missingId;
            }

            id = R.id.llMsg;
            final LinearLayout llMsg = (LinearLayout) LazyUtils.find(id, view);
            if (llMsg == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The cast requires the view under R.id.recyclerView to be a RecyclerView; a wrong
            // type throws ClassCastException rather than the missing-view exception.
            final RecyclerView recyclerView = (RecyclerView) LazyUtils.find(id, view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            final AppCompatEditText txtMsg = (AppCompatEditText) LazyUtils.find(id, view);
            if (txtMsg == null) {
                break missingId;
            }

            // All eight children were found, so only the cast of the root to ConstraintLayout can
            // still fail at this point.
            return new FragmentAiChatBinding((ConstraintLayout) view, hsScrollview, imgSend, imgTopAd, linBottomInput, linShortcut, llMsg, recyclerView, txtMsg);
        }
        // Converts the numeric ID of the failed lookup into its package:id/name form for the
        // message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
