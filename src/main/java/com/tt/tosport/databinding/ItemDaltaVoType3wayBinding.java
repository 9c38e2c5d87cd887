/*
 * Holds typed references to the views of the R.layout.item_fun_bet_type_3way layout, whose root is
 * a LinearLayout, so callers can reach them without repeated lookups. Instances come only from
 * bind, which is called either directly on an already inflated view or through the inflate
 * overloads, which inflate the layout and then hand its root to bind. bind looks up all twenty-one
 * child views in a fixed order and builds the object only when every lookup is non-null; otherwise
 * it throws, naming the first missing ID. The views form three numbered sets (tvOdds1 to 3,
 * tvOddsType1 to 3, ivOddsUp1 to 3, ivOddsDown1 to 3, linItem1 to 3) next to shared title, arrow
 * and company views.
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

public final class ItemDaltaVoType3wayBinding implements RootViewProvider {
  /**
   * The inflated layout's root, returned by getRoot; bind casts the view it was given to
   * LinearLayout to fill this field.
   */
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group; in that library a Group's visibility is applied to every view it
   * references, so one call on it can show or hide several views together.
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

  public final ConstraintLayout linItem1;

  public final ConstraintLayout linItem2;

  public final ConstraintLayout linItem3;

  public final LinearLayout linTitle;

  public final TextView tvBetTypeName;

  public final TextView tvCompanyName;

  public final TextView tvOdds1;

  public final TextView tvOdds2;

  public final TextView tvOdds3;

  public final TextView tvOddsType1;

  public final TextView tvOddsType2;

  public final TextView tvOddsType3;

  /**
   * Private so that bind, which checks every view for null first, is the only way to build a
   * binding; each argument is stored unchanged in its matching final field.
   */
  private ItemDaltaVoType3wayBinding(LinearLayout rootView, Group groupItem, ImageView ivArrow,
      ImageView ivOddsDown1, ImageView ivOddsDown2, ImageView ivOddsDown3, ImageView ivOddsUp1,
      ImageView ivOddsUp2, ImageView ivOddsUp3, LinearLayout linCompanyName,
      ConstraintLayout linItem1, ConstraintLayout linItem2, ConstraintLayout linItem3,
      LinearLayout linTitle, TextView tvBetTypeName, TextView tvCompanyName, TextView tvOdds1,
      TextView tvOdds2, TextView tvOdds3, TextView tvOddsType1, TextView tvOddsType2,
      TextView tvOddsType3) {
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
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
    this.tvOdds1 = tvOdds1;
    this.tvOdds2 = tvOdds2;
    this.tvOdds3 = tvOdds3;
    this.tvOddsType1 = tvOddsType1;
    this.tvOddsType2 = tvOddsType2;
    this.tvOddsType3 = tvOddsType3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached and the root
   * gets no layout params from a parent.
   */
  public static ItemDaltaVoType3wayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoType3wayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView below;
    // passing parent still lets the inflater build layout params suited to it. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_fun_bet_type_3way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException rather than returning null, so a caller gets either a
   * binding with all fields set or an exception.
   */
  public static ItemDaltaVoType3wayBinding bind(View rootView) {
    // Holds the ID of the lookup in progress; because it is set before each findChild call, after
    // a break it still names the view that came back null.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; the binding is built only when every check passes.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both ivArrow and tvOdds3
      // are absent, only ivArrow is reported.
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

      id = R.id.ivOddsDown3;
      ImageView ivOddsDown3 = LazyUtils.findChild(id, rootView);
      if (ivOddsDown3 == null) {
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

      id = R.id.ivOddsUp3;
      ImageView ivOddsUp3 = LazyUtils.findChild(id, rootView);
      if (ivOddsUp3 == null) {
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

      id = R.id.linItem3;
      ConstraintLayout linItem3 = LazyUtils.findChild(id, rootView);
      if (linItem3 == null) {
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

      id = R.id.tvOdds3;
      TextView tvOdds3 = LazyUtils.findChild(id, rootView);
      if (tvOdds3 == null) {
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

      id = R.id.tvOddsType3;
      TextView tvOddsType3 = LazyUtils.findChild(id, rootView);
      if (tvOddsType3 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all twenty-one lookups succeed; a
      // root of any other type makes it throw a ClassCastException here.
      return new ItemDaltaVoType3wayBinding((LinearLayout) rootView, groupItem, ivArrow,
          ivOddsDown1, ivOddsDown2, ivOddsDown3, ivOddsUp1, ivOddsUp2, ivOddsUp3, linCompanyName,
          linItem1, linItem2, linItem3, linTitle, tvBetTypeName, tvCompanyName, tvOdds1, tvOdds2,
          tvOdds3, tvOddsType1, tvOddsType2, tvOddsType3);
    }
    // Turns the numeric ID left by the failed step into its resource name for the message; for
    // example, a failure at the tvOdds2 step reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
