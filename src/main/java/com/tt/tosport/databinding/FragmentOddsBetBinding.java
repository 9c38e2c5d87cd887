/*
 * Binds the odds-bet layout: a constraint-layout root holding quick-amount buttons, an amount
 * field, odds displays and title texts, each exposed as a typed, non-null field. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id in a
 * fixed sequence and, only if all are found, casts the root and calls the private constructor. The
 * first lookup that returns null stops the sequence, and bind throws a NullPointerException
 * carrying that view's resource name. Callers reach the root through getRoot and the children
 * through the public fields.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class FragmentOddsBetBinding implements RootViewProvider {
  /**
   * Private; callers get it through getRoot, typed as ConstraintLayout, which bind casts rootView
   * to before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a LinearLayout, so only LinearLayout and View methods are reachable without a cast,
   * whatever its name suggests.
   */
  @NonNull
  public final LinearLayout btnPoint;

  /**
   * Held as a TextView rather than a Button; bind requires a view under this id like every other
   * field.
   */
  @NonNull
  public final TextView btnQuery;

  /**
   * One field per quick-amount Button; each numeric suffix copies the btn_quick_ id bind looks it
   * up by. Every one is required on its own, even though they sit together.
   */
  @NonNull
  public final Button btnQuick1;

  @NonNull
  public final Button btnQuick10;

  @NonNull
  public final Button btnQuick100;

  @NonNull
  public final Button btnQuick1001;

  @NonNull
  public final Button btnQuick1002;

  @NonNull
  public final Button btnQuick1003;

  @NonNull
  public final Button btnQuick1004;

  @NonNull
  public final Button btnQuick15;

  @NonNull
  public final Button btnQuick2;

  @NonNull
  public final Button btnQuick20;

  @NonNull
  public final Button btnQuick30;

  @NonNull
  public final Button btnQuick5;

  @NonNull
  public final Button btnQuick50;

  @NonNull
  public final Button btnQuick60;

  @NonNull
  public final Button btnQuick70;

  @NonNull
  public final Button btnQuick80;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final FrameLayout flOddsEdit;

  /**
   * The container of the quick-amount buttons; bind checks it separately from the buttons it
   * holds, so both the grid and each button must exist.
   */
  @NonNull
  public final GridLayout gridQuickAmounts;

  @NonNull
  public final ImageView ivChangeOdds;

  @NonNull
  public final ImageView ivCoins;

  /**
   * Typed ConstraintLayout although its neighbours with the same prefix are LinearLayouts; bind
   * assigns its lookup to this type.
   */
  @NonNull
  public final ConstraintLayout llOdds;

  @NonNull
  public final LinearLayout llOddsEdit;

  @NonNull
  public final LinearLayout llOddsEmpty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBetMoney;

  @NonNull
  public final TextView tvBetSide;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGuessMoney;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvNewOdds;

  @NonNull
  public final TextView tvOldOdds;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final ImageView vDecrease;

  /**
   * Kept as a plain View, so any view class under this id satisfies bind, and callers see only
   * View methods.
   */
  @NonNull
  public final View vDel;

  @NonNull
  public final ImageView vIncrease;

  /**
   * Private and called only from bind, after all 43 lookups have returned non-null, so every field
   * is set and never null.
   */
  private FragmentOddsBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPoint, @NonNull TextView btnQuery, @NonNull Button btnQuick1,
      @NonNull Button btnQuick10, @NonNull Button btnQuick100, @NonNull Button btnQuick1001,
      @NonNull Button btnQuick1002, @NonNull Button btnQuick1003, @NonNull Button btnQuick1004,
      @NonNull Button btnQuick15, @NonNull Button btnQuick2, @NonNull Button btnQuick20,
      @NonNull Button btnQuick30, @NonNull Button btnQuick5, @NonNull Button btnQuick50,
      @NonNull Button btnQuick60, @NonNull Button btnQuick70, @NonNull Button btnQuick80,
      @NonNull ConstraintLayout clTop, @NonNull EditText editAmount, @NonNull FrameLayout flOddsEdit,
      @NonNull GridLayout gridQuickAmounts, @NonNull ImageView ivChangeOdds,
      @NonNull ImageView ivCoins, @NonNull ConstraintLayout llOdds,
      @NonNull LinearLayout llOddsEdit, @NonNull LinearLayout llOddsEmpty,
      @NonNull LinearLayout llTitle, @NonNull TextView tv1, @NonNull TextView tvBetMoney,
      @NonNull TextView tvBetSide, @NonNull TextView tvCoin, @NonNull TextView tvGuessMoney,
      @NonNull TextView tvMatchName, @NonNull TextView tvNewOdds, @NonNull TextView tvOldOdds,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvTypeName,
      @NonNull TextView tvX, @NonNull ImageView vDecrease, @NonNull View vDel,
      @NonNull ImageView vIncrease) {
    this.rootView = rootView;
    this.btnPoint = btnPoint;
    this.btnQuery = btnQuery;
    this.btnQuick1 = btnQuick1;
    this.btnQuick10 = btnQuick10;
    this.btnQuick100 = btnQuick100;
    this.btnQuick1001 = btnQuick1001;
    this.btnQuick1002 = btnQuick1002;
    this.btnQuick1003 = btnQuick1003;
    this.btnQuick1004 = btnQuick1004;
    this.btnQuick15 = btnQuick15;
    this.btnQuick2 = btnQuick2;
    this.btnQuick20 = btnQuick20;
    this.btnQuick30 = btnQuick30;
    this.btnQuick5 = btnQuick5;
    this.btnQuick50 = btnQuick50;
    this.btnQuick60 = btnQuick60;
    this.btnQuick70 = btnQuick70;
    this.btnQuick80 = btnQuick80;
    this.clTop = clTop;
    this.editAmount = editAmount;
    this.flOddsEdit = flOddsEdit;
    this.gridQuickAmounts = gridQuickAmounts;
    this.ivChangeOdds = ivChangeOdds;
    this.ivCoins = ivCoins;
    this.llOdds = llOdds;
    this.llOddsEdit = llOddsEdit;
    this.llOddsEmpty = llOddsEmpty;
    this.llTitle = llTitle;
    this.tv1 = tv1;
    this.tvBetMoney = tvBetMoney;
    this.tvBetSide = tvBetSide;
    this.tvCoin = tvCoin;
    this.tvGuessMoney = tvGuessMoney;
    this.tvMatchName = tvMatchName;
    this.tvNewOdds = tvNewOdds;
    this.tvOldOdds = tvOldOdds;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvTypeName = tvTypeName;
    this.tvX = tvX;
    this.vDecrease = vDecrease;
    this.vDel = vDel;
    this.vIncrease = vIncrease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOddsBetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOddsBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, is returned and bound. Parent
    // only supplies layout params. Attaching happens in the next step, which needs a non-null
    // parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_odds_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOddsBetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block past the return. id then holds the last
    // attempted id, and the code after the block reports it. Views after the first missing one are
    // never looked up.
    missingId: {
      id = R.id.btnPoint;
      LinearLayout btnPoint = LazyUtils.findView(id, rootView);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btnQuery;
      TextView btnQuery = LazyUtils.findView(id, rootView);
      if (btnQuery == null) {
        break missingId;
      }

      // The quick-amount buttons are checked in the listed order, which is by name rather than by
      // value: 1, 10, 100, 1001–1004, 15, 2, 20 and so on. If btn_quick_15 and btn_quick_2 are
      // both missing, the error names btn_quick_15.
      id = R.id.btn_quick_1;
      Button btnQuick1 = LazyUtils.findView(id, rootView);
      if (btnQuick1 == null) {
        break missingId;
      }

      id = R.id.btn_quick_10;
      Button btnQuick10 = LazyUtils.findView(id, rootView);
      if (btnQuick10 == null) {
        break missingId;
      }

      id = R.id.btn_quick_100;
      Button btnQuick100 = LazyUtils.findView(id, rootView);
      if (btnQuick100 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1001;
      Button btnQuick1001 = LazyUtils.findView(id, rootView);
      if (btnQuick1001 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1002;
      Button btnQuick1002 = LazyUtils.findView(id, rootView);
      if (btnQuick1002 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1003;
      Button btnQuick1003 = LazyUtils.findView(id, rootView);
      if (btnQuick1003 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1004;
      Button btnQuick1004 = LazyUtils.findView(id, rootView);
      if (btnQuick1004 == null) {
        break missingId;
      }

      id = R.id.btn_quick_15;
      Button btnQuick15 = LazyUtils.findView(id, rootView);
      if (btnQuick15 == null) {
        break missingId;
      }

      id = R.id.btn_quick_2;
      Button btnQuick2 = LazyUtils.findView(id, rootView);
      if (btnQuick2 == null) {
        break missingId;
      }

      id = R.id.btn_quick_20;
      Button btnQuick20 = LazyUtils.findView(id, rootView);
      if (btnQuick20 == null) {
        break missingId;
      }

      id = R.id.btn_quick_30;
      Button btnQuick30 = LazyUtils.findView(id, rootView);
      if (btnQuick30 == null) {
        break missingId;
      }

      id = R.id.btn_quick_5;
      Button btnQuick5 = LazyUtils.findView(id, rootView);
      if (btnQuick5 == null) {
        break missingId;
      }

      id = R.id.btn_quick_50;
      Button btnQuick50 = LazyUtils.findView(id, rootView);
      if (btnQuick50 == null) {
        break missingId;
      }

      id = R.id.btn_quick_60;
      Button btnQuick60 = LazyUtils.findView(id, rootView);
      if (btnQuick60 == null) {
        break missingId;
      }

      id = R.id.btn_quick_70;
      Button btnQuick70 = LazyUtils.findView(id, rootView);
      if (btnQuick70 == null) {
        break missingId;
      }

      id = R.id.btn_quick_80;
      Button btnQuick80 = LazyUtils.findView(id, rootView);
      if (btnQuick80 == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = LazyUtils.findView(id, rootView);
      if (clTop == null) {
        break missingId;
      }

      // The amount field is required like the rest; a layout without it fails here, before the
      // grid or odds views are checked.
      id = R.id.edit_amount;
      EditText editAmount = LazyUtils.findView(id, rootView);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.flOddsEdit;
      FrameLayout flOddsEdit = LazyUtils.findView(id, rootView);
      if (flOddsEdit == null) {
        break missingId;
      }

      id = R.id.grid_quick_amounts;
      GridLayout gridQuickAmounts = LazyUtils.findView(id, rootView);
      if (gridQuickAmounts == null) {
        break missingId;
      }

      id = R.id.ivChangeOdds;
      ImageView ivChangeOdds = LazyUtils.findView(id, rootView);
      if (ivChangeOdds == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = LazyUtils.findView(id, rootView);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.llOdds;
      ConstraintLayout llOdds = LazyUtils.findView(id, rootView);
      if (llOdds == null) {
        break missingId;
      }

      id = R.id.llOddsEdit;
      LinearLayout llOddsEdit = LazyUtils.findView(id, rootView);
      if (llOddsEdit == null) {
        break missingId;
      }

      id = R.id.llOddsEmpty;
      LinearLayout llOddsEmpty = LazyUtils.findView(id, rootView);
      if (llOddsEmpty == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = LazyUtils.findView(id, rootView);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = LazyUtils.findView(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBetMoney;
      TextView tvBetMoney = LazyUtils.findView(id, rootView);
      if (tvBetMoney == null) {
        break missingId;
      }

      id = R.id.tv_bet_side;
      TextView tvBetSide = LazyUtils.findView(id, rootView);
      if (tvBetSide == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = LazyUtils.findView(id, rootView);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGuessMoney;
      TextView tvGuessMoney = LazyUtils.findView(id, rootView);
      if (tvGuessMoney == null) {
        break missingId;
      }

      id = R.id.tvMatchName;
      TextView tvMatchName = LazyUtils.findView(id, rootView);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.tvNewOdds;
      TextView tvNewOdds = LazyUtils.findView(id, rootView);
      if (tvNewOdds == null) {
        break missingId;
      }

      id = R.id.tv_old_odds;
      TextView tvOldOdds = LazyUtils.findView(id, rootView);
      if (tvOldOdds == null) {
        break missingId;
      }

      id = R.id.tvT1;
      TextView tvT1 = LazyUtils.findView(id, rootView);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tvT2;
      TextView tvT2 = LazyUtils.findView(id, rootView);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = LazyUtils.findView(id, rootView);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = LazyUtils.findView(id, rootView);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.v_decrease;
      ImageView vDecrease = LazyUtils.findView(id, rootView);
      if (vDecrease == null) {
        break missingId;
      }

      // Looked up as plain View, so whatever class the layout uses for this id passes the null
      // check.
      id = R.id.vDel;
      View vDel = LazyUtils.findView(id, rootView);
      if (vDel == null) {
        break missingId;
      }

      id = R.id.v_increase;
      ImageView vIncrease = LazyUtils.findView(id, rootView);
      if (vIncrease == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup succeeds. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new FragmentOddsBetBinding((ConstraintLayout) rootView, btnPoint, btnQuery, btnQuick1,
          btnQuick10, btnQuick100, btnQuick1001, btnQuick1002, btnQuick1003, btnQuick1004,
          btnQuick15, btnQuick2, btnQuick20, btnQuick30, btnQuick5, btnQuick50, btnQuick60,
          btnQuick70, btnQuick80, clTop, editAmount, flOddsEdit, gridQuickAmounts, ivChangeOdds,
          ivCoins, llOdds, llOddsEdit, llOddsEmpty, llTitle, tv1, tvBetMoney, tvBetSide, tvCoin,
          tvGuessMoney, tvMatchName, tvNewOdds, tvOldOdds, tvT1, tvT2, tvTypeName, tvX, vDecrease,
          vDel, vIncrease);
    }
    // Resolves the failed id to its resource name, so the exception says which view the layout
    // lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
