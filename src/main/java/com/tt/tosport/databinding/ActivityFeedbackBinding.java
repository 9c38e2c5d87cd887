/*
 * Binds the feedback layout under a ConstraintLayout root: a submit button, a TextInputEditText, a
 * TextView txtMaxFeedback, a RelativeLayout container, a ViewStub and a nested toolbar binding.
 * inflate hands the inflated tree to bind. bind checks each view in turn and either returns the
 * holder or throws a NullPointerException naming the first missing ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.tt.tosport.R;

public final class ActivityFeedbackBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextInputEditText txtFeedback;

  @NonNull
  public final TextView txtMaxFeedback;

  /**
   * Holds the stub as it was at bind time; once a ViewStub is inflated it is removed from the
   * hierarchy, so this reference no longer points to a live child.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  /**
   * Private; only bind constructs it, after all six views have been found.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull RelativeLayout layoutFeedback,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextInputEditText txtFeedback,
      @NonNull TextView txtMaxFeedback, @NonNull ViewStub vStubNoInternet) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutFeedback = layoutFeedback;
    this.toolbar = toolbar;
    this.txtFeedback = txtFeedback;
    this.txtMaxFeedback = txtMaxFeedback;
    this.vStubNoInternet = vStubNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens manually, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = LazyUtils.findView(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      RelativeLayout layoutFeedback = LazyUtils.findView(id, rootView);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar's own children from the toolbar view just found.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.txtFeedback;
      TextInputEditText txtFeedback = LazyUtils.findView(id, rootView);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtMaxFeedback;
      TextView txtMaxFeedback = LazyUtils.findView(id, rootView);
      if (txtMaxFeedback == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      // The stub is looked up like any other view, so it must still be in the tree passed to bind.
      ViewStub vStubNoInternet = LazyUtils.findView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, layoutFeedback,
          binding_toolbar, txtFeedback, txtMaxFeedback, vStubNoInternet);
    }
    // Reached only by a break; id names the first view that was not found, for example
    // R.id.txtFeedback when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
