/*
 * Wraps the item_home_roll layout, whose root is itself a HomeRollWidget. inflate creates the view
 * from that layout, and bind casts the root and exposes the same widget both through getRoot and
 * through the homeRollWidget field. No child lookups take place, so bind fails only on a null root
 * or a root of another type.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tt.tosport.R;
import com.tt.tosport.ui.home.widget.HomeRollWidget;

public final class ItemHomeRollBinding implements ViewBinding {
  @NonNull
  private final HomeRollWidget rootView;

  @NonNull
  public final HomeRollWidget homeRollWidget;

  private ItemHomeRollBinding(@NonNull HomeRollWidget rootView,
      @NonNull HomeRollWidget homeRollWidget) {
    this.rootView = rootView;
    this.homeRollWidget = homeRollWidget;
  }

  @Override
  @NonNull
  public HomeRollWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRollBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, so without this a null would pass
    // through and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HomeRollWidget homeRollWidget = (HomeRollWidget) rootView;

    return new ItemHomeRollBinding((HomeRollWidget) rootView, homeRollWidget);
  }
}
