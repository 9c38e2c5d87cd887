/*
 * Binds the views of the fragment_home1 layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds the recycler, the toolbar include and the
 * no-internet stub under the root, and wraps the toolbar in its own nested binding. A binding is
 * returned only when every required child is present; otherwise bind stops at the first absent id
 * and throws. The root must be a CoordinatorLayout, because bind casts it after all lookups
 * succeed.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tt.tosport.R;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final LayoutToolBarWithLogoBinding toolbar;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after that this field still
   * refers to the detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  private FragmentHome1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerHome, @NonNull LayoutToolBarWithLogoBinding toolbar,
      @NonNull ViewStub vStubNoInternet) {
    this.rootView = rootView;
    this.recyclerHome = recyclerHome;
    this.toolbar = toolbar;
    this.vStubNoInternet = vStubNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when asked. The parent only supplies layout params,
    // and attaching is left to the explicit addView below, so a true attachToParent with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.recyclerHome;
      RecyclerView recyclerHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarWithLogoBinding binding_toolbar = LayoutToolBarWithLogoBinding.bind(toolbar);

      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (vStubNoInternet == null) {
        break missingId;
      }

      return new FragmentHome1Binding((CoordinatorLayout) rootView, recyclerHome, binding_toolbar,
          vStubNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
