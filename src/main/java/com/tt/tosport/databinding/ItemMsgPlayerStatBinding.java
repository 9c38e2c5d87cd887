/*
 * Holds typed references to the ten child views of the item_msg_player_stat layout, rooted in a
 * ConstraintLayout. Either inflate overload creates that layout and calls bind on its root. bind
 * looks up the ids one at a time in a fixed order, from containerAssist to txtPrice, and builds
 * the binding only when all ten are found. The views are kept in final fields set once by the
 * private constructor, and the first missing id raises a NullPointerException with that id's
 * resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemMsgPlayerStatBinding implements RootViewProvider {
  /**
   * The bound tree's root, exposed through getRoot as a ConstraintLayout because bind casts it to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAssist;

  /**
   * Typed as a CardView, so the view under this id must be a CardView or the cast in bind fails.
   */
  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final LinearLayout containerGoal;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final TextView txtAssistNumber;

  @NonNull
  public final TextView txtGoalNumber;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtPlayerNumber;

  @NonNull
  public final TextView txtPrice;

  private ItemMsgPlayerStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAssist, @NonNull CardView containerAvatar,
      @NonNull LinearLayout containerGoal, @NonNull LinearLayout containerName,
      @NonNull ImageView imgPlayer, @NonNull TextView txtAssistNumber,
      @NonNull TextView txtGoalNumber, @NonNull TextView txtPlayerName,
      @NonNull TextView txtPlayerNumber, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.containerAssist = containerAssist;
    this.containerAvatar = containerAvatar;
    this.containerGoal = containerGoal;
    this.containerName = containerName;
    this.imgPlayer = imgPlayer;
    this.txtAssistNumber = txtAssistNumber;
    this.txtGoalNumber = txtGoalNumber;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNumber = txtPlayerNumber;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgPlayerStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() into a container and
    // any layout params come from there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind casts; parent, when
    // given, only provides layout params here. Adding to the parent is left to addView below,
    // which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_player_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPlayerStatBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.containerAssist;
      // A view with this id but of a different class throws ClassCastException here, not the
      // missing-view NullPointerException.
      LinearLayout containerAssist = (LinearLayout) LazyUtils.findChild(id, rootView);
      if (containerAssist == null) {
        break missingId;
      }

      id = R.id.containerAvatar;
      CardView containerAvatar = (CardView) LazyUtils.findChild(id, rootView);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerGoal;
      LinearLayout containerGoal = (LinearLayout) LazyUtils.findChild(id, rootView);
      if (containerGoal == null) {
        break missingId;
      }

      id = R.id.containerName;
      LinearLayout containerName = (LinearLayout) LazyUtils.findChild(id, rootView);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = (ImageView) LazyUtils.findChild(id, rootView);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.txtAssistNumber;
      TextView txtAssistNumber = (TextView) LazyUtils.findChild(id, rootView);
      if (txtAssistNumber == null) {
        break missingId;
      }

      id = R.id.txtGoalNumber;
      TextView txtGoalNumber = (TextView) LazyUtils.findChild(id, rootView);
      if (txtGoalNumber == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = (TextView) LazyUtils.findChild(id, rootView);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber;
      TextView txtPlayerNumber = (TextView) LazyUtils.findChild(id, rootView);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = (TextView) LazyUtils.findChild(id, rootView);
      if (txtPrice == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast then fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemMsgPlayerStatBinding((ConstraintLayout) rootView, containerAssist,
          containerAvatar, containerGoal, containerName, imgPlayer, txtAssistNumber, txtGoalNumber,
          txtPlayerName, txtPlayerNumber, txtPrice);
    }
    // Example: the first four containers are found and imgPlayer is null, so id is still
    // R.id.imgPlayer and the message names imgPlayer, not any of the text views after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
