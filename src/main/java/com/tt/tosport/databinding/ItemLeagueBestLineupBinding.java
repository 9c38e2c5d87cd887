/*
 * Binds the item_league_best_lineup layout: the ConstraintLayout root, which is reused as
 * clContent, plus sivHead, tvName and tvRate. inflate builds the view tree and hands the root to
 * bind. bind looks up the three children in that order inside a labeled block and throws for the
 * first one not found, so every field of a returned binding is non-null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemLeagueBestLineupBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself; bind sets it from a cast of the root rather than from a
   * lookup.
   */
  public final ConstraintLayout clContent;

  public final ShapeableImageView sivHead;

  public final TextView tvName;

  public final TextView tvRate;

  public static ItemLeagueBestLineupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLeagueBestLineupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_league_best_lineup, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLeagueBestLineupBinding(ConstraintLayout rootView, ConstraintLayout clContent,
      ShapeableImageView sivHead, TextView tvName, TextView tvRate) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.sivHead = sivHead;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  public static ItemLeagueBestLineupBinding bind(View rootView) {
    // The cast happens first, so a wrong root type fails with a ClassCastException before any
    // child is searched.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.sivHead;
      ShapeableImageView sivHead = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRate == null) {
        break missingId;
      }

      return new ItemLeagueBestLineupBinding((ConstraintLayout) rootView, clContent, sivHead, tvName,
          tvRate);
    }
    // Reached only by a break. id is whichever of sivHead, tvName or tvRate was checked last, for
    // example R.id.tvName when sivHead was found but tvName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
