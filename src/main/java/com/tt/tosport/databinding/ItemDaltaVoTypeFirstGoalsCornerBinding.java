/*
 * Holds direct references to the views of the item_fun_bet_type_first_goals_corner layout so
 * callers can fill them without repeated lookups. The constructor is private, so instances come
 * from one of two paths. The first is inflate, which builds the layout and hands its root to bind.
 * The second is calling bind on a view tree that already exists. bind resolves every child by id
 * in field order and throws a NullPointerException naming the first id it cannot find. All fields
 * are final and set once, so an instance reflects the tree as it was when bound.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tt.tosport.R;

public final class ItemDaltaVoTypeFirstGoalsCornerBinding implements RootViewProvider {
  /**
   * Root of the bound tree, exposed through getRoot. It must be a LinearLayout because bind casts
   * it to that type.
   */
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; which views those
   * are is set in the layout, not in this class.
   */
  public final Group groupItem;

  public final ImageView ivArrow;

  public final ImageView ivOddsDown1;

  public final ImageView ivOddsDown2;

  public final ImageView ivOddsDown3;

  public final ImageView ivOddsUp1;

  public final ImageView ivOddsUp2;

  public final ImageView ivOddsUp3;

  public final LinearLayout linCompanyName;

  /**
   * The linItem, tvOdds, ivOddsUp and ivOddsDown fields numbered 1 to 3 form three parallel sets,
   * so each numbered field has a counterpart with the same number in the other sets.
   */
  public final ConstraintLayout linItem1;

  public final ConstraintLayout linItem2;

  public final ConstraintLayout linItem3;

  public final LinearLayout linTitle;

  public final TextView tvAwayName;

  public final TextView tvBetTypeName;

  public final TextView tvCompanyName;

  public final TextView tvHomeName;

  public final TextView tvOdds1;

  public final TextView tvOdds2;

  public final TextView tvOdds3;

  private ItemDaltaVoTypeFirstGoalsCornerBinding(LinearLayout rootView, Group groupItem,
      ImageView ivArrow, ImageView ivOddsDown1, ImageView ivOddsDown2, ImageView ivOddsDown3,
      ImageView ivOddsUp1, ImageView ivOddsUp2, ImageView ivOddsUp3,
      LinearLayout linCompanyName, ConstraintLayout linItem1, ConstraintLayout linItem2,
      ConstraintLayout linItem3, LinearLayout linTitle, TextView tvAwayName,
      TextView tvBetTypeName, TextView tvCompanyName, TextView tvHomeName, TextView tvOdds1,
      TextView tvOdds2, TextView tvOdds3) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.ivArrow = ivArrow;
    this.ivOddsDown1 = ivOddsDown1;
    this.ivOddsDown2 = ivOddsDown2;
    this.ivOddsDown3 = ivOddsDown3;
    this.ivOddsUp1 = ivOddsUp1;
    this.ivOddsUp2 = ivOddsUp2;
    this.ivOddsUp3 = ivOddsUp3;
    this.linCompanyName = linCompanyName;
    this.linItem1 = linItem1;
    this.linItem2 = linItem2;
    this.linItem3 = linItem3;
    this.linTitle = linTitle;
    this.tvAwayName = tvAwayName;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
    this.tvHomeName = tvHomeName;
    this.tvOdds1 = tvOdds1;
    this.tvOdds2 = tvOdds2;
    this.tvOdds3 = tvOdds3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent-specific layout params
   * here, and the result is not attached to anything.
   */
  public static ItemDaltaVoTypeFirstGoalsCornerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoTypeFirstGoalsCornerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent without adding the view; adding happens separately below. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_fun_bet_type_first_goals_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the
    // inflated view already added to parent.
    return bind(root);
  }

  public static ItemDaltaVoTypeFirstGoalsCornerBinding bind(View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null the block is left with id
    // still set to that view, which is how the error names the first missing view.
    int id;
    // A labeled block used as a forward jump: every break skips the return and lands on the throw.
    // The label and the String below share a name, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.groupItem;
      // Each result is cast to the field's type, so a view of another type under this id throws
      // ClassCastException before the null check is reached.
      Group groupItem = (Group) LazyUtils.findChildView(id, rootView);
      if (groupItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivOddsDown1;
      ImageView ivOddsDown1 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsDown1 == null) {
        break missingId;
      }

      id = R.id.ivOddsDown2;
      ImageView ivOddsDown2 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsDown2 == null) {
        break missingId;
      }

      id = R.id.ivOddsDown3;
      ImageView ivOddsDown3 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsDown3 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp1;
      ImageView ivOddsUp1 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsUp1 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp2;
      ImageView ivOddsUp2 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsUp2 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp3;
      ImageView ivOddsUp3 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsUp3 == null) {
        break missingId;
      }

      id = R.id.linCompanyName;
      LinearLayout linCompanyName = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linCompanyName == null) {
        break missingId;
      }

      id = R.id.linItem1;
      ConstraintLayout linItem1 = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (linItem1 == null) {
        break missingId;
      }

      id = R.id.linItem2;
      ConstraintLayout linItem2 = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (linItem2 == null) {
        break missingId;
      }

      id = R.id.linItem3;
      ConstraintLayout linItem3 = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (linItem3 == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvBetTypeName;
      TextView tvBetTypeName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvBetTypeName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvOdds1;
      TextView tvOdds1 = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvOdds1 == null) {
        break missingId;
      }

      id = R.id.tvOdds2;
      TextView tvOdds2 = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvOdds2 == null) {
        break missingId;
      }

      id = R.id.tvOdds3;
      TextView tvOdds3 = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvOdds3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast last, so a root that is not a
      // LinearLayout is detected only after all children were found.
      return new ItemDaltaVoTypeFirstGoalsCornerBinding((LinearLayout) rootView, groupItem, ivArrow,
          ivOddsDown1, ivOddsDown2, ivOddsDown3, ivOddsUp1, ivOddsUp2, ivOddsUp3, linCompanyName,
          linItem1, linItem2, linItem3, linTitle, tvAwayName, tvBetTypeName, tvCompanyName,
          tvHomeName, tvOdds1, tvOdds2, tvOdds3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, naming the single view that
    // stopped the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
