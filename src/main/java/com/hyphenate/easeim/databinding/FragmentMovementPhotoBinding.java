/*
 * Connects the fragment_movement_photo layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds the page-guard view, the RecyclerView and the
 * SmartRefreshLayout by id, and only then calls the private constructor. Every lookup is checked
 * before construction, so an instance never holds a null field, and getRoot returns the
 * CoordinatorLayout at the top. If the layout lacks any of the three ids, bind throws instead of
 * returning a partial binding.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMovementPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding made from the included page-guard view, not the view itself, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutPageGuardBinding layoutPageGuard;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMovementPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutPageGuardBinding layoutPageGuard, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutPageGuard = layoutPageGuard;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovementPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovementPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of parent, and
    // that root is what bind needs. parent still supplies layout params, and addView does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movement_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovementPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_page_guard;
      View layoutPageGuard = rootView.findViewById(id);
      if (layoutPageGuard == null) {
        break missingId;
      }
      LayoutPageGuardBinding binding_layoutPageGuard = LayoutPageGuardBinding.bind(layoutPageGuard);

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMovementPhotoBinding((CoordinatorLayout) rootView, binding_layoutPageGuard,
          listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
