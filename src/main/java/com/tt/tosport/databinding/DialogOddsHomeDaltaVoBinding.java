/*
 * Binds R.layout.dialog_odds_home_fun_bet to thirteen typed child references, including a Material
 * FloatingActionButton, two FrameLayouts, three ImageViews and five TextViews. inflate creates the
 * tree and delegates to bind. bind resolves every ID in field order under the ConstraintLayout
 * root and builds the holder only when all thirteen are found; otherwise it throws with the first
 * missing ID's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tt.tosport.R;

public final class DialogOddsHomeDaltaVoBinding implements RootViewProvider {
  /**
   * Exposed by getRoot. The cast in bind requires the inflated layout's root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBetCart;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBetCart;

  /**
   * The field name is camelCase, but bind looks it up with R.id.inner_fragment_container. Renaming
   * that layout ID means changing the lookup, not the field.
   */
  @NonNull
  public final FrameLayout innerFragmentContainer;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvBetCnt;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind calls this, after checking every argument for null; the constructor just stores
   * them.
   */
  private DialogOddsHomeDaltaVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBetCart, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBetCart, @NonNull FrameLayout innerFragmentContainer,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivBg1, @NonNull ImageView ivHomeLogo,
      @NonNull LinearLayout linStatus, @NonNull TextView tvAwayName, @NonNull TextView tvBetCnt,
      @NonNull TextView tvHomeName, @NonNull TextView tvMatchTime, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnBetCart = btnBetCart;
    this.clTop = clTop;
    this.flBetCart = flBetCart;
    this.innerFragmentContainer = innerFragmentContainer;
    this.ivAwayLogo = ivAwayLogo;
    this.ivBg1 = ivBg1;
    this.ivHomeLogo = ivHomeLogo;
    this.linStatus = linStatus;
    this.tvAwayName = tvAwayName;
    this.tvBetCnt = tvBetCnt;
    this.tvHomeName = tvHomeName;
    this.tvMatchTime = tvMatchTime;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOddsHomeDaltaVoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOddsHomeDaltaVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is dialog_odds_home_fun_bet. Inflation never attaches here, and the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_odds_home_fun_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOddsHomeDaltaVoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the thirteen lookups, so a break reports the right view. For
    // example, if the first three resolve and inner_fragment_container is null, the message names
    // inner_fragment_container and nothing from ivAwayLogo onward is looked up.
    missingId: {
      id = R.id.btnBetCart;
      FloatingActionButton btnBetCart = LazyUtils.findView(id, rootView);
      if (btnBetCart == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = LazyUtils.findView(id, rootView);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flBetCart;
      FrameLayout flBetCart = LazyUtils.findView(id, rootView);
      if (flBetCart == null) {
        break missingId;
      }

      id = R.id.inner_fragment_container;
      FrameLayout innerFragmentContainer = LazyUtils.findView(id, rootView);
      if (innerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivAwayLogo;
      ImageView ivAwayLogo = LazyUtils.findView(id, rootView);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = LazyUtils.findView(id, rootView);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = LazyUtils.findView(id, rootView);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.linStatus;
      LinearLayout linStatus = LazyUtils.findView(id, rootView);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = LazyUtils.findView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvBetCnt;
      TextView tvBetCnt = LazyUtils.findView(id, rootView);
      if (tvBetCnt == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = LazyUtils.findView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = LazyUtils.findView(id, rootView);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = LazyUtils.findView(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly. Several neighbours share a type, including
      // the five TextViews at the end, so a swap would not be caught at compile time.
      return new DialogOddsHomeDaltaVoBinding((ConstraintLayout) rootView, btnBetCart, clTop,
          flBetCart, innerFragmentContainer, ivAwayLogo, ivBg1, ivHomeLogo, linStatus, tvAwayName,
          tvBetCnt, tvHomeName, tvMatchTime, txtStatus);
    }
    // Only a break reaches here. getResourceName turns id into a readable package-qualified name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
