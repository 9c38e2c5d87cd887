/*
 * Gives typed access to the language-picker layout: eight checkboxes, eight containers, a nested
 * toolbar binding and a no-internet stub. Both inflate methods hand the root to bind. bind
 * resolves every view, wraps the toolbar view in its own binding, and throws a
 * NullPointerException naming the first missing id. A caller gets either a binding with every
 * field set or an exception.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * The eight checkbox fields and eight container fields use matching suffixes, except cbEn beside
 * containerEnglish. None of the sixteen is optional, because bind stops at the first one missing.
 */
public final class ActivityChangeLanguageBinding implements RootViewProvider {
  /**
   * The root given to bind, cast to ConstraintLayout only after all lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final CheckBox cbBn;

  public final CheckBox cbEn;

  public final CheckBox cbEs;

  public final CheckBox cbHi;

  public final CheckBox cbPt;

  public final CheckBox cbUr;

  public final CheckBox cbZh;

  public final CheckBox cbZhRtw;

  public final LinearLayout containerBn;

  public final LinearLayout containerEnglish;

  public final LinearLayout containerEs;

  public final LinearLayout containerHi;

  public final LinearLayout containerPt;

  public final LinearLayout containerUr;

  public final LinearLayout containerZh;

  public final LinearLayout containerZhRtw;

  /**
   * Holds a LayoutToolBarBinding built from the toolbar view, not the view itself, so the
   * toolbar's children are reached through this nested binding.
   */
  public final LayoutToolBarBinding toolbar;

  /**
   * The stub removes itself from the tree when inflated, so this reference stays on the stub and
   * not on the inflated content.
   */
  public final ViewStub vStubNoInternet;

  /**
   * Private, so bind is the only caller. It stores each argument unchanged in declaration order.
   */
  private ActivityChangeLanguageBinding(ConstraintLayout rootView, CheckBox cbBn, CheckBox cbEn,
      CheckBox cbEs, CheckBox cbHi, CheckBox cbPt, CheckBox cbUr, CheckBox cbZh, CheckBox cbZhRtw,
      LinearLayout containerBn, LinearLayout containerEnglish, LinearLayout containerEs,
      LinearLayout containerHi, LinearLayout containerPt, LinearLayout containerUr,
      LinearLayout containerZh, LinearLayout containerZhRtw, LayoutToolBarBinding toolbar,
      ViewStub vStubNoInternet) {
    this.rootView = rootView;
    this.cbBn = cbBn;
    this.cbEn = cbEn;
    this.cbEs = cbEs;
    this.cbHi = cbHi;
    this.cbPt = cbPt;
    this.cbUr = cbUr;
    this.cbZh = cbZh;
    this.cbZhRtw = cbZhRtw;
    this.containerBn = containerBn;
    this.containerEnglish = containerEnglish;
    this.containerEs = containerEs;
    this.containerHi = containerHi;
    this.containerPt = containerPt;
    this.containerUr = containerUr;
    this.containerZh = containerZh;
    this.containerZhRtw = containerZhRtw;
    this.toolbar = toolbar;
    this.vStubNoInternet = vStubNoInternet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind receives the layout's own root and not parent.
   * It then adds that root to parent itself when asked, which needs a non-null parent.
   */
  public static ActivityChangeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order written, and the first missing one stops the search and
   * becomes the one reported.
   */
  public static ActivityChangeLanguageBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbBn;
      CheckBox cbBn = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbBn == null) {
        break missingId;
      }

      id = R.id.cbEn;
      CheckBox cbEn = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbEn == null) {
        break missingId;
      }

      id = R.id.cbEs;
      CheckBox cbEs = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbEs == null) {
        break missingId;
      }

      id = R.id.cbHi;
      CheckBox cbHi = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbHi == null) {
        break missingId;
      }

      id = R.id.cbPt;
      CheckBox cbPt = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbPt == null) {
        break missingId;
      }

      id = R.id.cbUr;
      CheckBox cbUr = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbUr == null) {
        break missingId;
      }

      id = R.id.cbZh;
      CheckBox cbZh = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbZh == null) {
        break missingId;
      }

      id = R.id.cbZhRtw;
      CheckBox cbZhRtw = (CheckBox) LazyUtils.findChildView(id, rootView);
      if (cbZhRtw == null) {
        break missingId;
      }

      id = R.id.containerBn;
      LinearLayout containerBn = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerBn == null) {
        break missingId;
      }

      id = R.id.containerEnglish;
      LinearLayout containerEnglish = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerEnglish == null) {
        break missingId;
      }

      id = R.id.containerEs;
      LinearLayout containerEs = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerEs == null) {
        break missingId;
      }

      id = R.id.containerHi;
      LinearLayout containerHi = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerHi == null) {
        break missingId;
      }

      id = R.id.containerPt;
      LinearLayout containerPt = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerPt == null) {
        break missingId;
      }

      id = R.id.containerUr;
      LinearLayout containerUr = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerUr == null) {
        break missingId;
      }

      id = R.id.containerZh;
      LinearLayout containerZh = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerZh == null) {
        break missingId;
      }

      id = R.id.containerZhRtw;
      LinearLayout containerZhRtw = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerZhRtw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because its binding class does the typing.
      // LayoutToolBarBinding.bind runs only after this null check, so an absent toolbar is
      // reported here under R.id.toolbar.
      View toolbar = LazyUtils.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before vStubNoInternet is looked up, so any exception it raises comes
      // before the stub is checked.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, cbBn, cbEn, cbEs, cbHi,
          cbPt, cbUr, cbZh, cbZhRtw, containerBn, containerEnglish, containerEs, containerHi,
          containerPt, containerUr, containerZh, containerZhRtw, binding_toolbar, vStubNoInternet);
    }
    // Example: with every view present except cbZh, the earlier checkboxes pass and id is left at
    // R.id.cbZh. Its resource name, ending in id/cbZh, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
