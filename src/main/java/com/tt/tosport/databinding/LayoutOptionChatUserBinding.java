/*
 * Holds typed references to the five required children of layout_option_chat_user under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which looks each
 * child up by ID in a fixed order. bind builds the instance only if every lookup returns a view,
 * and otherwise throws a NullPointerException naming the first missing ID. The fields are final
 * and set once in the private constructor, so an instance refers to a single view tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutOptionChatUserBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final View vLine;

  private LayoutOptionChatUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llScreen, @NonNull AppCompatTextView tvMsg, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llReport = llReport;
    this.llScreen = llScreen;
    this.tvMsg = tvMsg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters on
    // the root while letting the caller decide on attachment. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_option_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionChatUserBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so a break out of the labelled block reports
    // exactly the view that came back null.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llScreen;
      LinearLayout llScreen = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = (AppCompatTextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutOptionChatUserBinding((ConstraintLayout) rootView, clContent, llReport,
          llScreen, tvMsg, vLine);
    }
    // Example: if clContent and llReport are found but llScreen is null, id is R.id.llScreen at
    // the break. The message then ends with that ID's name in the package:type/entry form that
    // getResourceName returns, and tvMsg and vLine are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
