/*
 * Binds the views of the item_knockout_match_pair layout into one holder of typed references.
 * Callers either use inflate, which creates the layout and hands its root to bind, or call bind on
 * a root they already have. bind looks up each required child in a fixed order and wraps the two
 * included match views in their own ItemKnockoutMatchBinding. It throws as soon as one id is not
 * found, so a binding it returns has every field set.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemKnockoutMatchPairBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRight;

  public final FrameLayout flItem1;

  public final FrameLayout flItem2;

  /**
   * Nested binding that ItemKnockoutMatchBinding.bind builds over the view with id includeMatch1,
   * so that view's children are reached through this object rather than looked up again.
   */
  public final ItemKnockoutMatchBinding includeMatch1;

  public final ItemKnockoutMatchBinding includeMatch2;

  public final View vBg1;

  public final View vBg2;

  public final View vBoxRight;

  public final View vLine;

  public final View vShowParent;

  /**
   * Inflates with no parent, so no layout params from a container are applied and the root is not
   * attached anywhere.
   */
  public static ItemKnockoutMatchPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKnockoutMatchPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, while attaching is
    // done below by hand; bind then always receives the inflated root. Passing attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_knockout_match_pair, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemKnockoutMatchPairBinding(ConstraintLayout rootView, ConstraintLayout clRight,
      FrameLayout flItem1, FrameLayout flItem2, ItemKnockoutMatchBinding includeMatch1,
      ItemKnockoutMatchBinding includeMatch2, View vBg1, View vBg2, View vBoxRight, View vLine,
      View vShowParent) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.includeMatch1 = includeMatch1;
    this.includeMatch2 = includeMatch2;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
    this.vBoxRight = vBoxRight;
    this.vLine = vLine;
    this.vShowParent = vShowParent;
  }

  public static ItemKnockoutMatchPairBinding bind(View rootView) {
    // Each step sets this before its lookup, so when a step breaks out, id still names the view
    // that was missing.
    int id;
    // Labeled block: any missing view jumps past the return to the error code after the block, so
    // the throw is written once instead of at every step.
    missingId: {
      id = R.id.clRight;
      ConstraintLayout clRight = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.fl_item1;
      FrameLayout flItem1 = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flItem1 == null) {
        break missingId;
      }

      id = R.id.fl_item2;
      FrameLayout flItem2 = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flItem2 == null) {
        break missingId;
      }

      id = R.id.includeMatch1;
      View includeMatch1 = LazyUtils.findChildViewById(id, rootView);
      if (includeMatch1 == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; any exception it
      // throws passes straight to the caller.
      ItemKnockoutMatchBinding binding__includeMatch1 = ItemKnockoutMatchBinding.bind(includeMatch1);

      id = R.id.includeMatch2;
      View includeMatch2 = LazyUtils.findChildViewById(id, rootView);
      if (includeMatch2 == null) {
        break missingId;
      }
      ItemKnockoutMatchBinding binding__includeMatch2 = ItemKnockoutMatchBinding.bind(includeMatch2);

      id = R.id.vBg1;
      View vBg1 = LazyUtils.findChildViewById(id, rootView);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.vBg2;
      View vBg2 = LazyUtils.findChildViewById(id, rootView);
      if (vBg2 == null) {
        break missingId;
      }

      id = R.id.v_box_right;
      View vBoxRight = LazyUtils.findChildViewById(id, rootView);
      if (vBoxRight == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vShowParent;
      View vShowParent = LazyUtils.findChildViewById(id, rootView);
      if (vShowParent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new ItemKnockoutMatchPairBinding((ConstraintLayout) rootView, clRight, flItem1, flItem2,
          binding__includeMatch1, binding__includeMatch2, vBg1, vBg2, vBoxRight, vLine, vShowParent);
    }
    // Reached only through a break. For example, if vBg1 is absent, id still holds R.id.vBg1 and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
