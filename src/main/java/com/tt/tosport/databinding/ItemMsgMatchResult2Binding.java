/*
 * Holds typed references to the views of the item_msg_match_result2 layout: a LinearLayout root
 * with two ShapeableImageViews, three ImageViews and seven TextViews. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each child id in a fixed order
 * through LazyUtils.findView. It then either builds the instance through the private constructor
 * or throws a NullPointerException naming the first id it could not find. Every field is final, so
 * callers read the views directly and use getRoot to place the whole item.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemMsgMatchResult2Binding implements RootViewProvider {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it was given, so
   * it is the very object the caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgFrom;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgPredict;

  @NonNull
  public final ImageView imgTeam;

  @NonNull
  public final ShapeableImageView imgTo;

  @NonNull
  public final TextView tvKdScore;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final TextView tvZdScore;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTo;

  /**
   * Private, so the only instances are the ones bind creates, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ItemMsgMatchResult2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgFrom, @NonNull ImageView imgHistory,
      @NonNull ImageView imgPredict, @NonNull ImageView imgTeam, @NonNull ShapeableImageView imgTo,
      @NonNull TextView tvKdScore, @NonNull TextView tvVs, @NonNull TextView tvZdScore,
      @NonNull TextView txtDate, @NonNull TextView txtFrom, @NonNull TextView txtTime,
      @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.imgFrom = imgFrom;
    this.imgHistory = imgHistory;
    this.imgPredict = imgPredict;
    this.imgTeam = imgTeam;
    this.imgTo = imgTo;
    this.tvKdScore = tvKdScore;
    this.tvVs = tvVs;
    this.tvZdScore = tvZdScore;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtTime = txtTime;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMatchResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one, so whatever container
    // later adds it supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMatchResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the explicit
    // addView below does any attaching, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_match_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMatchResult2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is stored before each lookup so that a break leaves it naming the failed view; with
      // imgFrom and imgHistory present but imgPredict absent, control breaks out with id equal to
      // R.id.imgPredict.
      id = R.id.imgFrom;
      ShapeableImageView imgFrom = LazyUtils.findView(id, rootView);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = LazyUtils.findView(id, rootView);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgPredict;
      ImageView imgPredict = LazyUtils.findView(id, rootView);
      if (imgPredict == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      ImageView imgTeam = LazyUtils.findView(id, rootView);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.imgTo;
      ShapeableImageView imgTo = LazyUtils.findView(id, rootView);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.tvKdScore;
      TextView tvKdScore = LazyUtils.findView(id, rootView);
      if (tvKdScore == null) {
        break missingId;
      }

      id = R.id.tvVs;
      TextView tvVs = LazyUtils.findView(id, rootView);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.tvZdScore;
      TextView tvZdScore = LazyUtils.findView(id, rootView);
      if (tvZdScore == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = LazyUtils.findView(id, rootView);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = LazyUtils.findView(id, rootView);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = LazyUtils.findView(id, rootView);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = LazyUtils.findView(id, rootView);
      if (txtTo == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other view type ends in a
      // ClassCastException here rather than the missing-view error.
      return new ItemMsgMatchResult2Binding((LinearLayout) rootView, imgFrom, imgHistory,
          imgPredict, imgTeam, imgTo, tvKdScore, tvVs, tvZdScore, txtDate, txtFrom, txtTime, txtTo);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
