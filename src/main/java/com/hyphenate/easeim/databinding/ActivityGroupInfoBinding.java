/*
 * Binds the activity_group_info layout to its back image, three RelativeLayout rows and a Switch,
 * all kept as final fields on the LinearLayout root. Both inflate overloads finish in bind. bind
 * resolves the five children in a fixed order: img_back, rl_list_clear, rl_logout_group,
 * rl_member_list, switch_btn. The first child it cannot find aborts the bind with an exception
 * naming that ID, so callers get either a fully populated binding or an exception.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlListClear;

  @NonNull
  public final RelativeLayout rlLogoutGroup;

  @NonNull
  public final RelativeLayout rlMemberList;

  @NonNull
  public final Switch switchBtn;

  private ActivityGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlListClear, @NonNull RelativeLayout rlLogoutGroup,
      @NonNull RelativeLayout rlMemberList, @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlListClear = rlListClear;
    this.rlLogoutGroup = rlLogoutGroup;
    this.rlMemberList = rlMemberList;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. This is why a null parent is
    // accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    // Requesting attachment with a null parent calls addView on null, so the flag and the parent
    // must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a break leaves the block, id therefore identifies
    // the view whose lookup returned null.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_list_clear;
      RelativeLayout rlListClear = rootView.findViewById(id);
      if (rlListClear == null) {
        break missingId;
      }

      id = R.id.rl_logout_group;
      RelativeLayout rlLogoutGroup = rootView.findViewById(id);
      if (rlLogoutGroup == null) {
        break missingId;
      }

      id = R.id.rl_member_list;
      RelativeLayout rlMemberList = rootView.findViewById(id);
      if (rlMemberList == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // findViewById is generic, so the result is assigned as a Switch without an explicit cast.
      // If the view found under this ID is a different type, the assignment throws a
      // ClassCastException.
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ActivityGroupInfoBinding((LinearLayout) rootView, imgBack, rlListClear,
          rlLogoutGroup, rlMemberList, switchBtn);
    }
    // For example, if only rl_member_list is absent, the first three lookups succeed and id equals
    // R.id.rl_member_list here. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
