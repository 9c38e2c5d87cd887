/*
 * Wraps the no-usage tips dialog layout so callers can reach its title, content and right-button
 * text views as fields instead of looking them up again. Either inflate overload creates the view
 * and passes it to bind. bind can also be called on a view that was already inflated. It resolves
 * each child by id, builds the immutable holder, and throws instead of returning a partial binding
 * when a child is missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutNoUsageTipsDialogBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvRightBtn;
    public final TextView tvTitle;

    public static LayoutNoUsageTipsDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated against viewGroup without attaching it, so the parent can supply layout
     * params. It is attached only by the explicit addView, which means z true needs a non-null
     * viewGroup.
     */
    public static LayoutNoUsageTipsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_no_usage_tips_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LayoutNoUsageTipsDialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.tvContent = textView;
        this.tvRightBtn = textView2;
        this.tvTitle = textView3;
    }

    public static LayoutNoUsageTipsDialogBinding bind(View view) {
        // i is reassigned before every lookup, so at the throw it holds the first id that was not
        // found. For example, if tvContent resolves but tvRightBtn does not, the message names
        // tvRightBtn and tvTitle is never looked up.
        int i = R.id.tvContent;
        TextView textView = (TextView) LazyUtils.findChildViewById(i, view);
        if (textView != null) {
            i = R.id.tvRightBtn;
            TextView textView2 = (TextView) LazyUtils.findChildViewById(i, view);
            if (textView2 != null) {
                i = R.id.tvTitle;
                TextView textView3 = (TextView) LazyUtils.findChildViewById(i, view);
                if (textView3 != null) {
                    return new LayoutNoUsageTipsDialogBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
