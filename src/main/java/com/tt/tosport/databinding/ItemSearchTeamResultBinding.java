/*
 * Binds the item_search_team_result layout. inflate passes the inflated tree to bind, which
 * fetches ivCollect, ivTeam and tvTeam from a LinearLayout root and keeps them in final public
 * fields. If any of the three is absent, bind throws a NullPointerException whose message carries
 * that view's resource name, and no binding is created.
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

import com.tt.tosport.R;

public final class ItemSearchTeamResultBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public static ItemSearchTeamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTeamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attachToParent alone decides whether the row is added to
    // parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_team_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemSearchTeamResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivTeam, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivTeam = ivTeam;
    this.tvTeam = tvTeam;
  }

  @NonNull
  public static ItemSearchTeamResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if only tvTeam is missing, ivCollect and ivTeam are found, id becomes R.id.tvTeam,
    // and the break lands on the message code below.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivTeam;
      ImageView ivTeam = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTeam == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; it runs only once all three children are known to
      // exist.
      return new ItemSearchTeamResultBinding((LinearLayout) rootView, ivCollect, ivTeam, tvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
