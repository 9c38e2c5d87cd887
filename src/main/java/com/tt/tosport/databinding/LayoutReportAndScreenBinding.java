/*
 * Binds layout_report_and_screen: a ConstraintLayout root holding four required TextViews,
 * tvContent, tvLeftBtn, tvRightBtn and tvTitle. bind resolves them by ID in that order and
 * constructs the binding only when all four are found. The first null lookup ends the search and
 * throws a NullPointerException whose message carries that view's resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutReportAndScreenBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private LayoutReportAndScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportAndScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportAndScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the root keep layout parameters from parent, and attachment
    // is done by hand below. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_report_and_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportAndScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the labelled block can report which
    // child caused the break.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutReportAndScreenBinding((ConstraintLayout) rootView, tvContent, tvLeftBtn,
          tvRightBtn, tvTitle);
    }
    // Example: a layout lacking only tvRightBtn passes tvContent and tvLeftBtn, then breaks with
    // id set to R.id.tvRightBtn. tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
