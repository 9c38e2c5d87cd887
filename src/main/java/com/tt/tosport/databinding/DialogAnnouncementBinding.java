/*
 * Wraps the dialog_announcement layout: a confirm button, a scrolling description container and
 * two text views, all reached from a ConstraintLayout root. Each inflate overload feeds bind, and
 * bind builds the holder only after every child is found. A missing child ends in a
 * NullPointerException carrying that child's resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogAnnouncementBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Found by its own id, independently of the txtDesc lookup.
   */
  @NonNull
  public final ScrollView containerDesc;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtNotice;

  private DialogAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ScrollView containerDesc,
      @NonNull TextView txtDesc, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerDesc = containerDesc;
    this.txtDesc = txtDesc;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    // Attaching is done by hand after inflation, so the returned binding always wraps the layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // The order of lookups decides which id gets reported. With both txtDesc and txtNotice absent,
    // only txtDesc is named, since the block exits at the first null.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) LazyUtils.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.containerDesc;
      ScrollView containerDesc = (ScrollView) LazyUtils.findChildView(id, rootView);
      if (containerDesc == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtNotice == null) {
        break missingId;
      }

      // Reached only when all four views exist under the root.
      return new DialogAnnouncementBinding((ConstraintLayout) rootView, btnConfirm, containerDesc,
          txtDesc, txtNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
