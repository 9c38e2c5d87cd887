/*
 * Wraps the view tree of the activity_notify_set layout in one object whose final fields hold each
 * required child: the switches, text views, containers, the toolbar and a ViewStub. Callers then
 * use these fields instead of looking children up by id. Either inflate overload builds the tree
 * and passes its root to bind. bind resolves every child in a fixed order, stops at the first one
 * it cannot find and throws an exception naming that id. The toolbar child is not stored as a
 * plain view; it is wrapped in a nested LayoutToolBarBinding.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.tt.tosport.R;

/**
 * Holds references only. Every field is final and set once by the private constructor, and within
 * this class that constructor is called only from bind, after every lookup has returned a non-null
 * view.
 */
public final class ActivityNotifySetBinding implements RootViewProvider {
  /**
   * The layout's top view, cast to ConstraintLayout in bind. It stays private and is exposed
   * through getRoot, while each child is a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the iv-prefixed MaterialSwitch fields after it, this one is an ImageView, and bind
   * casts it to that type.
   */
  @NonNull
  public final ImageView ivANotify;

  @NonNull
  public final MaterialSwitch ivAllNotify;

  @NonNull
  public final MaterialSwitch ivAnnouncements;

  @NonNull
  public final MaterialSwitch ivBBAllowNotification;

  @NonNull
  public final MaterialSwitch ivBBMatchEnd;

  @NonNull
  public final MaterialSwitch ivBBMatchStart;

  @NonNull
  public final MaterialSwitch ivCorner;

  @NonNull
  public final MaterialSwitch ivFullTime;

  @NonNull
  public final MaterialSwitch ivGoal;

  @NonNull
  public final MaterialSwitch ivMatchStart;

  @NonNull
  public final MaterialSwitch ivRedCard;

  @NonNull
  public final MaterialSwitch ivServiceAllowNotification;

  @NonNull
  public final MaterialSwitch ivServiceEvents;

  @NonNull
  public final MaterialSwitch ivSupportMessages;

  @NonNull
  public final MaterialSwitch ivYellowCard;

