/*
 * Binds the item_ad_home layout, whose only required child is lyAdvBottom. That child is wrapped
 * in its own ItemAdvertisementBinding, so this binding nests another binding rather than holding
 * raw views. inflate builds the tree and passes it to bind, which does the lookup, delegates to
 * the nested bind and then casts the root to FrameLayout.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemAdHomeBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the lyAdvBottom view; its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ItemAdvertisementBinding lyAdvBottom;

  private ItemAdHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ItemAdvertisementBinding lyAdvBottom) {
    this.rootView = rootView;
    this.lyAdvBottom = lyAdvBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_home, parent, false);
    // When this is true, parent must be non-null; the inflation call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.lyAdvBottom;
      View lyAdvBottom = LazyUtils.findView(id, rootView);
      if (lyAdvBottom == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate unchanged. A missing imgAd or imgClose surfaces
      // as that binding's own NullPointerException, and a lyAdvBottom that is not a FrameLayout
      // fails with ClassCastException there.
      ItemAdvertisementBinding binding_lyAdvBottom = ItemAdvertisementBinding.bind(lyAdvBottom);

      return new ItemAdHomeBinding((FrameLayout) rootView, binding_lyAdvBottom);
    }
    // id can only hold lyAdvBottom's id here, since that is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
