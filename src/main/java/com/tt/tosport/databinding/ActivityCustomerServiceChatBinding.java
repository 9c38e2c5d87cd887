/*
 * Binds the customer service chat layout to fields under a ConstraintLayout root: the chat
 * RecyclerView, an input row with an edit text and send and image-pick buttons, an action panel
 * with photo and shooting entries, and a nested toolbar binding. inflate produces the view tree
 * and hands it to bind, which resolves all eleven child views in a fixed order before building the
 * holder. If any lookup yields null, the constructor is never reached; a NullPointerException
 * naming that view's resource is thrown instead.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ActivityCustomerServiceChatBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final LinearLayout btnActionPhoto;

  @NonNull
  public final LinearLayout btnActionShooting;

  @NonNull
  public final ImageView btnPickImage;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final LinearLayout linBottomInput;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * The toolbar is held as a nested binding rather than a View, so its own children are reached
   * through it; bind builds it from the toolbar view.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  /**
   * Private; bind is the only caller and passes the views in the same order as the field
   * declarations.
   */
  private ActivityCustomerServiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionPanel, @NonNull LinearLayout btnActionPhoto,
      @NonNull LinearLayout btnActionShooting, @NonNull ImageView btnPickImage,
      @NonNull ImageView btnSend, @NonNull AppCompatEditText etInput,
      @NonNull ConstraintLayout inputBar, @NonNull LinearLayout inputContainer,
      @NonNull LinearLayout linBottomInput, @NonNull RecyclerView rvChat,
      @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.btnActionPhoto = btnActionPhoto;
    this.btnActionShooting = btnActionShooting;
    this.btnPickImage = btnPickImage;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.inputBar = inputBar;
    this.inputContainer = inputContainer;
    this.linBottomInput = linBottomInput;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers that set the root as content themselves: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_service_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceChatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported, starting with actionPanel.
      id = R.id.actionPanel;
      LinearLayout actionPanel = LazyUtils.findView(id, rootView);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.btnActionPhoto;
      LinearLayout btnActionPhoto = LazyUtils.findView(id, rootView);
      if (btnActionPhoto == null) {
        break missingId;
      }

      id = R.id.btnActionShooting;
      LinearLayout btnActionShooting = LazyUtils.findView(id, rootView);
      if (btnActionShooting == null) {
        break missingId;
      }

      id = R.id.btnPickImage;
      ImageView btnPickImage = LazyUtils.findView(id, rootView);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = LazyUtils.findView(id, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = LazyUtils.findView(id, rootView);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputBar;
      ConstraintLayout inputBar = LazyUtils.findView(id, rootView);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = LazyUtils.findView(id, rootView);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.linBottomInput;
      LinearLayout linBottomInput = LazyUtils.findView(id, rootView);
      if (linBottomInput == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = LazyUtils.findView(id, rootView);
      if (rvChat == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then wrapped by LayoutToolBarBinding.bind, which
      // handles the toolbar's own children.
      id = R.id.toolbar;
      View toolbar = LazyUtils.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCustomerServiceChatBinding((ConstraintLayout) rootView, actionPanel,
          btnActionPhoto, btnActionShooting, btnPickImage, btnSend, etInput, inputBar,
          inputContainer, linBottomInput, rvChat, binding_toolbar);
    }
    // id holds the last ID assigned before the break, so the message names the missing view; a
    // tree lacking only rvChat gives a message ending in the full resource name of R.id.rvChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
