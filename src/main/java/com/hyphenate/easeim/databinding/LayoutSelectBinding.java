/*
 * Inflates or binds the layout_select resource and exposes its cancel image, confirm text and
 * wheel picker as typed fields. Both inflate overloads pass the new root to bind. bind resolves
 * each child id in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws, naming the first id it could not find. The root view also serves as the layout field.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.hyphenate.easeim.R;

public final class LayoutSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateCancel;

  @NonNull
  public final TextView dateEnter;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final WheelPicker wheelPick;

  private LayoutSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateCancel,
      @NonNull TextView dateEnter, @NonNull LinearLayout layout,
      @NonNull WheelPicker wheelPick) {
    this.rootView = rootView;
    this.dateCancel = dateCancel;
    this.dateEnter = dateEnter;
    this.layout = layout;
    this.wheelPick = wheelPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent, and it returns the layout root rather than parent. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.date_cancel;
      ImageView dateCancel = rootView.findViewById(id);
      if (dateCancel == null) {
        break missingId;
      }

      id = R.id.date_enter;
      TextView dateEnter = rootView.findViewById(id);
      if (dateEnter == null) {
        break missingId;
      }

      // There is no lookup here because layout is the root itself, so layout and getRoot() return
      // the same object. bind therefore needs the root to be a LinearLayout, or this cast fails
      // before wheel_pick is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.wheel_pick;
      WheelPicker wheelPick = rootView.findViewById(id);
      if (wheelPick == null) {
        break missingId;
      }

      return new LayoutSelectBinding((LinearLayout) rootView, dateCancel, dateEnter, layout,
          wheelPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
