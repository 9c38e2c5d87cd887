/*
 * Binds the item_league_detail_shooter layout into typed references: a ConstraintLayout root, the
 * ImageView ivRank, the ShapeableImageView sivHead, five text views and the plain View vLine.
 * Callers create it with inflate, which hands the new root to bind, or call bind on a root they
 * already have. bind checks the eight ids in the order of the constructor's parameters and throws
 * on the first one not found, so a returned binding holds no null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemSelvaNorShooterBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final ImageView ivRank;

  public final ShapeableImageView sivHead;

  public final TextView tvData;

  public final TextView tvRank;

  public final TextView tvShooterName;

  public final TextView tvTeam;

  public final TextView txtPlayerNumber;

  public final View vLine;

  public static ItemSelvaNorShooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelvaNorShooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens below; a true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_league_detail_shooter, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSelvaNorShooterBinding(ConstraintLayout rootView, ImageView ivRank,
      ShapeableImageView sivHead, TextView tvData, TextView tvRank, TextView tvShooterName,
      TextView tvTeam, TextView txtPlayerNumber, View vLine) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.sivHead = sivHead;
    this.tvData = tvData;
    this.tvRank = tvRank;
    this.tvShooterName = tvShooterName;
    this.tvTeam = tvTeam;
    this.txtPlayerNumber = txtPlayerNumber;
    this.vLine = vLine;
  }

  public static ItemSelvaNorShooterBinding bind(View rootView) {
    // Set before each lookup, so the code after the block knows which id failed.
    int id;
    // A break from any step skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.ivRank;
      ImageView ivRank = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.sivHead;
      // Cast to ShapeableImageView, so the view with this id must be that class or a subclass, or
      // a ClassCastException is thrown.
      ShapeableImageView sivHead = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvShooterName;
      TextView tvShooterName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvShooterName == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber;
      TextView txtPlayerNumber = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // All eight lookups succeeded here, so the constructor gets only non-null children; the root
      // itself is cast to ConstraintLayout.
      return new ItemSelvaNorShooterBinding((ConstraintLayout) rootView, ivRank, sivHead, tvData,
          tvRank, tvShooterName, tvTeam, txtPlayerNumber, vLine);
    }
    // For example, if only txtPlayerNumber is absent, the first six checks pass, id is
    // R.id.txtPlayerNumber, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
