/*
 * Holds typed references to the twelve child views of the item_msg_match_team layout, whose root
 * is a ConstraintLayout. inflate creates the layout and hands the root to bind, which resolves
 * every id before the private constructor stores the views in final fields. Lookups run in a fixed
 * order, starting with imgKdLogo and ending with txtZdScore. The first one that returns null stops
 * the binding and raises a NullPointerException that carries that id's resource name, so a
 * half-built binding is never returned.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;

public final class ItemMsgMatchTeamBinding implements RootViewProvider {
  /**
   * The bound tree's root, returned by getRoot typed as ConstraintLayout because bind casts it to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's AutoImageView, so bind casts the found view to that class rather than to
   * ImageView.
   */
  @NonNull
  public final AutoImageView imgKdLogo;

  @NonNull
  public final AutoImageView imgZdLogo;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final LinearLayout linScore;

  /**
   * Kept as a plain View, since bind stores whatever view sits under this id without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDateYear;

  @NonNull
  public final TextView txtKdName;

  @NonNull
  public final TextView txtKdScore;

  @NonNull
  public final TextView txtZdName;

  @NonNull
  public final TextView txtZdScore;

  private ItemMsgMatchTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoImageView imgKdLogo, @NonNull AutoImageView imgZdLogo,
      @NonNull TextView leagueName, @NonNull LinearLayout linScore, @NonNull View line,
      @NonNull TextView tvMatchResult, @NonNull TextView txtDateTime,
      @NonNull TextView txtDateYear, @NonNull TextView txtKdName, @NonNull TextView txtKdScore,
      @NonNull TextView txtZdName, @NonNull TextView txtZdScore) {
    this.rootView = rootView;
    this.imgKdLogo = imgKdLogo;
    this.imgZdLogo = imgZdLogo;
    this.leagueName = leagueName;
    this.linScore = linScore;
    this.line = line;
    this.tvMatchResult = tvMatchResult;
    this.txtDateTime = txtDateTime;
    this.txtDateYear = txtDateYear;
    this.txtKdName = txtKdName;
    this.txtKdScore = txtKdScore;
    this.txtZdName = txtZdName;
    this.txtZdScore = txtZdScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMatchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMatchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so inflate returns this layout's root, which is what bind
    // expects. Attachment is done separately by addView below, and that path needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_match_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMatchTeamBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.imgKdLogo;
      // A view with this id but of a different class throws ClassCastException here, not the
      // missing-view NullPointerException.
      AutoImageView imgKdLogo = (AutoImageView) LazyUtils.findChild(id, rootView);
      if (imgKdLogo == null) {
        break missingId;
      }

      id = R.id.imgZdLogo;
      AutoImageView imgZdLogo = (AutoImageView) LazyUtils.findChild(id, rootView);
      if (imgZdLogo == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = (TextView) LazyUtils.findChild(id, rootView);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.linScore;
      LinearLayout linScore = (LinearLayout) LazyUtils.findChild(id, rootView);
      if (linScore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = LazyUtils.findChild(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvMatchResult;
      TextView tvMatchResult = (TextView) LazyUtils.findChild(id, rootView);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = (TextView) LazyUtils.findChild(id, rootView);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtDateYear;
      TextView txtDateYear = (TextView) LazyUtils.findChild(id, rootView);
      if (txtDateYear == null) {
        break missingId;
      }

      id = R.id.txtKdName;
      TextView txtKdName = (TextView) LazyUtils.findChild(id, rootView);
      if (txtKdName == null) {
        break missingId;
      }

      id = R.id.txtKdScore;
      TextView txtKdScore = (TextView) LazyUtils.findChild(id, rootView);
      if (txtKdScore == null) {
        break missingId;
      }

      id = R.id.txtZdName;
      TextView txtZdName = (TextView) LazyUtils.findChild(id, rootView);
      if (txtZdName == null) {
        break missingId;
      }

      id = R.id.txtZdScore;
      TextView txtZdScore = (TextView) LazyUtils.findChild(id, rootView);
      if (txtZdScore == null) {
        break missingId;
      }

      // The root cast happens last, after all twelve children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemMsgMatchTeamBinding((ConstraintLayout) rootView, imgKdLogo, imgZdLogo,
          leagueName, linScore, line, tvMatchResult, txtDateTime, txtDateYear, txtKdName,
          txtKdScore, txtZdName, txtZdScore);
    }
    // Only reached via break, so id is the first failed lookup. Example: imgKdLogo and imgZdLogo
    // found, leagueName null, so the message names leagueName even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
