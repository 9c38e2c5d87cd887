/*
 * Binds the item_home_top_matchs layout. inflate builds the ConstraintLayout root without
 * attaching it, adds it to the parent if asked, and passes it to bind, which resolves three child
 * ids in order and also uses the root itself as clTopMatch. bind returns a complete instance or
 * throws NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

/**
 * 首页热门赛事项的数据绑定类。
 * <p>
 * 包含：赛事类型标签、赛事翻页容器（ViewPager2）和页码指示点。
 */
public final class ItemHomeTopMatchsBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopMatch;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final TabLayout tlMatchType;

  @NonNull
  public final ViewPager2 vpMatch;

  private ItemHomeTopMatchsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopMatch, @NonNull LinearLayout points,
      @NonNull TabLayout tlMatchType, @NonNull ViewPager2 vpMatch) {
    this.rootView = rootView;
    this.clTopMatch = clTopMatch;
    this.points = points;
    this.tlMatchType = tlMatchType;
    this.vpMatch = vpMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopMatchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopMatchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so bind receives the layout
    // root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_top_matchs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopMatchsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out of this block, and id then holds the id that was missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if a child is also missing. clTopMatch and rootView are one
      // object.
      ConstraintLayout clTopMatch = (ConstraintLayout) rootView;

      id = R.id.points;
      LinearLayout points = LazyUtils.findChildView(id, rootView);
      if (points == null) {
        break missingId;
      }

      id = R.id.tlMatchType;
      TabLayout tlMatchType = LazyUtils.findChildView(id, rootView);
      if (tlMatchType == null) {
        break missingId;
      }

      id = R.id.vpMatch;
      ViewPager2 vpMatch = LazyUtils.findChildView(id, rootView);
      if (vpMatch == null) {
        break missingId;
      }

      return new ItemHomeTopMatchsBinding((ConstraintLayout) rootView, clTopMatch, points,
          tlMatchType, vpMatch);
    }
    // Builds the message from the package:type/entry name of the missing id, for example
    // com.tt.tosport:id/vpMatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
