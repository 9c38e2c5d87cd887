/*
 * Binds the item_go_collect layout, a LinearLayout root holding a button and a text view, into one
 * object. Both inflate overloads create the views and then delegate to bind, which resolves the
 * two children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.tt.tosport.R;

public final class ItemGoCollectBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGo;

  @NonNull
  public final TextView tvNoMatch;

  @NonNull
  public final LinearLayout vRoot;

  private ItemGoCollectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGo,
      @NonNull TextView tvNoMatch, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.tvNoMatch = tvNoMatch;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_go_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoCollectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error message names the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.btnGo;
      AppCompatButton btnGo = (AppCompatButton) LazyUtils.findChildViewById(id, rootView);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.tvNoMatch;
      TextView tvNoMatch = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvNoMatch == null) {
        break missingId;
      }

      // vRoot is not looked up by id but is the root itself, so vRoot and getRoot() return the
      // same LinearLayout; a root of any other type fails this cast with ClassCastException.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new ItemGoCollectBinding((LinearLayout) rootView, btnGo, tvNoMatch, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
