/*
 * Binds dialog_fragment_odds_detail to typed fields for its title frame, company logo, the
 * linSelectPk row, a list, a text view and a close image on a LinearLayout root. Both inflate
 * overloads feed bind. bind resolves all seven children by id in field order and throws a
 * NullPointerException naming the first missing one. Unlike the other bindings here, vRoot is a
 * child found by its own id, not the root itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class DialogFragmentOddsDetailBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDetailTitle;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout linSelectPk;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvMarketLine;

  @NonNull
  public final ImageView vCloseDetail;

  /**
   * Looked up as a child with id vRoot, so it is a different view from rootView, and its absence
   * fails bind.
   */
  @NonNull
  public final LinearLayout vRoot;

  /**
   * Private; bind is the only caller and passes views that have each passed a null check.
   */
  private DialogFragmentOddsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDetailTitle, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout linSelectPk, @NonNull RecyclerView rcView,
      @NonNull TextView tvMarketLine, @NonNull ImageView vCloseDetail,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.flDetailTitle = flDetailTitle;
    this.ivCompanyLogo = ivCompanyLogo;
    this.linSelectPk = linSelectPk;
    this.rcView = rcView;
    this.tvMarketLine = tvMarketLine;
    this.vCloseDetail = vCloseDetail;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOddsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOddsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root even when a parent is given;
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_fragment_odds_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOddsDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.flDetailTitle;
      FrameLayout flDetailTitle = (FrameLayout) LazyUtils.findChildView(id, rootView);
      if (flDetailTitle == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.linSelectPk;
      LinearLayout linSelectPk = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linSelectPk == null) {
        break missingId;
      }

      // The id here is rc_view while the field is rcView, so renaming the id in the layout must
      // change this line too.
      id = R.id.rc_view;
      RecyclerView rcView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvMarketLine;
      TextView tvMarketLine = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvMarketLine == null) {
        break missingId;
      }

      id = R.id.vCloseDetail;
      ImageView vCloseDetail = (ImageView) LazyUtils.findChildView(id, rootView);
      if (vCloseDetail == null) {
        break missingId;
      }

      // Checked last: a layout lacking only vRoot still fails, and the message names vRoot.
      id = R.id.vRoot;
      LinearLayout vRoot = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (vRoot == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException.
      return new DialogFragmentOddsDetailBinding((LinearLayout) rootView, flDetailTitle,
          ivCompanyLogo, linSelectPk, rcView, tvMarketLine, vCloseDetail, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
