/*
 * Binds item_point_history, a LinearLayout root holding one ImageView and eleven TextViews, to
 * typed public fields. The inflate overloads produce the view tree and pass its root to bind,
 * which resolves every child by id in declaration order, casts each and hands them with the root
 * to the private constructor. If any id is absent, bind throws a NullPointerException naming it,
 * so callers never see a binding with a null field.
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

import com.tt.tosport.R;

public final class ItemPointHistoryBinding implements RootViewProvider {
  /**
   * Returned by getRoot; it is the view passed to bind, held as a LinearLayout after the cast at
   * construction.
   */
  private final LinearLayout rootView;

  public final ImageView ivType;

  public final TextView teamVS;

  public final TextView tvCompany;

  public final TextView txtBalance;

  public final TextView txtBet;

  public final TextView txtBetAmount;

  public final TextView txtDateTime;

  public final TextView txtMatchStatus;

  public final TextView txtOdd;

  public final TextView txtOddAmount;

  public final TextView txtStatus;

  public final TextView txtTeamBet;

  private ItemPointHistoryBinding(LinearLayout rootView, ImageView ivType,
      TextView teamVS, TextView tvCompany, TextView txtBalance,
      TextView txtBet, TextView txtBetAmount, TextView txtDateTime,
      TextView txtMatchStatus, TextView txtOdd, TextView txtOddAmount,
      TextView txtStatus, TextView txtTeamBet) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.teamVS = teamVS;
    this.tvCompany = tvCompany;
    this.txtBalance = txtBalance;
    this.txtBet = txtBet;
    this.txtBetAmount = txtBetAmount;
    this.txtDateTime = txtDateTime;
    this.txtMatchStatus = txtMatchStatus;
    this.txtOdd = txtOdd;
    this.txtOddAmount = txtOddAmount;
    this.txtStatus = txtStatus;
    this.txtTeamBet = txtTeamBet;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached and the caller attaches it.
   */
  public static ItemPointHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPointHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child still leaves the inflated tree attached to
    // parent when the exception propagates.
    return bind(root);
  }

  public static ItemPointHistoryBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    // break missingId leaves the block and skips the return; falling through every check is the
    // only path to a binding.
    missingId: {
      id = R.id.ivType;
      ImageView ivType = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.teamVS;
      TextView teamVS = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (teamVS == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBet;
      TextView txtBet = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtBet == null) {
        break missingId;
      }

      id = R.id.txtBetAmount;
      TextView txtBetAmount = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtBetAmount == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtMatchStatus;
      TextView txtMatchStatus = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtMatchStatus == null) {
        break missingId;
      }

      id = R.id.txtOdd;
      TextView txtOdd = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtOdd == null) {
        break missingId;
      }

      id = R.id.txtOddAmount;
      TextView txtOddAmount = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtOddAmount == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTeamBet;
      TextView txtTeamBet = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTeamBet == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed; casting the root to LinearLayout throws
      // ClassCastException if the layout root is another class.
      return new ItemPointHistoryBinding((LinearLayout) rootView, ivType, teamVS, tvCompany,
          txtBalance, txtBet, txtBetAmount, txtDateTime, txtMatchStatus, txtOdd, txtOddAmount,
          txtStatus, txtTeamBet);
    }
    // Example: if txtOdd is missing, the checks for ivType through txtMatchStatus pass, id is left
    // at R.id.txtOdd, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