  /**
   * A ConstraintLayout despite its ll prefix, unlike the LinearLayout fields after it. The layout
   * must declare it with that class, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout llAllowNotify;

  @NonNull
  public final LinearLayout llBBItems;

  @NonNull
  public final LinearLayout llBBMessageNotify;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMessageNotify;

  @NonNull
  public final LinearLayout llMsgItems;

  /**
   * A nested binding built in bind from the toolbar child, not a view. The toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvAllNotification;

  @NonNull
  public final TextView tvBBAllowNotification;

  @NonNull
  public final TextView tvBBMatchEnd;

  @NonNull
  public final TextView tvBBMatchStart;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvFt;

  @NonNull
  public final TextView tvFullTime;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvMatchStart;

  @NonNull
  public final TextView tvRedCard;

  @NonNull
  public final TextView tvSystemNotice;

  @NonNull
  public final TextView tvYellowCard;

  @NonNull
  public final TextView txtANotification;

  @NonNull
  public final TextView txtANotificationDesc;

  /**
   * Kept as the unexpanded stub. An inflated ViewStub removes itself from its parent, so after
   * inflation this reference no longer points into the visible tree.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  /**
   * Arguments are positional and many share a type, so swapping two MaterialSwitch or TextView
   * arguments still compiles but wires the wrong view to a field. A new child must go in the same
   * position here and in the new-call in bind.
   */
  private ActivityNotifySetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivANotify,
      @NonNull MaterialSwitch ivAllNotify, @NonNull MaterialSwitch ivAnnouncements,
      @NonNull MaterialSwitch ivBBAllowNotification, @NonNull MaterialSwitch ivBBMatchEnd,
      @NonNull MaterialSwitch ivBBMatchStart, @NonNull MaterialSwitch ivCorner,
      @NonNull MaterialSwitch ivFullTime, @NonNull MaterialSwitch ivGoal,
      @NonNull MaterialSwitch ivMatchStart, @NonNull MaterialSwitch ivRedCard,
      @NonNull MaterialSwitch ivServiceAllowNotification, @NonNull MaterialSwitch ivServiceEvents,
      @NonNull MaterialSwitch ivSupportMessages, @NonNull MaterialSwitch ivYellowCard,
      @NonNull ConstraintLayout llAllowNotify, @NonNull LinearLayout llBBItems,
      @NonNull LinearLayout llBBMessageNotify, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMessageNotify, @NonNull LinearLayout llMsgItems,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvAllNotification,
      @NonNull TextView tvBBAllowNotification, @NonNull TextView tvBBMatchEnd,
      @NonNull TextView tvBBMatchStart, @NonNull TextView tvBb, @NonNull TextView tvCorner,
      @NonNull TextView tvFt, @NonNull TextView tvFullTime, @NonNull TextView tvGoal,
      @NonNull TextView tvMatchStart, @NonNull TextView tvRedCard,
      @NonNull TextView tvSystemNotice, @NonNull TextView tvYellowCard,
      @NonNull TextView txtANotification, @NonNull TextView txtANotificationDesc,
      @NonNull ViewStub vStubNoInternet) {
    this.rootView = rootView;
    this.ivANotify = ivANotify;
    this.ivAllNotify = ivAllNotify;
    this.ivAnnouncements = ivAnnouncements;
    this.ivBBAllowNotification = ivBBAllowNotification;
    this.ivBBMatchEnd = ivBBMatchEnd;
    this.ivBBMatchStart = ivBBMatchStart;
    this.ivCorner = ivCorner;
    this.ivFullTime = ivFullTime;
    this.ivGoal = ivGoal;
    this.ivMatchStart = ivMatchStart;
    this.ivRedCard = ivRedCard;
    this.ivServiceAllowNotification = ivServiceAllowNotification;
    this.ivServiceEvents = ivServiceEvents;
    this.ivSupportMessages = ivSupportMessages;
    this.ivYellowCard = ivYellowCard;
    this.llAllowNotify = llAllowNotify;
    this.llBBItems = llBBItems;
    this.llBBMessageNotify = llBBMessageNotify;
    this.llEmail = llEmail;
    this.llMessageNotify = llMessageNotify;
    this.llMsgItems = llMsgItems;
    this.toolbar = toolbar;
    this.tvAllNotification = tvAllNotification;
    this.tvBBAllowNotification = tvBBAllowNotification;
    this.tvBBMatchEnd = tvBBMatchEnd;
    this.tvBBMatchStart = tvBBMatchStart;
    this.tvBb = tvBb;
    this.tvCorner = tvCorner;
    this.tvFt = tvFt;
    this.tvFullTime = tvFullTime;
    this.tvGoal = tvGoal;
    this.tvMatchStart = tvMatchStart;
    this.tvRedCard = tvRedCard;
    this.tvSystemNotice = tvSystemNotice;
    this.tvYellowCard = tvYellowCard;
    this.txtANotification = txtANotification;
    this.txtANotificationDesc = txtANotificationDesc;
    this.vStubNoInternet = vStubNoInternet;
  }

  /**
   * Fulfils RootViewProvider with the narrower ConstraintLayout return type, which Java allows as
   * a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. With no parent, the inflated root gets no layout params from a
   * parent and is attached nowhere.
   */
  @NonNull
  public static ActivityNotifySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while a non-null parent still supplies layout params. The
    // attach is done by hand just below.
    View root = inflater.inflate(R.layout.activity_notify_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout's root, not on the parent, so lookups cover only this layout's
    // tree.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one from inflate. The root must itself be
   * a ConstraintLayout, or the cast at the final new-call throws ClassCastException.
   */
  @NonNull
  public static ActivityNotifySetBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, reported below.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the failing child. For
    // example, if ivGoal is absent, ivANotify through ivFullTime resolve, id holds R.id.ivGoal at
    // the break, nothing after it is looked up, and the exception below names that resource.
    missingId: {
      id = R.id.ivANotify;
      // Each cast assumes the class declared in the layout. A type mismatch throws
      // ClassCastException here instead of the missing-view exception.
      ImageView ivANotify = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivANotify == null) {
        break missingId;
      }

      id = R.id.ivAllNotify;
      // The switch lookups cast to MaterialSwitch, so a layout entry of a plain Switch or
      // SwitchCompat would fail here even though it was found.
      MaterialSwitch ivAllNotify = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivAllNotify == null) {
        break missingId;
      }

      id = R.id.ivAnnouncements;
      MaterialSwitch ivAnnouncements = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivAnnouncements == null) {
        break missingId;
      }

      id = R.id.ivBBAllowNotification;
      MaterialSwitch ivBBAllowNotification = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivBBAllowNotification == null) {
        break missingId;
      }

      id = R.id.ivBBMatchEnd;
      MaterialSwitch ivBBMatchEnd = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivBBMatchEnd == null) {
        break missingId;
      }

      id = R.id.ivBBMatchStart;
      MaterialSwitch ivBBMatchStart = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivBBMatchStart == null) {
        break missingId;
      }

      id = R.id.ivCorner;
      MaterialSwitch ivCorner = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.ivFullTime;
      MaterialSwitch ivFullTime = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivFullTime == null) {
        break missingId;
      }

      id = R.id.ivGoal;
      MaterialSwitch ivGoal = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivGoal == null) {
        break missingId;
      }

      id = R.id.ivMatchStart;
      MaterialSwitch ivMatchStart = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivMatchStart == null) {
        break missingId;
      }

      id = R.id.ivRedCard;
      MaterialSwitch ivRedCard = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivRedCard == null) {
        break missingId;
      }

      id = R.id.ivServiceAllowNotification;
      MaterialSwitch ivServiceAllowNotification = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivServiceAllowNotification == null) {
        break missingId;
      }

      id = R.id.ivServiceEvents;
      MaterialSwitch ivServiceEvents = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivServiceEvents == null) {
        break missingId;
      }

      id = R.id.ivSupportMessages;
      MaterialSwitch ivSupportMessages = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivSupportMessages == null) {
        break missingId;
      }

      id = R.id.ivYellowCard;
      MaterialSwitch ivYellowCard = (MaterialSwitch) LazyUtils.findChildViewById(id, rootView);
      if (ivYellowCard == null) {
        break missingId;
      }

      id = R.id.llAllowNotify;
      ConstraintLayout llAllowNotify = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (llAllowNotify == null) {
        break missingId;
      }

      id = R.id.llBBItems;
      LinearLayout llBBItems = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llBBItems == null) {
        break missingId;
      }

      id = R.id.llBBMessageNotify;
      LinearLayout llBBMessageNotify = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llBBMessageNotify == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llMessageNotify;
      LinearLayout llMessageNotify = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llMessageNotify == null) {
        break missingId;
      }

      id = R.id.llMsgItems;
      LinearLayout llMsgItems = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llMsgItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View without a cast, because it is only handed to
      // LayoutToolBarBinding.bind and never stored directly.
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. Anything it
      // throws propagates out of this method unchanged and skips the id report below.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tvAllNotification;
      TextView tvAllNotification = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAllNotification == null) {
        break missingId;
      }

      id = R.id.tvBBAllowNotification;
      TextView tvBBAllowNotification = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvBBAllowNotification == null) {
        break missingId;
      }

      id = R.id.tvBBMatchEnd;
      TextView tvBBMatchEnd = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvBBMatchEnd == null) {
        break missingId;
      }

      id = R.id.tvBBMatchStart;
      TextView tvBBMatchStart = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvBBMatchStart == null) {
        break missingId;
      }

      id = R.id.tvBb;
      TextView tvBb = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvBb == null) {
        break missingId;
      }

      id = R.id.tvCorner;
      TextView tvCorner = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tvFt;
      TextView tvFt = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tvFullTime;
      TextView tvFullTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvFullTime == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvMatchStart;
      TextView tvMatchStart = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMatchStart == null) {
        break missingId;
      }

      id = R.id.tvRedCard;
      TextView tvRedCard = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRedCard == null) {
        break missingId;
      }

      id = R.id.tvSystemNotice;
      TextView tvSystemNotice = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSystemNotice == null) {
        break missingId;
      }

      id = R.id.tvYellowCard;
      TextView tvYellowCard = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvYellowCard == null) {
        break missingId;
      }

      id = R.id.txtANotification;
      TextView txtANotification = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtANotification == null) {
        break missingId;
      }

      id = R.id.txtANotificationDesc;
      TextView txtANotificationDesc = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtANotificationDesc == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      // The cast holds only while the stub is uninflated. Binding a tree whose stub was already
      // inflated gives no ViewStub at this id.
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildViewById(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast to ConstraintLayout
      // here, and the argument order must match the constructor's exactly.
      return new ActivityNotifySetBinding((ConstraintLayout) rootView, ivANotify, ivAllNotify,
          ivAnnouncements, ivBBAllowNotification, ivBBMatchEnd, ivBBMatchStart, ivCorner,
          ivFullTime, ivGoal, ivMatchStart, ivRedCard, ivServiceAllowNotification, ivServiceEvents,
          ivSupportMessages, ivYellowCard, llAllowNotify, llBBItems, llBBMessageNotify, llEmail,
          llMessageNotify, llMsgItems, binding_toolbar, tvAllNotification, tvBBAllowNotification,
          tvBBMatchEnd, tvBBMatchStart, tvBb, tvCorner, tvFt, tvFullTime, tvGoal, tvMatchStart,
          tvRedCard, tvSystemNotice, tvYellowCard, txtANotification, txtANotificationDesc,
          vStubNoInternet);
    }
    // Reached only through a break. It converts the numeric id left behind into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child surfaces as a NullPointerException whose message ends with that child's
    // resource name, such as the ivGoal entry in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
