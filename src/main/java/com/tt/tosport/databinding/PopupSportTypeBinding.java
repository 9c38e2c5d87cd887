/*
 * Wraps the popup_sport_type layout, whose LinearLayout root holds one required RecyclerView,
 * rvSportType. Either inflate overload inflates without attaching, adds the root to parent only on
 * request, and then calls bind. bind can also wrap a root that was inflated elsewhere, provided
 * the lookup finds rvSportType.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class PopupSportTypeBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Written with its fully qualified type rather than an import. It is the androidx RecyclerView,
   * and bind casts the lookup result to that class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSportType;

  private PopupSportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView rvSportType) {
    this.rootView = rootView;
    this.rvSportType = rvSportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSportType;
      androidx.recyclerview.widget.RecyclerView rvSportType =
          (androidx.recyclerview.widget.RecyclerView) LazyUtils.findView(id,rootView);
      if (rvSportType == null) {
        break missingId;
      }

      return new PopupSportTypeBinding((LinearLayout) rootView, rvSportType);
    }
    // Reached only when the rvSportType lookup returned null. The ID is resolved to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
