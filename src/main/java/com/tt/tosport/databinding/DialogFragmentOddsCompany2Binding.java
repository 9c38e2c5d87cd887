/*
 * Gives typed access to dialog_fragment_odds_company2: a list, a text view and a close image, plus
 * the LinearLayout root under two names, rootView and vRoot. inflate hands the new tree to bind.
 * bind checks the three children and throws a NullPointerException naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class DialogFragmentOddsCompany2Binding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvCompanyT;

  @NonNull
  public final ImageView vClose;

  /**
   * Holds the same object as rootView; bind assigns both from its argument.
   */
  @NonNull
  public final LinearLayout vRoot;

  private DialogFragmentOddsCompany2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcView, @NonNull TextView tvCompanyT, @NonNull ImageView vClose,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.rcView = rcView;
    this.tvCompanyT = tvCompanyT;
    this.vClose = vClose;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOddsCompany2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOddsCompany2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_odds_company2, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOddsCompany2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // Only rcView, tvCompanyT and vClose are looked up, in that order; the first null leaves id on
    // that view.
    missingId: {
      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvCompanyT;
      TextView tvCompanyT = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvCompanyT == null) {
        break missingId;
      }

      id = R.id.vClose;
      ImageView vClose = (ImageView) LazyUtils.findChildView(id, rootView);
      if (vClose == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it has no failure path; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new DialogFragmentOddsCompany2Binding((LinearLayout) rootView, rcView, tvCompanyT,
          vClose, vRoot);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
