/*
 * Holds typed references to the views of the item_fun_bet_type_total_child layout: a
 * ConstraintLayout root, two ConstraintLayout containers, four ImageViews and five TextViews.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child by id and stops at the
 * first one that is absent. The resulting object never changes, and getRoot returns the same root
 * view that was bound, ready to be used as an item view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * Meets RootViewProvider by exposing the bound root through getRoot; every child field is final
 * and set once, so a binding always refers to views from a single inflation.
 */
public final class ItemDaltaVoTypeTotalChildBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOddsDown1;

  @NonNull
  public final ImageView ivOddsDown2;

  @NonNull
  public final ImageView ivOddsUp1;

  @NonNull
  public final ImageView ivOddsUp2;

  @NonNull
  public final ConstraintLayout linItem1;

  @NonNull
  public final ConstraintLayout linItem2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOdds1;

  @NonNull
  public final TextView tvOdds2;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that bind is the only way to build an instance, which means every argument was
   * found under the same root and checked for null.
   */
  private ItemDaltaVoTypeTotalChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOddsDown1, @NonNull ImageView ivOddsDown2, @NonNull ImageView ivOddsUp1,
      @NonNull ImageView ivOddsUp2, @NonNull ConstraintLayout linItem1,
      @NonNull ConstraintLayout linItem2, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvOdds1, @NonNull TextView tvOdds2, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivOddsDown1 = ivOddsDown1;
    this.ivOddsDown2 = ivOddsDown2;
    this.ivOddsUp1 = ivOddsUp1;
    this.ivOddsUp2 = ivOddsUp2;
    this.linItem1 = linItem1;
    this.linItem2 = linItem2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOdds1 = tvOdds1;
    this.tvOdds2 = tvOdds2;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaltaVoTypeTotalChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root element are not
    // resolved against any container; use the three-argument overload when the view will sit
    // inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaltaVoTypeTotalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent and still return the layout's own root rather than parent, which is what bind needs;
    // parent may be null here.
    View root = inflater.inflate(R.layout.item_fun_bet_type_total_child, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, root stays added to parent when attachToParent
    // was true.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and casts it to its field type; the first lookup
   * that yields null breaks out of the labelled block to the error path below, and a binding is
   * returned only if all eleven lookups succeed.
   */
  @NonNull
  public static ItemDaltaVoTypeTotalChildBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that came back
    // null, for example R.id.linItem1 if the four image lookups before it succeeded.
    int id;
    missingId: {
      id = R.id.ivOddsDown1;
      ImageView ivOddsDown1 = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivOddsDown1 == null) {
        break missingId;
      }

      id = R.id.ivOddsDown2;
      ImageView ivOddsDown2 = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivOddsDown2 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp1;
      ImageView ivOddsUp1 = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivOddsUp1 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp2;
      ImageView ivOddsUp2 = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivOddsUp2 == null) {
        break missingId;
      }

      id = R.id.linItem1;
      ConstraintLayout linItem1 = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (linItem1 == null) {
        break missingId;
      }

      id = R.id.linItem2;
      ConstraintLayout linItem2 = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (linItem2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvOdds1;
      TextView tvOdds1 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvOdds1 == null) {
        break missingId;
      }

      id = R.id.tvOdds2;
      TextView tvOdds2 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvOdds2 == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemDaltaVoTypeTotalChildBinding((ConstraintLayout) rootView, ivOddsDown1,
          ivOddsDown2, ivOddsUp1, ivOddsUp2, linItem1, linItem2, tv1, tv2, tvOdds1, tvOdds2,
          tvTotal);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // identifies the absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
