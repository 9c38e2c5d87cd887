/*
 * Holds the views of the item_point_history_combo_list_first layout: a LinearLayout root with an
 * ImageView, an inner LinearLayout and twelve text views. It has the same fields as the _list_last
 * binding and six more text views than the plain _list row. Inflation funnels into bind, which
 * checks the fourteen children in declaration order and throws a NullPointerException naming the
 * first absent ID, so a built instance has no null field.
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

public final class ItemPointHistoryComboListFirstBinding implements RootViewProvider {
  /**
   * The root stays private and is reached through getRoot, which returns it typed as LinearLayout.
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

  /**
   * txtOdd, txtOddAmount and txtOddsAmount are three separate views with their own IDs, and each
   * needs its own lookup in bind.
   */
  @NonNull
  public final TextView txtOdd;

  @NonNull
  public final TextView txtOddAmount;

  @NonNull
  public final TextView txtOddsAmount;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTeamBet;

  /**
   * Only bind calls this, passing views it has already checked for null, so the constructor just
   * stores them.
   */
  private ItemPointHistoryComboListFirstBinding(@NonNull LinearLayout rootView,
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
  public static ItemPointHistoryComboListFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryComboListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that inflation can still read the parent's
    // layout params; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_point_history_combo_list_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryComboListFirstBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Setting id before every lookup keeps the error path pointed at the view being searched
      // for; across the fourteen steps, the first missing view ends the search.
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

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemPointHistoryComboListFirstBinding((LinearLayout) rootView, ivType,
          linOddsAmount, teamVS, tvCompany, txtBalance, txtBet, txtBetAmount, txtDateTime,
          txtMatchStatus, txtOdd, txtOddAmount, txtOddsAmount, txtStatus, txtTeamBet);
    }
    // Converts the failing numeric ID into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
