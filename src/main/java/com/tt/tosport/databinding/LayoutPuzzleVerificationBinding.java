/*
 * Collects the ConstraintLayout root of layout_puzzle_verification and six required children: two
 * ImageViews, a SeekBar, a SlideImageView and two TextViews. inflate builds the tree and hands it
 * to bind, which resolves the children one at a time by ID. bind constructs the binding only when
 * all six are present. A missing child stops the lookup at that point and throws a
 * NullPointerException carrying that child's resource name, so later IDs are not checked.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.SlideImageView;

public final class LayoutPuzzleVerificationBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRenew;

  @NonNull
  public final SeekBar seekBar1;

  /**
   * The view at R.id.slide_image_view must be a SlideImageView or a subclass of it, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SlideImageView slideImageView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  private LayoutPuzzleVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgRenew, @NonNull SeekBar seekBar1,
      @NonNull SlideImageView slideImageView, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgRenew = imgRenew;
    this.seekBar1 = seekBar1;
    this.slideImageView = slideImageView;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPuzzleVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPuzzleVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout parameters here. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_puzzle_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPuzzleVerificationBinding bind(@NonNull View rootView) {
    // Every break comes right after an assignment to id, so id is always set when the error path
    // reads it.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRenew;
      ImageView imgRenew = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgRenew == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = (SeekBar) LazyUtils.findChildViewById(id, rootView);
      if (seekBar1 == null) {
        break missingId;
      }

      // The ID uses the resource name slide_image_view while the field is slideImageView, and only
      // the ID decides the lookup.
      id = R.id.slide_image_view;
      SlideImageView slideImageView = (SlideImageView) LazyUtils.findChildViewById(id, rootView);
      if (slideImageView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTitle2 == null) {
        break missingId;
      }

      return new LayoutPuzzleVerificationBinding((ConstraintLayout) rootView, imgClose, imgRenew,
          seekBar1, slideImageView, txtTitle, txtTitle2);
    }
    // Example: if imgClose, imgRenew and seekBar1 are found but nothing has slide_image_view, the
    // message names that ID. txtTitle and txtTitle2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
