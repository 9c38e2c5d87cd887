/*
 * Holds typed references to the 28 required children of the fragment_bet_car layout, whose root
 * must be a ConstraintLayout. Inflate builds the root detached, optionally adds it to the parent,
 * and hands it to bind. Bind resolves each child by id in field order, stops at the first one
 * absent, and otherwise passes all of them to the private constructor. Every field is final, so
 * the view references are fixed once bind returns, and getRoot exposes the root through
 * RootViewProvider.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.view.MaxHeightNestedScrollView;

public final class FragmentDravaRenBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPoint;

  @NonNull
  public final TextView btnQuery;

  /**
   * Although the field is named editAmount, it is looked up under R.id.edit_amount and cast to
   * TextView. The view under that id must therefore be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView editAmount;

  @NonNull
  public final FrameLayout flCombo;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final FrameLayout flSingle;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final LinearLayout llOddsEdit;

  @NonNull
  public final LinearLayout llTab;

  /**
   * The view under R.id.nsView must be a MaxHeightNestedScrollView; a plain scroll view there
   * would fail the cast in bind.
   */
  @NonNull
  public final MaxHeightNestedScrollView nsView;

  /**
   * Found under the snake_case id progress_initial_loading, so a missing-view message reports that
   * name rather than the field name.
   */
  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ImageView tBg;

  @NonNull
  public final TextView tvBetCnt;

  @NonNull
  public final TextView tvBetMoney;

  @NonNull
  public final TextView tvBetTxt;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGuessMoney;

  @NonNull
  public final TextView tvT0;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalOdds;

  @NonNull
  public final ConstraintLayout vBottom;

  /**
   * vDecrease and vIncrease are looked up under R.id.v_decrease and R.id.v_increase. Renaming
   * either id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ImageView vDecrease;

  @NonNull
  public final ImageView vIncrease;

  /**
   * vLine is the only child bound as a plain View. Bind does no cast for it, so any view type
   * under R.id.vLine is accepted.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vTop;

  /**
   * Parameter order is matched positionally by the single call in bind. Many neighbouring
   * parameters share the TextView type, so a swapped pair would still compile but would bind the
   * wrong views.
   */
  private FragmentDravaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPoint, @NonNull TextView btnQuery, @NonNull TextView editAmount,
      @NonNull FrameLayout flCombo, @NonNull FrameLayout flInput, @NonNull FrameLayout flSingle,
      @NonNull ImageView ivCoins, @NonNull LinearLayout llOddsEdit, @NonNull LinearLayout llTab,
      @NonNull MaxHeightNestedScrollView nsView, @NonNull ProgressBar progressInitialLoading,
      @NonNull RecyclerView rcView, @NonNull ImageView tBg, @NonNull TextView tvBetCnt,
      @NonNull TextView tvBetMoney, @NonNull TextView tvBetTxt, @NonNull TextView tvCoin,
      @NonNull TextView tvGuessMoney, @NonNull TextView tvT0, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull TextView tvTitle, @NonNull TextView tvTotalOdds,
      @NonNull ConstraintLayout vBottom, @NonNull ImageView vDecrease, @NonNull ImageView vIncrease,
      @NonNull View vLine, @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.btnPoint = btnPoint;
    this.btnQuery = btnQuery;
    this.editAmount = editAmount;
    this.flCombo = flCombo;
    this.flInput = flInput;
    this.flSingle = flSingle;
    this.ivCoins = ivCoins;
    this.llOddsEdit = llOddsEdit;
    this.llTab = llTab;
    this.nsView = nsView;
    this.progressInitialLoading = progressInitialLoading;
    this.rcView = rcView;
    this.tBg = tBg;
    this.tvBetCnt = tvBetCnt;
    this.tvBetMoney = tvBetMoney;
    this.tvBetTxt = tvBetTxt;
    this.tvCoin = tvCoin;
    this.tvGuessMoney = tvGuessMoney;
    this.tvT0 = tvT0;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvTitle = tvTitle;
    this.tvTotalOdds = tvTotalOdds;
    this.vBottom = vBottom;
    this.vDecrease = vDecrease;
    this.vIncrease = vIncrease;
    this.vLine = vLine;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDravaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDravaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_bet_car. Attach is false so the inflater returns that
    // layout's root rather than the parent; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_bet_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDravaRenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // Example with 28 lookups: if only tvTotalOdds is absent, the first 22 succeed, the 23rd
    // breaks the block with id set to R.id.tvTotalOdds, and the last five are never searched.
    missingId: {
      id = R.id.btnPoint;
      LinearLayout btnPoint = (LinearLayout) LazyUtils.findView(id, rootView);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btnQuery;
      TextView btnQuery = (TextView) LazyUtils.findView(id, rootView);
      if (btnQuery == null) {
        break missingId;
      }

      // The id is edit_amount, so a missing view here is reported under that resource name.
      id = R.id.edit_amount;
      TextView editAmount = (TextView) LazyUtils.findView(id, rootView);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.flCombo;
      FrameLayout flCombo = (FrameLayout) LazyUtils.findView(id, rootView);
      if (flCombo == null) {
        break missingId;
      }

      id = R.id.flInput;
      FrameLayout flInput = (FrameLayout) LazyUtils.findView(id, rootView);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.flSingle;
      FrameLayout flSingle = (FrameLayout) LazyUtils.findView(id, rootView);
      if (flSingle == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = (ImageView) LazyUtils.findView(id, rootView);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.llOddsEdit;
      LinearLayout llOddsEdit = (LinearLayout) LazyUtils.findView(id, rootView);
      if (llOddsEdit == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = (LinearLayout) LazyUtils.findView(id, rootView);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.nsView;
      MaxHeightNestedScrollView nsView = (MaxHeightNestedScrollView) LazyUtils.findView(id, rootView);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tBg;
      ImageView tBg = (ImageView) LazyUtils.findView(id, rootView);
      if (tBg == null) {
        break missingId;
      }

      id = R.id.tvBetCnt;
      TextView tvBetCnt = (TextView) LazyUtils.findView(id, rootView);
      if (tvBetCnt == null) {
        break missingId;
      }

      id = R.id.tvBetMoney;
      TextView tvBetMoney = (TextView) LazyUtils.findView(id, rootView);
      if (tvBetMoney == null) {
        break missingId;
      }

      id = R.id.tvBetTxt;
      TextView tvBetTxt = (TextView) LazyUtils.findView(id, rootView);
      if (tvBetTxt == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = (TextView) LazyUtils.findView(id, rootView);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGuessMoney;
      TextView tvGuessMoney = (TextView) LazyUtils.findView(id, rootView);
      if (tvGuessMoney == null) {
        break missingId;
      }

      id = R.id.tvT0;
      TextView tvT0 = (TextView) LazyUtils.findView(id, rootView);
      if (tvT0 == null) {
        break missingId;
      }

      id = R.id.tvT1;
      TextView tvT1 = (TextView) LazyUtils.findView(id, rootView);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tvT2;
      TextView tvT2 = (TextView) LazyUtils.findView(id, rootView);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalOdds;
      TextView tvTotalOdds = (TextView) LazyUtils.findView(id, rootView);
      if (tvTotalOdds == null) {
        break missingId;
      }

      id = R.id.vBottom;
      ConstraintLayout vBottom = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (vBottom == null) {
        break missingId;
      }

      // From here ids switch to snake_case for the two ImageViews; the error message would show
      // v_decrease or v_increase.
      id = R.id.v_decrease;
      ImageView vDecrease = (ImageView) LazyUtils.findView(id, rootView);
      if (vDecrease == null) {
        break missingId;
      }

      id = R.id.v_increase;
      ImageView vIncrease = (ImageView) LazyUtils.findView(id, rootView);
      if (vIncrease == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast is applied, so a null result is the only way this lookup fails.
      View vLine = LazyUtils.findView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTop;
      ConstraintLayout vTop = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The argument list must stay in the
      // constructor's order, and a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new FragmentDravaRenBinding((ConstraintLayout) rootView, btnPoint, btnQuery, editAmount,
          flCombo, flInput, flSingle, ivCoins, llOddsEdit, llTab, nsView, progressInitialLoading,
          rcView, tBg, tvBetCnt, tvBetMoney, tvBetTxt, tvCoin, tvGuessMoney, tvT0, tvT1, tvT2,
          tvTitle, tvTotalOdds, vBottom, vDecrease, vIncrease, vLine, vTop);
    }
    // getResourceName converts the id left over from the broken lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
