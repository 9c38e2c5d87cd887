/*
 * Holds the views of the item_point_history_combo_list_last layout, whose LinearLayout root
 * contains an ImageView, an inner LinearLayout and twelve text views. Its fields, constructor and
 * lookup order match the _list_first binding; only the inflated layout resource differs. Each
 * inflate call ends in bind, which finds the fourteen children by ID, stops at the first absent
 * one with a NullPointerException that names it, and otherwise returns a binding with every field
 * set.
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

public final class ItemPointHistoryComboListLastBinding implements RootViewProvider {
  /**
   * Private and final, so callers reach the root only through getRoot.
   */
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
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBet;

  @NonNull
  public final TextView txtBetAmount;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMatchStatus;

  @NonNull
  public final TextView txtOdd;

  @NonNull
  public final TextView txtOddAmount;

  @NonNull
  public final TextView txtOddsAmount;

  @NonNull
  public final TextView txtStatus;

  /**
   * Like every public field here, this one is final and assigned once in the constructor, so it
   * always points at the view found during bind.
   */
  @NonNull
  public final TextView txtTeamBet;

  /**
   * Private so that instances come only from bind, after every child view has passed its null
   * check.
   */
  private ItemPointHistoryComboListLastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout linOddsAmount, @NonNull TextView teamVS,
      @NonNull TextView tvCompany, @NonNull TextView txtBalance, @NonNull TextView txtBet,
      @NonNull TextView txtBetAmount, @NonNull TextView txtDateTime,
      @NonNull TextView txtMatchStatus, @NonNull TextView txtOdd, @NonNull TextView txtOddAmount,
      @NonNull TextView txtOddsAmount, @NonNull TextView txtStatus, @NonNull TextView txtTeamBet) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.linOddsAmount = linOddsAmount;
    this.teamVS = teamVS;
    this.tvCompany = tvCompany;
    this.txtBalance = txtBalance;
    this.txtBet = txtBet;
    this.txtBetAmount = txtBetAmount;
    this.txtDateTime = txtDateTime;
    this.txtMatchStatus = txtMatchStatus;
    this.txtOdd = txtOdd;
    this.txtOddAmount = txtOddAmount;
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
  public static ItemPointHistoryComboListLastBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no parent supplies layout params and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryComboListLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the code adds the root
    // itself, and that throws if parent is null.
    View root = inflater.inflate(R.layout.item_point_history_combo_list_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryComboListLastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The id local is overwritten before each lookup, so at the break it holds the first ID in
      // this sequence that had no view.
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

      id = R.id.txtBalance;
      TextView txtBalance = LazyUtils.findChildView(id, rootView);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBet;
      TextView txtBet = LazyUtils.findChildView(id, rootView);
      if (txtBet == null) {
        break missingId;
      }

      id = R.id.txtBetAmount;
      TextView txtBetAmount = LazyUtils.findChildView(id, rootView);
      if (txtBetAmount == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = LazyUtils.findChildView(id, rootView);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtMatchStatus;
      TextView txtMatchStatus = LazyUtils.findChildView(id, rootView);
      if (txtMatchStatus == null) {
        break missingId;
      }

      id = R.id.txtOdd;
      TextView txtOdd = LazyUtils.findChildView(id, rootView);
      if (txtOdd == null) {
        break missingId;
      }

      id = R.id.txtOddAmount;
      TextView txtOddAmount = LazyUtils.findChildView(id, rootView);
      if (txtOddAmount == null) {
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

      // All fourteen views were found, but the cast still requires the root to be a LinearLayout,
      // else it throws ClassCastException.
      return new ItemPointHistoryComboListLastBinding((LinearLayout) rootView, ivType,
          linOddsAmount, teamVS, tvCompany, txtBalance, txtBet, txtBetAmount, txtDateTime,
          txtMatchStatus, txtOdd, txtOddAmount, txtOddsAmount, txtStatus, txtTeamBet);
    }
    // getResourceName yields a package:type/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, any handler catching that type also catches a layout
    // that lacks one of the required IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
