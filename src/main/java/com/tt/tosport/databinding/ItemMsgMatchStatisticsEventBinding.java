/*
 * Holds typed references to the views of the item_msg_match_statistics_event layout, so callers
 * read fields instead of looking views up by id each time. Both inflate overloads create that
 * layout and pass the new root to bind. bind looks up nine child ids in a fixed order and builds
 * the object only when every one is found. The fields are final and set once in the private
 * constructor, so a binding always refers to the views it was first bound to.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemMsgMatchStatisticsEventBinding implements RootViewProvider {
  /**
   * The top of the bound tree, handed out through getRoot; bind casts the root to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTeam;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgTo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTo;

  /**
   * Typed as a plain View because bind does no cast for it, so a view of any class under this id
   * is accepted.
   */
  @NonNull
  public final View viewSplit;

  private ItemMsgMatchStatisticsEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTeam, @NonNull ImageView imgAvatar, @NonNull ImageView imgFrom,
      @NonNull ImageView imgTo, @NonNull RecyclerView recyclerView, @NonNull TextView txtDetail,
      @NonNull TextView txtFrom, @NonNull TextView txtTo, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.containerTeam = containerTeam;
    this.imgAvatar = imgAvatar;
    this.imgFrom = imgFrom;
    this.imgTo = imgTo;
    this.recyclerView = recyclerView;
    this.txtDetail = txtDetail;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMatchStatisticsEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMatchStatisticsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching happens in the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_match_statistics_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMatchStatisticsEventBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.containerTeam;
      // Each cast assumes the view under that id has the stated class; a view of another class
      // throws ClassCastException instead of taking the missing-id path.
      LinearLayout containerTeam = (LinearLayout) LazyUtils.findChild(id, rootView);
      if (containerTeam == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = (ImageView) LazyUtils.findChild(id, rootView);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgFrom;
      ImageView imgFrom = (ImageView) LazyUtils.findChild(id, rootView);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.imgTo;
      ImageView imgTo = (ImageView) LazyUtils.findChild(id, rootView);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChild(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = (TextView) LazyUtils.findChild(id, rootView);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = (TextView) LazyUtils.findChild(id, rootView);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = (TextView) LazyUtils.findChild(id, rootView);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = LazyUtils.findChild(id, rootView);
      if (viewSplit == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException here rather than with the missing-view message.
      return new ItemMsgMatchStatisticsEventBinding((LinearLayout) rootView, containerTeam,
          imgAvatar, imgFrom, imgTo, recyclerView, txtDetail, txtFrom, txtTo, viewSplit);
    }
    // Example: if containerTeam and imgAvatar are found but imgFrom is not, id still holds
    // R.id.imgFrom, so the message names imgFrom and none of the ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
