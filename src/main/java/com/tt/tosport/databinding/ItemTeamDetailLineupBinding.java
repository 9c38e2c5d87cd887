/*
 * Binds the item_team_detail_lineup layout to twelve public view fields; its ConstraintLayout root
 * is also exposed as containerHeader. inflate creates the tree and passes its root to bind. bind
 * casts the root, looks up the other eleven children by ID in a fixed order, and either builds the
 * instance or throws with the first missing ID. All fields are final and set only by the private
 * constructor.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemTeamDetailLineupBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changes made through containerHeader and through getRoot() act
   * on one view.
   */
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerName;

  @NonNull
  public final ShapeableImageView imgPlayer;

  @NonNull
  public final FrameLayout ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtPlayerNumber1;

  @NonNull
  public final TextView txtPlayerPos;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vVLine;

  /**
   * Takes rootView and containerHeader as separate parameters, although bind passes the same view
   * for both.
   */
  private ItemTeamDetailLineupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHeader, @NonNull ConstraintLayout containerName,
      @NonNull ShapeableImageView imgPlayer, @NonNull FrameLayout ivAvatar, @NonNull TextView tvAge,
      @NonNull TextView tvCountry, @NonNull TextView tvHeight, @NonNull TextView txtPlayerName,
      @NonNull TextView txtPlayerNumber1, @NonNull TextView txtPlayerPos, @NonNull View vLine,
      @NonNull View vVLine) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerName = containerName;
    this.imgPlayer = imgPlayer;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvHeight = tvHeight;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNumber1 = txtPlayerNumber1;
    this.txtPlayerPos = txtPlayerPos;
    this.vLine = vLine;
    this.vVLine = vVLine;
  }

  /**
   * Returns the ConstraintLayout root, the same instance as containerHeader.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and the inflater is never told to attach. addView
   * below attaches only when requested, and then needs a non-null parent.
   */
  @NonNull
  public static ItemTeamDetailLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailLineupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the header container.
      ConstraintLayout containerHeader = (ConstraintLayout) rootView;

      // First assignment of id. The header step above does no lookup and cannot break, so every
      // break leaves id holding the ID just searched for. A root that is not a ConstraintLayout
      // fails earlier with ClassCastException.
      id = R.id.containerName;
      ConstraintLayout containerName = (ConstraintLayout) LazyUtils.findChildView(R.id.containerName, rootView);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // ShapeableImageView is a Material Components ImageView subclass. The cast fails if the
      // layout puts a plain ImageView under this ID.
      ShapeableImageView imgPlayer = (ShapeableImageView) LazyUtils.findChildView(R.id.imgPlayer, rootView);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Typed as FrameLayout, so the layout's ivAvatar must be a FrameLayout or a subclass for
      // this cast to succeed.
      FrameLayout ivAvatar = (FrameLayout) LazyUtils.findChildView(R.id.ivAvatar, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) LazyUtils.findChildView(R.id.tvAge, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = (TextView) LazyUtils.findChildView(R.id.tvCountry, rootView);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = (TextView) LazyUtils.findChildView(R.id.tvHeight, rootView);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = (TextView) LazyUtils.findChildView(R.id.txtPlayerName, rootView);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber1;
      TextView txtPlayerNumber1 = (TextView) LazyUtils.findChildView(R.id.txtPlayerNumber1, rootView);
      if (txtPlayerNumber1 == null) {
        break missingId;
      }

      id = R.id.txtPlayerPos;
      TextView txtPlayerPos = (TextView) LazyUtils.findChildView(R.id.txtPlayerPos, rootView);
      if (txtPlayerPos == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast here: vLine and vVLine are held as plain View, so any view kind under these IDs is
      // accepted.
      View vLine = LazyUtils.findChildView(R.id.vLine, rootView);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vVLine;
      View vVLine = LazyUtils.findChildView(R.id.vVLine, rootView);
      if (vVLine == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as containerHeader.
      return new ItemTeamDetailLineupBinding((ConstraintLayout) rootView, containerHeader,
          containerName, imgPlayer, ivAvatar, tvAge, tvCountry, tvHeight, txtPlayerName,
          txtPlayerNumber1, txtPlayerPos, vLine, vVLine);
    }
    // Reached only after a failed lookup. The first missing ID in the order above is reported by
    // resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
