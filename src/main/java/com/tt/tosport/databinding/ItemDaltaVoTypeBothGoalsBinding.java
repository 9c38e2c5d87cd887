/*
 * Gives typed access to the views of R.layout.item_fun_bet_type_both_goals, a layout rooted in a
 * LinearLayout with two numbered sets of odds views (tvOdds1 and 2, tvOddsType1 and 2, ivOddsUp1
 * and 2, ivOddsDown1 and 2, linItem1 and 2) besides the title, arrow and company views. Both
 * inflate overloads inflate the layout and pass the root to bind, which finds all sixteen children
 * in order and throws on the first one that is absent. Fields are assigned once in the private
 * constructor and cannot change afterwards.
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

public final class ItemDaltaVoTypeBothGoalsBinding implements RootViewProvider {
  /**
   * Root returned by getRoot, taken from the view passed to bind.
   */
  private final LinearLayout rootView;

  /**
   * ConstraintLayout Group whose visibility setting is applied to each view it references.
   */
  public final Group groupItem;

  public final ImageView ivArrow;

  public final ImageView ivOddsDown1;

  public final ImageView ivOddsDown2;

  public final ImageView ivOddsUp1;

  public final ImageView ivOddsUp2;

  public final LinearLayout linCompanyName;

  public final ConstraintLayout linItem1;

  public final ConstraintLayout linItem2;

  public final LinearLayout linTitle;

  public final TextView tvBetTypeName;

  public final TextView tvCompanyName;

  public final TextView tvOdds1;

  public final TextView tvOdds2;

  public final TextView tvOddsType1;

  public final TextView tvOddsType2;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ItemDaltaVoTypeBothGoalsBinding(LinearLayout rootView, Group groupItem, ImageView ivArrow,
      ImageView ivOddsDown1, ImageView ivOddsDown2, ImageView ivOddsUp1, ImageView ivOddsUp2,
      LinearLayout linCompanyName, ConstraintLayout linItem1, ConstraintLayout linItem2,
      LinearLayout linTitle, TextView tvBetTypeName, TextView tvCompanyName, TextView tvOdds1,
      TextView tvOdds2, TextView tvOddsType1, TextView tvOddsType2) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.ivArrow = ivArrow;
    this.ivOddsDown1 = ivOddsDown1;
    this.ivOddsDown2 = ivOddsDown2;
    this.ivOddsUp1 = ivOddsUp1;
    this.ivOddsUp2 = ivOddsUp2;
    this.linCompanyName = linCompanyName;
    this.linItem1 = linItem1;
    this.linItem2 = linItem2;
    this.linTitle = linTitle;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
    this.tvOdds1 = tvOdds1;
    this.tvOdds2 = tvOdds2;
    this.tvOddsType1 = tvOddsType1;
    this.tvOddsType2 = tvOddsType2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * nothing is attached and addView is never reached.
   */
  public static ItemDaltaVoTypeBothGoalsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoTypeBothGoalsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout's own root rather than the
    // parent, which is the view bind needs to search; the parent still supplies layout params. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fun_bet_type_both_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaltaVoTypeBothGoalsBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Every null check breaks out of this block to the exception; the return at its end is reached
    // only when all sixteen views were found.
    missingId: {
      id = R.id.groupItem;
      Group groupItem = LazyUtils.findChild(id, rootView);
      if (groupItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = LazyUtils.findChild(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivOddsDown1;
      ImageView ivOddsDown1 = LazyUtils.findChild(id, rootView);
      if (ivOddsDown1 == null) {
        break missingId;
      }

      id = R.id.ivOddsDown2;
      ImageView ivOddsDown2 = LazyUtils.findChild(id, rootView);
      if (ivOddsDown2 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp1;
      ImageView ivOddsUp1 = LazyUtils.findChild(id, rootView);
      if (ivOddsUp1 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp2;
      ImageView ivOddsUp2 = LazyUtils.findChild(id, rootView);
      if (ivOddsUp2 == null) {
        break missingId;
      }

      id = R.id.linCompanyName;
      LinearLayout linCompanyName = LazyUtils.findChild(id, rootView);
      if (linCompanyName == null) {
        break missingId;
      }

      id = R.id.linItem1;
      ConstraintLayout linItem1 = LazyUtils.findChild(id, rootView);
      if (linItem1 == null) {
        break missingId;
      }

      id = R.id.linItem2;
      ConstraintLayout linItem2 = LazyUtils.findChild(id, rootView);
      if (linItem2 == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = LazyUtils.findChild(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tvBetTypeName;
      TextView tvBetTypeName = LazyUtils.findChild(id, rootView);
      if (tvBetTypeName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = LazyUtils.findChild(id, rootView);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvOdds1;
      TextView tvOdds1 = LazyUtils.findChild(id, rootView);
      if (tvOdds1 == null) {
        break missingId;
      }

      id = R.id.tvOdds2;
      TextView tvOdds2 = LazyUtils.findChild(id, rootView);
      if (tvOdds2 == null) {
        break missingId;
      }

      id = R.id.tvOddsType1;
      TextView tvOddsType1 = LazyUtils.findChild(id, rootView);
      if (tvOddsType1 == null) {
        break missingId;
      }

      id = R.id.tvOddsType2;
      TextView tvOddsType2 = LazyUtils.findChild(id, rootView);
      if (tvOddsType2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException even
      // though every child was found.
      return new ItemDaltaVoTypeBothGoalsBinding((LinearLayout) rootView, groupItem, ivArrow,
          ivOddsDown1, ivOddsDown2, ivOddsUp1, ivOddsUp2, linCompanyName, linItem1, linItem2,
          linTitle, tvBetTypeName, tvCompanyName, tvOdds1, tvOdds2, tvOddsType1, tvOddsType2);
    }
    // Converts the last assigned ID into a readable resource name; if linItem2 is the first
    // missing view, the message names linItem2's ID and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
