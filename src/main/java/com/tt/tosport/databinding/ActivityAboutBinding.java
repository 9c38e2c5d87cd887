/*
 * Builds a typed holder for the views of the activity_about layout, either from a fresh inflation
 * or from an existing view tree. Both inflate overloads end in bind, which looks up each required
 * child by ID in a fixed order and wraps the toolbar child in its own LayoutToolBarBinding. If
 * every lookup succeeds, the private constructor stores the views in public final fields. The
 * first lookup that returns null stops the sequence and turns into a NullPointerException naming
 * that ID's resource.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityAboutBinding implements RootViewProvider {
  /**
   * Kept private and exposed only through getRoot, so callers reach the layout's root only through
   * the RootViewProvider contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFuWu;

  @NonNull
  public final LinearLayout llPri;

  @NonNull
  public final LinearLayout llTermsAndCon;

  /**
   * Holds a nested binding rather than a raw View, so the toolbar's own children are reached
   * through it, for example toolbar.getRoot() for its root.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFuWu, @NonNull LinearLayout llPri,
      @NonNull LinearLayout llTermsAndCon, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView tvEmail, @NonNull TextView tvNewVersion, @NonNull TextView tvRedDot,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llCheckUpdate = llCheckUpdate;
    this.llEmail = llEmail;
    this.llFuWu = llFuWu;
    this.llPri = llPri;
    this.llTermsAndCon = llTermsAndCon;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvNewVersion = tvNewVersion;
    this.tvRedDot = tvRedDot;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already cast to ConstraintLayout, so no lookup
    // happens here.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params for the root; attaching
    // is done separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was being searched for.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the missing view.
      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFuWu;
      LinearLayout llFuWu = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llFuWu == null) {
        break missingId;
      }

      id = R.id.llPri;
      LinearLayout llPri = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llPri == null) {
        break missingId;
      }

      id = R.id.llTermsAndCon;
      LinearLayout llTermsAndCon = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llTermsAndCon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked only for presence; binding its inner views is left to
      // LayoutToolBarBinding.bind.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      TextView tvRedDot = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, llCheckUpdate, llEmail,
          llFuWu, llPri, llTermsAndCon, binding_toolbar, tvEmail, tvNewVersion, tvRedDot,
          tvVersion);
    }
    // Only the first missing view is reported, because later lookups never run. For example, if
    // ivLogo is found but llCheckUpdate is not, id is R.id.llCheckUpdate and the message carries
    // its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
