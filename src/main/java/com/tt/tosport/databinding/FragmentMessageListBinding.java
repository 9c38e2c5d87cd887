/*
 * Binds the message-list screen. inflate builds R.layout.fragment_message_list and passes its root
 * to bind, which finds the empty-state view, the progress bar and the message list. It wraps the
 * empty-state view in its own ItemNoDataFullScreenBinding. The root is a ToSportRefreshLayout,
 * available from getRoot and also as refreshLayout.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

@SuppressWarnings("all")
public final class FragmentMessageListBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  /**
   * A nested binding that bind builds from the child with id emptyView, so callers reach the
   * empty-state children through it rather than through a raw View.
   */
  @NonNull
  public final ItemNoDataFullScreenBinding emptyView;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessages;

  private FragmentMessageListBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ItemNoDataFullScreenBinding emptyView,
      @NonNull ProgressBar progressInitialLoading, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMessages) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressInitialLoading = progressInitialLoading;
    this.refreshLayout = refreshLayout;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root; attachment happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = LazyUtils.findChildView(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view; the
      // progress-bar lookup waits until it returns.
      ItemNoDataFullScreenBinding binding_emptyView = ItemNoDataFullScreenBinding.bind(emptyView);

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      // The root doubles as refreshLayout; this cast throws ClassCastException if the layout's
      // root is another class.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.rvMessages;
      RecyclerView rvMessages = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (rvMessages == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((ToSportRefreshLayout) rootView, binding_emptyView,
          progressInitialLoading, refreshLayout, rvMessages);
    }
    // Reached only from a break. For example, a missing rvMessages leaves id at R.id.rvMessages,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
