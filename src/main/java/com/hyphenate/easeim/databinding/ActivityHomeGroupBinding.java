/*
 * Binds the activity_home_group layout to a back image, a RecyclerView and a SmartRefreshLayout,
 * held next to the LinearLayout root. Callers get an instance from inflate, which inflates and
 * then calls bind, or from bind directly with an existing root. bind returns only after all three
 * lookups succeed. Otherwise it throws with the name of the first ID it could not find.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHomeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityHomeGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Adding the root to parent is left to the flag
    // check below.
    View root = inflater.inflate(R.layout.activity_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_back, list_view, refreshLayout; a break on any null skips to the throw, and
    // id still holds that ID.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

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

      // This cast ties bind to roots of type LinearLayout; a different root type fails here even
      // though every child was found.
      return new ActivityHomeGroupBinding((LinearLayout) rootView, imgBack, listView, refreshLayout);
    }
    // If list_view and refreshLayout are both absent, only list_view is reported, because checking
    // stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
