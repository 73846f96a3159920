/*
 * Binds the activity_guard_list layout, a RelativeLayout root holding a back image, a TabLayout
 * and a ViewPager2. inflate delegates to bind, which looks up the three children in order and
 * gives up at the first missing one. The binding only holds the views. Connecting the tabs to the
 * pager is left to whoever uses the binding.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;

public final class ActivityGuardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGuardListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TabLayout tlTablayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tlTablayout = tlTablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so that attachment happens only in the explicit step
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all three null checks one shared exit: a break skips the return and
    // lands on the throw, with id still set to the failing lookup.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tl_tablayout;
      TabLayout tlTablayout = rootView.findViewById(id);
      if (tlTablayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than with the missing-ID error.
      return new ActivityGuardListBinding((RelativeLayout) rootView, imgBack, tlTablayout,
          viewPager);
    }
    // getResources on the root turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
