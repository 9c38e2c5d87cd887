/*
 * Wraps the views of the item_fun_bet_type_2way layout, whose children sit in ConstraintLayout
 * containers and a ConstraintLayout Group. inflate creates the tree and passes the root to bind.
 * bind resolves sixteen child IDs one after another and stops at the first one not found. When all
 * are present, bind hands them, with the root cast to LinearLayout, to the private constructor.
 * Every field points into that one tree, so a holder must not be shared between different inflated
 * views.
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
import androidx.constraintlayout.widget.Group;

import com.tt.tosport.R;

public final class ItemDaltaVoType2wayBinding implements RootViewProvider {
  /**
   * The top element must be a LinearLayout, even though many children live in ConstraintLayout
   * containers; the cast in bind enforces this.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view, but bind still requires it to be in the tree under
   * its ID like any ordinary child.
   */
  @NonNull
  public final Group groupItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivOddsDown1;

  @NonNull
  public final ImageView ivOddsDown3;

  @NonNull
  public final ImageView ivOddsUp1;

  @NonNull
  public final ImageView ivOddsUp3;

  @NonNull
  public final LinearLayout linCompanyName;

  /**
   * Typed as ConstraintLayout regardless of its name, so the view under this ID must be a
   * ConstraintLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linItem1;

  /**
   * Also cast to ConstraintLayout; the cast applies to linItem1 and linItem3 but not to
   * linCompanyName or linTitle, which stay LinearLayout.
   */
  @NonNull
  public final ConstraintLayout linItem3;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final TextView tvBetTypeName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvOdds1;

  @NonNull
  public final TextView tvOdds3;

  @NonNull
  public final TextView tvOddsType1;

  @NonNull
  public final TextView tvOddsType3;

  /**
   * Takes the root plus all sixteen children in the same order bind finds them; it runs only after
   * every lookup has succeeded and stores each reference unchanged.
   */
  private ItemDaltaVoType2wayBinding(@NonNull LinearLayout rootView, @NonNull Group groupItem,
      @NonNull ImageView ivArrow, @NonNull ImageView ivOddsDown1, @NonNull ImageView ivOddsDown3,
      @NonNull ImageView ivOddsUp1, @NonNull ImageView ivOddsUp3,
      @NonNull LinearLayout linCompanyName, @NonNull ConstraintLayout linItem1,
      @NonNull ConstraintLayout linItem3, @NonNull LinearLayout linTitle,
      @NonNull TextView tvBetTypeName, @NonNull TextView tvCompanyName, @NonNull TextView tvOdds1,
      @NonNull TextView tvOdds3, @NonNull TextView tvOddsType1, @NonNull TextView tvOddsType3) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.ivArrow = ivArrow;
    this.ivOddsDown1 = ivOddsDown1;
    this.ivOddsDown3 = ivOddsDown3;
    this.ivOddsUp1 = ivOddsUp1;
    this.ivOddsUp3 = ivOddsUp3;
    this.linCompanyName = linCompanyName;
    this.linItem1 = linItem1;
    this.linItem3 = linItem3;
    this.linTitle = linTitle;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
    this.tvOdds1 = tvOdds1;
    this.tvOdds3 = tvOdds3;
    this.tvOddsType1 = tvOddsType1;
    this.tvOddsType3 = tvOddsType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaltaVoType2wayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are not applied until a
    // container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaltaVoType2wayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fun_bet_type_2way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing child the root is already inside the parent when
    // the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ItemDaltaVoType2wayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Sixteen lookups share one id variable, so the error always names the first absent view. For
    // example, if tvOdds3 is missing, thirteen lookups succeed, id is left at R.id.tvOdds3, and
    // tvOddsType1 and tvOddsType3 are never searched.
    missingId: {
      id = R.id.groupItem;
      // Each lookup result is cast before the null test. A view of the wrong class under a valid
      // ID throws ClassCastException here instead of reaching the missing-view message.
      Group groupItem = (Group) LazyUtils.findOptionalView(id, rootView);
      if (groupItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivOddsDown1;
      ImageView ivOddsDown1 = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivOddsDown1 == null) {
        break missingId;
      }

      id = R.id.ivOddsDown3;
      ImageView ivOddsDown3 = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivOddsDown3 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp1;
      ImageView ivOddsUp1 = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivOddsUp1 == null) {
        break missingId;
      }

      id = R.id.ivOddsUp3;
      ImageView ivOddsUp3 = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivOddsUp3 == null) {
        break missingId;
      }

      id = R.id.linCompanyName;
      LinearLayout linCompanyName = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (linCompanyName == null) {
        break missingId;
      }

      id = R.id.linItem1;
      ConstraintLayout linItem1 = (ConstraintLayout) LazyUtils.findOptionalView(id, rootView);
      if (linItem1 == null) {
        break missingId;
      }

      id = R.id.linItem3;
      ConstraintLayout linItem3 = (ConstraintLayout) LazyUtils.findOptionalView(id, rootView);
      if (linItem3 == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (linTitle == null) {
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

      id = R.id.tvOdds1;
      TextView tvOdds1 = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvOdds1 == null) {
        break missingId;
      }

      id = R.id.tvOdds3;
      TextView tvOdds3 = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvOdds3 == null) {
        break missingId;
      }

      id = R.id.tvOddsType1;
      TextView tvOddsType1 = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvOddsType1 == null) {
        break missingId;
      }

      id = R.id.tvOddsType3;
      TextView tvOddsType3 = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvOddsType3 == null) {
        break missingId;
      }

      // The root cast comes only after all sixteen children are found, so a wrong root type
      // surfaces only when every child is present.
      return new ItemDaltaVoType2wayBinding((LinearLayout) rootView, groupItem, ivArrow, ivOddsDown1,
          ivOddsDown3, ivOddsUp1, ivOddsUp3, linCompanyName, linItem1, linItem3, linTitle,
          tvBetTypeName, tvCompanyName, tvOdds1, tvOdds3, tvOddsType1, tvOddsType3);
    }
    // Runs only on the failure path; the integer id from the failed step becomes its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
