/*
 * Wraps the view tree of R.layout.activity_real_auth, exposing one ImageView, four TextViews and
 * two RelativeLayouts as final fields. inflate builds the tree, optionally adds it to a parent,
 * and delegates to bind. bind is the single place where IDs are resolved and the instance is
 * created. A binding is tied to exactly one tree: fields are never reassigned, so a new tree needs
 * a new bind call.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityRealAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView nameOperateStatus;

  @NonNull
  public final TextView nameStatus;

  @NonNull
  public final TextView personOperateStatus;

  @NonNull
  public final TextView personStatus;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPerson;

  /**
   * The constructor only stores references. Checking that none are null is bind's job, which is
   * why the constructor is private.
   */
  private ActivityRealAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView nameOperateStatus, @NonNull TextView nameStatus,
      @NonNull TextView personOperateStatus, @NonNull TextView personStatus,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPerson) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.nameOperateStatus = nameOperateStatus;
    this.nameStatus = nameStatus;
    this.personOperateStatus = personOperateStatus;
    this.personStatus = personStatus;
    this.rlName = rlName;
    this.rlPerson = rlPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added with addView instead,
    // which throws NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.activity_real_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are seven required children. A layout missing both name_status and rl_person reports
    // only name_status, since its lookup comes earlier and ends the block.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.name_operate_status;
      TextView nameOperateStatus = rootView.findViewById(id);
      if (nameOperateStatus == null) {
        break missingId;
      }

      id = R.id.name_status;
      TextView nameStatus = rootView.findViewById(id);
      if (nameStatus == null) {
        break missingId;
      }

      id = R.id.person_operate_status;
      TextView personOperateStatus = rootView.findViewById(id);
      if (personOperateStatus == null) {
        break missingId;
      }

      id = R.id.person_status;
      TextView personStatus = rootView.findViewById(id);
      if (personStatus == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = rootView.findViewById(id);
      if (rlPerson == null) {
        break missingId;
      }

      return new ActivityRealAuthBinding((LinearLayout) rootView, imgBack, nameOperateStatus,
          nameStatus, personOperateStatus, personStatus, rlName, rlPerson);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if the ID cannot be resolved in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
