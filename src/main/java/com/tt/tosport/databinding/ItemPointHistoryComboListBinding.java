/*
 * Holds the views of the item_point_history_combo_list layout: a LinearLayout root with an
 * ImageView, an inner LinearLayout and six text views. Callers go through inflate or bind, and
 * bind finds the eight children one by one in field order, throwing a NullPointerException that
 * names the first ID it cannot find. This row has the same views as the _first and _last combo
 * list bindings except txtBalance, txtBet, txtBetAmount, txtDateTime, txtOdd and txtOddAmount,
 * which only those two carry.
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

import com.tt.tosport.R;

public final class ItemPointHistoryComboListBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout linOddsAmount;

  @NonNull
  public final TextView teamVS;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView txtMatchStatus;

  @NonNull
  public final TextView txtOddsAmount;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTeamBet;

  /**
   * Takes the children bind has already found; it does no lookups of its own and stores each view
   * as given.
   */
  private ItemPointHistoryComboListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout linOddsAmount, @NonNull TextView teamVS,
      @NonNull TextView tvCompany, @NonNull TextView txtMatchStatus,
      @NonNull TextView txtOddsAmount, @NonNull TextView txtStatus, @NonNull TextView txtTeamBet) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.linOddsAmount = linOddsAmount;
    this.teamVS = teamVS;
    this.tvCompany = tvCompany;
    this.txtMatchStatus = txtMatchStatus;
    this.txtOddsAmount = txtOddsAmount;
    this.txtStatus = txtStatus;
    this.txtTeamBet = txtTeamBet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryComboListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryComboListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view; the flag is honoured by the addView call, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_history_combo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryComboListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both ivType and a later view were missing, only ivType
      // would be reported, because the first null breaks out.
      id = R.id.ivType;
      ImageView ivType = LazyUtils.findChildView(id, rootView);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.linOddsAmount;
      LinearLayout linOddsAmount = LazyUtils.findChildView(id, rootView);
      if (linOddsAmount == null) {
        break missingId;
      }

      id = R.id.teamVS;
      TextView teamVS = LazyUtils.findChildView(id, rootView);
      if (teamVS == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = LazyUtils.findChildView(id, rootView);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.txtMatchStatus;
      TextView txtMatchStatus = LazyUtils.findChildView(id, rootView);
      if (txtMatchStatus == null) {
        break missingId;
      }

      id = R.id.txtOddsAmount;
      TextView txtOddsAmount = LazyUtils.findChildView(id, rootView);
      if (txtOddsAmount == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = LazyUtils.findChildView(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTeamBet;
      TextView txtTeamBet = LazyUtils.findChildView(id, rootView);
      if (txtTeamBet == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned views; the root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new ItemPointHistoryComboListBinding((LinearLayout) rootView, ivType, linOddsAmount,
          teamVS, tvCompany, txtMatchStatus, txtOddsAmount, txtStatus, txtTeamBet);
    }
    // The id local still holds the ID whose lookup returned null, and getResourceName renders it
    // as a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
