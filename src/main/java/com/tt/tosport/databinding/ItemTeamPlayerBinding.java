/*
 * Binds the item_team_player layout to fourteen public view fields; its LinearLayout root also
 * serves as containerHeader. inflate creates the view tree and passes the root to bind. bind casts
 * the root, then looks up the remaining thirteen children by ID in a fixed order. It returns an
 * instance only when all are found; otherwise it throws NullPointerException naming the first
 * missing ID. Every field is final and set once by the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemTeamPlayerBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerName;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ShapeableImageView imgPlayer;

  /**
   * Typed as FrameLayout, so the layout must declare ivAvatar as a FrameLayout or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final FrameLayout ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvJinQiu;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtPlayerNumber1;

  @NonNull
  public final TextView txtPlayerPos;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vvLine;

  /**
   * Reached only from bind with every lookup already non-null. containerHeader and rootView arrive
   * as the same view.
   */
  private ItemTeamPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerHeader, @NonNull ConstraintLayout containerName,
      @NonNull FrameLayout flRank, @NonNull ShapeableImageView imgPlayer,
      @NonNull FrameLayout ivAvatar, @NonNull ImageView ivRank, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvJinQiu, @NonNull TextView tvRank, @NonNull TextView txtPlayerName,
      @NonNull TextView txtPlayerNumber1, @NonNull TextView txtPlayerPos, @NonNull View vLine,
      @NonNull View vvLine) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerName = containerName;
    this.flRank = flRank;
    this.imgPlayer = imgPlayer;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.ivTeamLogo = ivTeamLogo;
    this.tvJinQiu = tvJinQiu;
    this.tvRank = tvRank;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNumber1 = txtPlayerNumber1;
    this.txtPlayerPos = txtPlayerPos;
    this.vLine = vLine;
    this.vvLine = vvLine;
  }

  /**
   * Returns the LinearLayout root, the same instance as containerHeader.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; it only uses the parent to build layout params. Manual attachment
   * happens when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the header container.
      LinearLayout containerHeader = (LinearLayout) rootView;

      // First assignment of id, since the header step above does no lookup. A root that is not a
      // LinearLayout fails before this with ClassCastException, not the missing-view error.
      id = R.id.containerName;
      ConstraintLayout containerName = (ConstraintLayout) LazyUtils.findChildView(R.id.containerName, rootView);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.flRank;
      FrameLayout flRank = (FrameLayout) LazyUtils.findChildView(R.id.flRank, rootView);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ShapeableImageView imgPlayer = (ShapeableImageView) LazyUtils.findChildView(R.id.imgPlayer, rootView);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      FrameLayout ivAvatar = (FrameLayout) LazyUtils.findChildView(R.id.ivAvatar, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      // ivRank and ivTeamLogo both cast to ImageView. A wrong view type under either ID throws
      // ClassCastException here instead of breaking out.
      ImageView ivRank = (ImageView) LazyUtils.findChildView(R.id.ivRank, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = (ImageView) LazyUtils.findChildView(R.id.ivTeamLogo, rootView);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvJinQiu;
      TextView tvJinQiu = (TextView) LazyUtils.findChildView(R.id.tvJinQiu, rootView);
      if (tvJinQiu == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.findChildView(R.id.tvRank, rootView);
      if (tvRank == null) {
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
      // vLine and vvLine are held as plain View with no cast, so any view kind with these IDs is
      // accepted.
      View vLine = LazyUtils.findChildView(R.id.vLine, rootView);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vvLine;
      View vvLine = LazyUtils.findChildView(R.id.vvLine, rootView);
      if (vvLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. flRank and ivAvatar are both FrameLayout, and
      // ivRank and ivTeamLogo are both ImageView, so a swap would compile and bind the wrong
      // views.
      return new ItemTeamPlayerBinding((LinearLayout) rootView, containerHeader, containerName,
          flRank, imgPlayer, ivAvatar, ivRank, ivTeamLogo, tvJinQiu, tvRank, txtPlayerName,
          txtPlayerNumber1, txtPlayerPos, vLine, vvLine);
    }
    // Runs only after a break. For example, if tvRank is absent, id was last set to R.id.tvRank
    // and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
