/*
 * Binds the activity_home layout, whose root is a CoordinatorLayout, to typed fields: two
 * LinearLayout buttons, containers, a floating image, a mask image, the bottom navigation view and
 * two nested bindings. inflate builds the tree and calls bind. bind looks up nine IDs in the order
 * the fields are declared and throws on the first one that is absent. Two of the looked-up views
 * are included sub-layouts. For those, bind looks up the view by ID, checks it like the other
 * children, and then passes it to that sub-layout's own bind method. The fields layoutHomeFilter
 * and layoutPageGuard therefore hold binding objects rather than raw views.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hyphenate.easeim.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addMovement;

  @NonNull
  public final LinearLayout addRealVideo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flMainFragment;

  @NonNull
  public final ImageView floatBtn;

  @NonNull
  public final LayoutHomeFilterBinding layoutHomeFilter;

  @NonNull
  public final LayoutPageGuardBinding layoutPageGuard;

  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout addMovement,
      @NonNull LinearLayout addRealVideo, @NonNull RelativeLayout container,
      @NonNull FrameLayout flMainFragment, @NonNull ImageView floatBtn,
      @NonNull LayoutHomeFilterBinding layoutHomeFilter,
      @NonNull LayoutPageGuardBinding layoutPageGuard, @NonNull ImageView maskImg,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.addMovement = addMovement;
    this.addRealVideo = addRealVideo;
    this.container = container;
    this.flMainFragment = flMainFragment;
    this.floatBtn = floatBtn;
    this.layoutHomeFilter = layoutHomeFilter;
    this.layoutPageGuard = layoutPageGuard;
    this.maskImg = maskImg;
    this.navView = navView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies only the layout params, and attaching is decided by
    // the flag.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is kept outside the block so it survives a break and identifies the lookup that failed.
    int id;
    missingId: {
      id = R.id.add_movement;
      LinearLayout addMovement = rootView.findViewById(id);
      if (addMovement == null) {
        break missingId;
      }

      id = R.id.add_real_video;
      LinearLayout addRealVideo = rootView.findViewById(id);
      if (addRealVideo == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_main_fragment;
      FrameLayout flMainFragment = rootView.findViewById(id);
      if (flMainFragment == null) {
        break missingId;
      }

      id = R.id.float_btn;
      ImageView floatBtn = rootView.findViewById(id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.layout_home_filter;
      // Held as a plain View, because its only use is to be handed to
      // LayoutHomeFilterBinding.bind.
      View layoutHomeFilter = rootView.findViewById(id);
      if (layoutHomeFilter == null) {
        break missingId;
      }
      // Only reached once the include's root view has been found, so the nested bind always
      // receives a non-null view. Anything that call throws propagates out of this bind unchanged.
      LayoutHomeFilterBinding binding_layoutHomeFilter = LayoutHomeFilterBinding.bind(layoutHomeFilter);

      id = R.id.layout_page_guard;
      View layoutPageGuard = rootView.findViewById(id);
      if (layoutPageGuard == null) {
        break missingId;
      }
      // Same pattern as the filter sub-layout: the found view is wrapped by
      // LayoutPageGuardBinding.bind, and the resulting binding is stored instead of the view.
      LayoutPageGuardBinding binding_layoutPageGuard = LayoutPageGuardBinding.bind(layoutPageGuard);

      id = R.id.mask_img;
      ImageView maskImg = rootView.findViewById(id);
      if (maskImg == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // Every argument has passed its null check at this point. The cast still requires the root
      // to be a CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, addMovement, addRealVideo,
          container, flMainFragment, floatBtn, binding_layoutHomeFilter, binding_layoutPageGuard,
          maskImg, navView);
    }
    // For example, if the nested bindings succeed but mask_img is absent, id equals R.id.mask_img.
    // The message then names that resource, and nav_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
