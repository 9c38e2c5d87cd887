/*
 * Holds direct references to the sixteen child views of the item_team_backup layout, whose root is
 * a LinearLayout, so callers can fill them without repeated lookups. inflate builds the view tree
 * from R.layout.item_team_backup and hands its root to bind. bind looks up every required child by
 * ID and either returns a fully populated instance or throws, naming the first ID it could not
 * find. Every field is final and is set once by the private constructor, so bind, called directly
 * or through inflate, is the only way to get an instance.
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

import com.tt.tosport.R;

public final class ItemTeamBackupBinding implements RootViewProvider {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAway;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final LinearLayout containerAwayTime;

  @NonNull
  public final LinearLayout containerTime;

  @NonNull
  public final ImageView imgAwayStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linAwayPlayerName;

  @NonNull
  public final LinearLayout linHomePlayerName;

  @NonNull
  public final TextView tvAwayPlayerNumber;

  @NonNull
  public final TextView tvAwayPlayerPosition;

  @NonNull
  public final TextView tvPlayerNumber;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView txtAwayPlayerName;

  @NonNull
  public final TextView txtAwayTime;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtTime;

  private ItemTeamBackupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAway, @NonNull ConstraintLayout clHome,
      @NonNull LinearLayout containerAwayTime, @NonNull LinearLayout containerTime,
      @NonNull ImageView imgAwayStatus, @NonNull ImageView imgStatus,
      @NonNull LinearLayout linAwayPlayerName, @NonNull LinearLayout linHomePlayerName,
      @NonNull TextView tvAwayPlayerNumber, @NonNull TextView tvAwayPlayerPosition,
      @NonNull TextView tvPlayerNumber, @NonNull TextView tvPlayerPosition,
      @NonNull TextView txtAwayPlayerName, @NonNull TextView txtAwayTime,
      @NonNull TextView txtPlayerName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clAway = clAway;
    this.clHome = clHome;
    this.containerAwayTime = containerAwayTime;
    this.containerTime = containerTime;
    this.imgAwayStatus = imgAwayStatus;
    this.imgStatus = imgStatus;
    this.linAwayPlayerName = linAwayPlayerName;
    this.linHomePlayerName = linHomePlayerName;
    this.tvAwayPlayerNumber = tvAwayPlayerNumber;
    this.tvAwayPlayerPosition = tvAwayPlayerPosition;
    this.tvPlayerNumber = tvPlayerNumber;
    this.tvPlayerPosition = tvPlayerPosition;
    this.txtAwayPlayerName = txtAwayPlayerName;
    this.txtAwayTime = txtAwayTime;
    this.txtPlayerName = txtPlayerName;
    this.txtTime = txtTime;
  }

  /**
   * Implements RootViewProvider. The covariant LinearLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the root gets no layout
   * params from a container, and the caller adds getRoot() to one later.
   */
  @NonNull
  public static ItemTeamBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent is used only so
    // the root's layout params are built for it, and attaching by hand below keeps the return
    // value the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_team_backup, parent, false);
    // A true attachToParent requires a non-null parent; calling addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBackupBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break id still holds the ID of the view
    // that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the error path after the block, while reaching
    // its end returns the binding. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.clAway;
      // The cast assumes the layout declares this ID with a compatible view type. A different type
      // fails with ClassCastException rather than the missing-view error below.
      ConstraintLayout clAway = (ConstraintLayout) LazyUtils.findChildView(R.id.clAway, rootView);
      if (clAway == null) {
        break missingId;
      }

      id = R.id.clHome;
      ConstraintLayout clHome = (ConstraintLayout) LazyUtils.findChildView(R.id.clHome, rootView);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.containerAwayTime;
      LinearLayout containerAwayTime = (LinearLayout) LazyUtils.findChildView(R.id.containerAwayTime, rootView);
      if (containerAwayTime == null) {
        break missingId;
      }

      id = R.id.containerTime;
      LinearLayout containerTime = (LinearLayout) LazyUtils.findChildView(R.id.containerTime, rootView);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.imgAwayStatus;
      ImageView imgAwayStatus = (ImageView) LazyUtils.findChildView(R.id.imgAwayStatus, rootView);
      if (imgAwayStatus == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = (ImageView) LazyUtils.findChildView(R.id.imgStatus, rootView);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linAwayPlayerName;
      LinearLayout linAwayPlayerName = (LinearLayout) LazyUtils.findChildView(R.id.linAwayPlayerName, rootView);
      if (linAwayPlayerName == null) {
        break missingId;
      }

      id = R.id.linHomePlayerName;
      LinearLayout linHomePlayerName = (LinearLayout) LazyUtils.findChildView(R.id.linHomePlayerName, rootView);
      if (linHomePlayerName == null) {
        break missingId;
      }

      id = R.id.tvAwayPlayerNumber;
      TextView tvAwayPlayerNumber = (TextView) LazyUtils.findChildView(R.id.tvAwayPlayerNumber, rootView);
      if (tvAwayPlayerNumber == null) {
        break missingId;
      }

      id = R.id.tvAwayPlayerPosition;
      TextView tvAwayPlayerPosition = (TextView) LazyUtils.findChildView(R.id.tvAwayPlayerPosition, rootView);
      if (tvAwayPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerNumber;
      TextView tvPlayerNumber = (TextView) LazyUtils.findChildView(R.id.tvPlayerNumber, rootView);
      if (tvPlayerNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = (TextView) LazyUtils.findChildView(R.id.tvPlayerPosition, rootView);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.txtAwayPlayerName;
      TextView txtAwayPlayerName = (TextView) LazyUtils.findChildView(R.id.txtAwayPlayerName, rootView);
      if (txtAwayPlayerName == null) {
        break missingId;
      }

      id = R.id.txtAwayTime;
      TextView txtAwayTime = (TextView) LazyUtils.findChildView(R.id.txtAwayTime, rootView);
      if (txtAwayTime == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = (TextView) LazyUtils.findChildView(R.id.txtPlayerName, rootView);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = (TextView) LazyUtils.findChildView(R.id.txtTime, rootView);
      if (txtTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Arguments must
      // follow the constructor's parameter order exactly: many neighbours share a type, for
      // example the eight TextViews, so a swap would still compile and bind the wrong views.
      return new ItemTeamBackupBinding((LinearLayout) rootView, clAway, clHome, containerAwayTime,
          containerTime, imgAwayStatus, imgStatus, linAwayPlayerName, linHomePlayerName,
          tvAwayPlayerNumber, tvAwayPlayerPosition, tvPlayerNumber, tvPlayerPosition,
          txtAwayPlayerName, txtAwayTime, txtPlayerName, txtTime);
    }
    // Reached only through a break. Lookups run in field order, so if both clAway and txtTime were
    // absent, only clAway would be reported. getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required ID fails here with the ID's name,
    // before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
