/*
 * Binds the bottom sheet layout for choosing chat photos: a close button, a send control, an
 * included empty-state layout and a RecyclerView for the photos. inflate builds
 * R.layout.bottom_sheet_customer_chat_photos and calls bind, which checks each id in order and
 * wraps the empty-state include in ItemNoDataFullScreenBinding. The root must be a LinearLayout.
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

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class BottomSheetCustomerChatPhotosBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  public final TextView btnSend;

  /**
   * A nested binding, so the empty-state layout's own children are reached through this object
   * rather than through fields here.
   */
  public final ItemNoDataFullScreenBinding emptyView;

  public final RecyclerView rvPhotos;

  private BottomSheetCustomerChatPhotosBinding(LinearLayout rootView, ImageView btnClose,
      TextView btnSend, ItemNoDataFullScreenBinding emptyView, RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.emptyView = emptyView;
    this.rvPhotos = rvPhotos;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCustomerChatPhotosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetCustomerChatPhotosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated LinearLayout; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_customer_chat_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetCustomerChatPhotosBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The include root is looked up as plain View and converted by
      // ItemNoDataFullScreenBinding.bind on the next line, before rvPhotos is checked.
      View emptyView = LazyUtils.findRequiredView(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      ItemNoDataFullScreenBinding binding_emptyView = ItemNoDataFullScreenBinding.bind(emptyView);

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = (RecyclerView) LazyUtils.findRequiredView(id, rootView);
      if (rvPhotos == null) {
        break missingId;
      }

      // All four references are non-null by this point; the LinearLayout cast is the last thing
      // that can fail, with ClassCastException.
      return new BottomSheetCustomerChatPhotosBinding((LinearLayout) rootView, btnClose, btnSend,
          binding_emptyView, rvPhotos);
    }
    // The reported name follows lookup order: if both btnSend and rvPhotos were absent, only
    // btnSend is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
