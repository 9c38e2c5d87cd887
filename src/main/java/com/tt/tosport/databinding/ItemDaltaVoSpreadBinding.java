/*
 * Wraps the views of the item_fun_bet_spread layout in a typed holder. The inflate overloads
 * create the tree and funnel into bind, which resolves nine child IDs in a fixed order. Only when
 * all nine are found does bind build the holder through the private constructor. Either entry
 * point yields an object whose public fields point into one tree, and getRoot returns that tree's
 * LinearLayout top.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemDaltaVoSpreadBinding implements RootViewProvider {
  /**
   * Kept private and exposed through getRoot, which returns the same object every call; its type
   * forces the layout's top element to be a LinearLayout, checked by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linCompanyName;

  @NonNull
  public final LinearLayout linHomeAway;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvBetTypeName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHomeName;

  /**
   * Reached only from bind, so every argument has already passed a null check; the constructor
   * just stores references.
   */
  private ItemDaltaVoSpreadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linCompanyName, @NonNull LinearLayout linHomeAway,
      @NonNull LinearLayout linTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAwayName, @NonNull TextView tvBetTypeName,
      @NonNull TextView tvCompanyName, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linCompanyName = linCompanyName;
    this.linHomeAway = linHomeAway;
    this.linTitle = linTitle;
    this.recyclerView = recyclerView;
    this.tvAwayName = tvAwayName;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaltaVoSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: with no parent, the root's layout_ attributes are
    // ignored until a caller adds it somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaltaVoSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent serves only for layout params. When attachToParent
    // is true, addView is called on parent directly, which requires it to be non-null.
    View root = inflater.inflate(R.layout.item_fun_bet_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the already attached root, so a binding failure does not detach the view that
    // was just added.
    return bind(root);
  }

  @NonNull
  public static ItemDaltaVoSpreadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Nine lookups run in declaration order, and the first null ends them. For example, if
    // recyclerView is missing, the four views before it are found, id is left at
    // R.id.recyclerView, and the five after it are never searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linCompanyName;
      LinearLayout linCompanyName = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (linCompanyName == null) {
        break missingId;
      }

      id = R.id.linHomeAway;
      LinearLayout linHomeAway = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (linHomeAway == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findOptionalView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvBetTypeName;
      TextView tvBetTypeName = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvBetTypeName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      // The root cast happens only here, after all children are found; a non-LinearLayout root
      // with every child present still fails at this point.
      return new ItemDaltaVoSpreadBinding((LinearLayout) rootView, ivArrow, linCompanyName,
          linHomeAway, linTitle, recyclerView, tvAwayName, tvBetTypeName, tvCompanyName,
          tvHomeName);
    }
    // Converts the integer ID kept from the failed step into its resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
