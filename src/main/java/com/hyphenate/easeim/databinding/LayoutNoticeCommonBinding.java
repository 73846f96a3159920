/*
 * Binds the avatar image and the name, operate and time text views of the layout_notice_common
 * layout to final fields under a RelativeLayout root. Either inflate overload inflates the layout
 * and then calls bind, which resolves each required id in turn and throws if one is absent, so a
 * built instance never holds a null view.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutNoticeCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView time;

  private LayoutNoticeCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name, @NonNull TextView operate, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.operate = operate;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies LayoutParams, and the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_notice_common, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeCommonBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which is the one reported if the lookup fails.
    int id;
    // Checked in the order avatar, name, operate, time; the first id whose lookup returns null
    // breaks out and is the only one named in the error.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = rootView.findViewById(id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new LayoutNoticeCommonBinding((RelativeLayout) rootView, avatar, name, operate, time);
    }
    // getResourceName gives a readable package:id/entry string for the message in place of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
