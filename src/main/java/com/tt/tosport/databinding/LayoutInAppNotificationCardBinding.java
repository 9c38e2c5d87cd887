/*
 * Binds the in-app notification card layout under a RelativeLayout root. inflate creates and
 * optionally attaches the tree, then bind resolves the card image, the imgEnd view, the match-time
 * text and the txtYellow text by id. A missing one ends binding with an exception naming it.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class LayoutInAppNotificationCardBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCard;

  /**
   * Typed as plain View, so whatever widget the layout uses for it is accepted without a cast.
   */
  @NonNull
  public final View imgEnd;

  @NonNull
  public final TextView txtMatchTime;

  @NonNull
  public final TextView txtYellow;

  private LayoutInAppNotificationCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCard, @NonNull View imgEnd, @NonNull TextView txtMatchTime,
      @NonNull TextView txtYellow) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.imgEnd = imgEnd;
    this.txtMatchTime = txtMatchTime;
    this.txtYellow = txtYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppNotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppNotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the card itself; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_in_app_notification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInAppNotificationCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it pointing at the view that
    // could not be found; the order here decides which of several missing views is reported.
    missingId: {
      id = R.id.imgCard;
      ImageView imgCard = (ImageView) LazyUtils.findView(id, rootView);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      // No cast here, so any view type with this id satisfies the check.
      View imgEnd = LazyUtils.findView(id, rootView);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.txtMatchTime;
      TextView txtMatchTime = (TextView) LazyUtils.findView(id, rootView);
      if (txtMatchTime == null) {
        break missingId;
      }

      id = R.id.txtYellow;
      TextView txtYellow = (TextView) LazyUtils.findView(id, rootView);
      if (txtYellow == null) {
        break missingId;
      }

      return new LayoutInAppNotificationCardBinding((RelativeLayout) rootView, imgCard, imgEnd,
          txtMatchTime, txtYellow);
    }
    // getResourceName turns the numeric id into a readable name, such as
    // com.tt.tosport:id/txtYellow, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
