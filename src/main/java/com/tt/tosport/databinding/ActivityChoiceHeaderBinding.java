/*
 * Gives typed access to the header-choice layout: a RecyclerView, a nested toolbar binding and a
 * save text view. The inflate methods route to bind, which looks these up in that order. bind
 * wraps the toolbar view in LayoutToolBarBinding and throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ActivityChoiceHeaderBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final RecyclerView rvHeader;

  /**
   * Holds the binding built from the toolbar view, not the view itself.
   */
  public final LayoutToolBarBinding toolbar;

  public final TextView tvSave;

  private ActivityChoiceHeaderBinding(ConstraintLayout rootView, RecyclerView rvHeader,
      LayoutToolBarBinding toolbar, TextView tvSave) {
    this.rootView = rootView;
    this.rvHeader = rvHeader;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChoiceHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind receives the layout's root. The root is then added to
   * parent by hand, which requires parent to be non-null when attachToParent is true.
   */
  public static ActivityChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChoiceHeaderBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvHeader;
      RecyclerView rvHeader = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, and before tvSave is looked up.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tvSave;
      TextView tvSave = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityChoiceHeaderBinding((ConstraintLayout) rootView, rvHeader, binding_toolbar,
          tvSave);
    }
    // Example: if rvHeader and the toolbar resolve but tvSave does not, id holds R.id.tvSave and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
