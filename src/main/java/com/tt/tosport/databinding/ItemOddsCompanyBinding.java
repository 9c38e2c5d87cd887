/*
 * Binds the item_odds_company layout and keeps its two image views, ivCheck and ivLogo. inflate
 * creates the tree and delegates to bind. bind looks both views up by ID and constructs the
 * binding only if both are found.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemOddsCompanyBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  private ItemOddsCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOddsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. It must be non-null when attachToParent is
   * true, since the root is then added to it.
   */
  @NonNull
  public static ItemOddsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_odds_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemOddsCompanyBinding bind(@NonNull View rootView) {
    int id;
    // ivCheck is looked up before ivLogo. If both are missing, only R.id.ivCheck is reported,
    // because the first null result breaks out with id still set to it.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) LazyUtils.find(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) LazyUtils.find(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new ItemOddsCompanyBinding((ConstraintLayout) rootView, ivCheck, ivLogo);
    }
    // Only reached after a failed lookup. The ID's resource name makes the exception message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
