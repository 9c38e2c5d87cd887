/*
 * Wraps the views of the item_fun_bet_asian_handicap layout in one typed holder. inflate builds
 * the view tree and hands its root to bind. bind finds nine required children by ID and passes
 * them, with the root, to the private constructor. Callers may also call bind on a tree they
 * inflated themselves. Each holder keeps references only into the one tree it was bound to, and
 * getRoot returns that tree's top view.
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

/**
 * Holds the views of item_fun_bet_asian_handicap; has the same fields and lookup order as
 * ItemDaltaVoSpreadBinding but inflates its own layout.
 */
public final class ItemDaltaVoAsianHandicapBinding implements RootViewProvider {
  /**
   * bind casts whatever root it is given to LinearLayout, so the layout's top element must be one
   * or binding fails with a ClassCastException.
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
   * Private, so holders come only from bind, after every lookup has succeeded; the arguments are
   * stored as given, with no checks of their own.
   */
  private ItemDaltaVoAsianHandicapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout linCompanyName,
      @NonNull LinearLayout linHomeAway, @NonNull LinearLayout linTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAwayName,
      @NonNull TextView tvBetTypeName, @NonNull TextView tvCompanyName,
      @NonNull TextView tvHomeName) {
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
  public static ItemDaltaVoAsianHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaltaVoAsianHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_fun_bet_asian_handicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root stays added to the parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemDaltaVoAsianHandicapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup leaves the block with id still holding the ID just tried. For example, if
    // the first three children are found and linTitle is absent, id equals R.id.linTitle at the
    // throw.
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

      return new ItemDaltaVoAsianHandicapBinding((LinearLayout) rootView, ivArrow, linCompanyName,
          linHomeAway, linTitle, recyclerView, tvAwayName, tvBetTypeName, tvCompanyName,
          tvHomeName);
    }
    // The name lookup comes only after a failure, so a successful bind never touches Resources.
    // The exception type is NullPointerException, not an inflation error, which matters to callers
    // that catch by type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
