/*
 * Binds the view tree of R.layout.activity_recharge_history, whose LinearLayout root holds an
 * ImageView, a RecyclerView and a SmartRefreshLayout. The inflate overloads only build and
 * optionally attach the tree. bind does the lookups and is the only caller of the private
 * constructor. If any of the three IDs is absent, no binding is returned.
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

public final class ActivityRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  /**
   * Its ID in R is refreshLayout, written in camelCase unlike the other IDs here. Renaming the id
   * in the layout therefore means changing the R.id reference in bind as well.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRechargeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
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
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is img_back, list_view, refreshLayout. The first ID that findViewById cannot find in
    // rootView or its descendants is the one reported.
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

      return new ActivityRechargeHistoryBinding((LinearLayout) rootView, imgBack, listView,
          refreshLayout);
    }
    // For example, if refreshLayout is absent, id still holds R.id.refreshLayout here, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
