/*
 * Gives typed access to a team lineup item layout whose root is a ConstraintLayout and which holds
 * a name container, an image, a frame, several text views and two divider views. inflate creates
 * the view tree and passes its root to bind. Unlike the lookups for the other fields,
 * containerHeader is taken from the root itself, so it can never be reported missing. bind then
 * checks fourteen IDs in order and builds the binding only when all of them return non-null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemBbTeamLineupBinding implements RootViewProvider {

  private final ConstraintLayout rootView;

  public final ConstraintLayout containerHeader;

  public final ConstraintLayout containerName;

  public final ShapeableImageView imgPlayer;

  public final FrameLayout ivAvatar;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tvCountry;

  public final TextView tvHeight;

  public final TextView tvWeight;

  public final TextView txtPlayerName;

  public final TextView txtPlayerNumber1;

  public final TextView txtPlayerPos;

  public final View vLine;

  public final View vVLine;

  public static ItemBbTeamLineupBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemBbTeamLineupBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater; attachToParent true
    // adds the view and needs a non-null viewGroup.
    View root = layoutInflater.inflate(R.layout.item_bb_team_lineup, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBbTeamLineupBinding(ConstraintLayout rootView, ConstraintLayout containerHeader,
      ConstraintLayout containerName, ShapeableImageView imgPlayer, FrameLayout ivAvatar,
      TextView tv1, TextView tv2, TextView tv3, TextView tvCountry, TextView tvHeight,
      TextView tvWeight, TextView txtPlayerName, TextView txtPlayerNumber1, TextView txtPlayerPos,
      View vLine, View vVLine) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerName = containerName;
    this.imgPlayer = imgPlayer;
    this.ivAvatar = ivAvatar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCountry = tvCountry;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNumber1 = txtPlayerNumber1;
    this.txtPlayerPos = txtPlayerPos;
    this.vLine = vLine;
    this.vVLine = vVLine;
  }

  /**
   * The root is cast before any lookup, so a root of the wrong type fails with a
   * ClassCastException before any ID is checked.
   */
  public static ItemBbTeamLineupBinding bind(View rootView) {
    int id;
    missingId: {
      // The header container is the root view itself.
      ConstraintLayout containerHeader = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the first ID that returned
      // null.
      id = R.id.containerName;
      ConstraintLayout containerName = (ConstraintLayout) LazyUtils.find(id, rootView);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // imgPlayer is cast to the Material ShapeableImageView, so the layout must use that type at
      // this ID or the cast throws.
      ShapeableImageView imgPlayer = (ShapeableImageView) LazyUtils.find(id, rootView);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // ivAvatar is cast to FrameLayout, so the layout must use a FrameLayout at this ID or the
      // cast fails.
      FrameLayout ivAvatar = (FrameLayout) LazyUtils.find(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.find(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) LazyUtils.find(id, rootView);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) LazyUtils.find(id, rootView);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = (TextView) LazyUtils.find(id, rootView);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = (TextView) LazyUtils.find(id, rootView);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = (TextView) LazyUtils.find(id, rootView);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = (TextView) LazyUtils.find(id, rootView);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber1;
      TextView txtPlayerNumber1 = (TextView) LazyUtils.find(id, rootView);
      if (txtPlayerNumber1 == null) {
        break missingId;
      }

      id = R.id.txtPlayerPos;
      TextView txtPlayerPos = (TextView) LazyUtils.find(id, rootView);
      if (txtPlayerPos == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.find(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // vVLine is the last of the fourteen checks; reaching the constructor means every ID before
      // it was found.
      id = R.id.vVLine;
      View vVLine = LazyUtils.find(id, rootView);
      if (vVLine == null) {
        break missingId;
      }

      // containerHeader is passed as both rootView and containerHeader, so getRoot() and the
      // containerHeader field refer to the same object.
      return new ItemBbTeamLineupBinding(containerHeader, containerHeader,
          containerName, imgPlayer, ivAvatar, tv1, tv2, tv3, tvCountry, tvHeight, tvWeight,
          txtPlayerName, txtPlayerNumber1, txtPlayerPos, vLine, vVLine);
    }
    // For example, with txtPlayerPos absent, id equals R.id.txtPlayerPos and the message ends in
    // its full resource name, id/txtPlayerPos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
