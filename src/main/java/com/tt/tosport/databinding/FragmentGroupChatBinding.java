/*
 * Holds typed references to the views of the fragment_group_chat layout, whose root is a
 * ConstraintLayout. inflate creates the tree and always hands the root to bind, which resolves
 * fifteen children in a fixed order. One of those children, lyTopAdv, is an included layout and is
 * wrapped in an AdFloatingLayoutBinding. If any lookup returns null, bind stops and throws an
 * exception naming that id, so a binding exists only when every child was found. A child of an
 * unexpected class fails its cast with ClassCastException instead.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class FragmentGroupChatBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMention;

  @NonNull
  public final ImageView btnMoreMsg;

  @NonNull
  public final ConstraintLayout constraintFace;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView ivDeleteFace;

  @NonNull
  public final LinearLayout linBottomInput;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * This is a nested binding for an included layout, so its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final AdFloatingLayoutBinding lyTopAdv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvFace;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvMention;

  @NonNull
  public final AppCompatEditText txtMsg;

  private FragmentGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMention, @NonNull ImageView btnMoreMsg,
      @NonNull ConstraintLayout constraintFace, @NonNull ImageView imgFace,
      @NonNull ImageView imgLanguage, @NonNull ImageView imgSend, @NonNull ImageView ivDeleteFace,
      @NonNull LinearLayout linBottomInput, @NonNull LinearLayout llMsg,
      @NonNull AdFloatingLayoutBinding lyTopAdv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvFace, @NonNull TextView tvConnectStatus, @NonNull TextView tvMention,
      @NonNull AppCompatEditText txtMsg) {
    this.rootView = rootView;
    this.btnMention = btnMention;
    this.btnMoreMsg = btnMoreMsg;
    this.constraintFace = constraintFace;
    this.imgFace = imgFace;
    this.imgLanguage = imgLanguage;
    this.imgSend = imgSend;
    this.ivDeleteFace = ivDeleteFace;
    this.linBottomInput = linBottomInput;
    this.llMsg = llMsg;
    this.lyTopAdv = lyTopAdv;
    this.recyclerView = recyclerView;
    this.rvFace = rvFace;
    this.tvConnectStatus = tvConnectStatus;
    this.tvMention = tvMention;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while keeping the returned
    // view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and reports its id.
    int id;
    // Lookups run in the listed order, and the first null result ends the block. Later ids are
    // never looked up, so the error names only the first missing child.
    missingId: {
      id = R.id.btnMention;
      LinearLayout btnMention = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (btnMention == null) {
        break missingId;
      }
      id = R.id.btnMoreMsg;
      ImageView btnMoreMsg = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (btnMoreMsg == null) {
        break missingId;
      }
      id = R.id.constraintFace;
      ConstraintLayout constraintFace = (ConstraintLayout) LazyUtils.findOptionalView(id, rootView);
      if (constraintFace == null) {
        break missingId;
      }
      id = R.id.imgFace;
      ImageView imgFace = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (imgFace == null) {
        break missingId;
      }
      id = R.id.imgLanguage;
      ImageView imgLanguage = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (imgLanguage == null) {
        break missingId;
      }
      id = R.id.imgSend;
      ImageView imgSend = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (imgSend == null) {
        break missingId;
      }
      id = R.id.ivDeleteFace;
      ImageView ivDeleteFace = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivDeleteFace == null) {
        break missingId;
      }
      id = R.id.linBottomInput;
      LinearLayout linBottomInput = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (linBottomInput == null) {
        break missingId;
      }
      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (llMsg == null) {
        break missingId;
      }
      id = R.id.lyTopAdv;
      // The include is fetched as a plain View first, because only after the null check can it be
      // bound as a nested layout.
      View lyTopAdv = LazyUtils.findOptionalView(id, rootView);
      if (lyTopAdv == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up, so an error in the included layout
      // appears ahead of any missing child listed below it.
      AdFloatingLayoutBinding binding_lyTopAdv = AdFloatingLayoutBinding.bind(lyTopAdv);
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findOptionalView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rvFace;
      RecyclerView rvFace = (RecyclerView) LazyUtils.findOptionalView(id, rootView);
      if (rvFace == null) {
        break missingId;
      }
      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvConnectStatus == null) {
        break missingId;
      }
      id = R.id.tvMention;
      TextView tvMention = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvMention == null) {
        break missingId;
      }
      id = R.id.txtMsg;
      AppCompatEditText txtMsg = (AppCompatEditText) LazyUtils.findOptionalView(id, rootView);
      if (txtMsg == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new FragmentGroupChatBinding((ConstraintLayout) rootView, btnMention, btnMoreMsg,
          constraintFace, imgFace, imgLanguage, imgSend, ivDeleteFace, linBottomInput, llMsg,
          binding_lyTopAdv, recyclerView, rvFace, tvConnectStatus, tvMention, txtMsg);
    }
    // getResourceName turns the failing id into its package:type/entry name, which makes the
    // message readable. The exception type is NullPointerException even though nothing here was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
