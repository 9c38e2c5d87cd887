/*
 * Binds the favorite-picker dialog layout to typed view references. inflate builds the tree from
 * R.layout.dialog_home_favorite_picker and passes its root to bind. bind looks up five required
 * child views by ID and wraps them with the root in one holder, or throws naming the first ID it
 * could not find. The public final fields give direct access to each view, and getRoot exposes the
 * root through RootViewProvider.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class DialogHomeFavoritePickerBinding implements RootViewProvider {
  /**
   * getRoot returns this view. bind casts its argument to FrameLayout, so the layout's top-level
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerManageFavorites;

  @NonNull
  public final ProgressBar progressFavoritePicker;

  @NonNull
  public final RecyclerView rvFavoritePicker;

  @NonNull
  public final TextView tvFavoritePickerEmpty;

  @NonNull
  public final TextView tvManageFavorites;

  private DialogHomeFavoritePickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerManageFavorites, @NonNull ProgressBar progressFavoritePicker,
      @NonNull RecyclerView rvFavoritePicker, @NonNull TextView tvFavoritePickerEmpty,
      @NonNull TextView tvManageFavorites) {
    this.rootView = rootView;
    this.containerManageFavorites = containerManageFavorites;
    this.progressFavoritePicker = progressFavoritePicker;
    this.rvFavoritePicker = rvFavoritePicker;
    this.tvFavoritePickerEmpty = tvFavoritePickerEmpty;
    this.tvManageFavorites = tvManageFavorites;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFavoritePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no LayoutParams from a container, so
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFavoritePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies LayoutParams for the root.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_favorite_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeFavoritePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id at the first view found missing. For example, if containerManageFavorites and
    // progressFavoritePicker resolve but rvFavoritePicker is null, the exception names
    // rvFavoritePicker and the last two lookups never run.
    missingId: {
      id = R.id.containerManageFavorites;
      LinearLayout containerManageFavorites = LazyUtils.findView(id, rootView);
      if (containerManageFavorites == null) {
        break missingId;
      }

      id = R.id.progressFavoritePicker;
      ProgressBar progressFavoritePicker = LazyUtils.findView(id, rootView);
      if (progressFavoritePicker == null) {
        break missingId;
      }

      id = R.id.rvFavoritePicker;
      RecyclerView rvFavoritePicker = LazyUtils.findView(id, rootView);
      if (rvFavoritePicker == null) {
        break missingId;
      }

      id = R.id.tvFavoritePickerEmpty;
      TextView tvFavoritePickerEmpty = LazyUtils.findView(id, rootView);
      if (tvFavoritePickerEmpty == null) {
        break missingId;
      }

      id = R.id.tvManageFavorites;
      TextView tvManageFavorites = LazyUtils.findView(id, rootView);
      if (tvManageFavorites == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if the root is another view type.
      return new DialogHomeFavoritePickerBinding((FrameLayout) rootView, containerManageFavorites,
          progressFavoritePicker, rvFavoritePicker, tvFavoritePickerEmpty, tvManageFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
