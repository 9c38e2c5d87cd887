/*
 * Binds the view tree inflated from R.layout.item_league_detail_sub_points to fourteen required
 * child views under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * looks up ivRank through vLine in a fixed order. Each view is cast to its declared type except
 * vLine, and the binding is returned only when all fourteen are present. The first missing id
 * stops the lookups and is reported by resource name in a NullPointerException. getRoot returns
 * the ConstraintLayout so a caller can place the whole item, and the public fields let it fill in
 * each row.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemSelvaNorSubPointsBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvLastGames;

  @NonNull
  public final ShapeableImageView sivHead;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvGoalLost;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final View vLine;

  private ItemSelvaNorSubPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRank, @NonNull LinearLayout linLeft, @NonNull LinearLayout llRight,
      @NonNull RecyclerView rvLastGames, @NonNull ShapeableImageView sivHead,
      @NonNull TextView tvDraw, @NonNull TextView tvGoalLost, @NonNull TextView tvLost,
      @NonNull TextView tvPoints, @NonNull TextView tvRank, @NonNull TextView tvSession,
      @NonNull TextView tvTeamName, @NonNull TextView tvWin, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.linLeft = linLeft;
    this.llRight = llRight;
    this.rvLastGames = rvLastGames;
    this.sivHead = sivHead;
    this.tvDraw = tvDraw;
    this.tvGoalLost = tvGoalLost;
    this.tvLost = tvLost;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvSession = tvSession;
    this.tvTeamName = tvTeamName;
    this.tvWin = tvWin;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelvaNorSubPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and false, so the returned root is unattached and
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelvaNorSubPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_league_detail_sub_points. bind checks ids, not the layout's
    // origin, so any tree holding all fourteen ids with matching types can be bound.
    View root = inflater.inflate(R.layout.item_league_detail_sub_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelvaNorSubPointsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break always leaves the id of the failed view for
    // the error message after this block.
    missingId: {
      id = R.id.ivRank;
      ImageView ivRank = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.linLeft;
      LinearLayout linLeft = (LinearLayout) LazyUtils.findViewByIdDeep(id, rootView);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) LazyUtils.findViewByIdDeep(id, rootView);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rvLastGames;
      RecyclerView rvLastGames = (RecyclerView) LazyUtils.findViewByIdDeep(id, rootView);
      if (rvLastGames == null) {
        break missingId;
      }

      id = R.id.sivHead;
      // The cast needs the view with id sivHead to be a ShapeableImageView from the Material
      // library. A plain ImageView carrying that id would throw ClassCastException here rather
      // than being reported missing.
      ShapeableImageView sivHead = (ShapeableImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvGoalLost;
      TextView tvGoalLost = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvGoalLost == null) {
        break missingId;
      }

      id = R.id.tvLost;
      TextView tvLost = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvWin;
      TextView tvWin = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is the only child kept as a plain View, so no cast is applied and any view type with
      // this id is accepted.
      View vLine = LazyUtils.findViewByIdDeep(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all fourteen lookups succeed, so a wrong root
      // type is detected last.
      return new ItemSelvaNorSubPointsBinding((ConstraintLayout) rootView, ivRank, linLeft,
          llRight, rvLastGames, sivHead, tvDraw, tvGoalLost, tvLost, tvPoints, tvRank, tvSession,
          tvTeamName, tvWin, vLine);
    }
    // Reached only through a break. For example, if tvPoints is missing, the nine lookups before
    // it have succeeded and the message names tvPoints, even when tvRank through vLine are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
