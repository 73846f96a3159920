/*
 * Binds the activity_take_video layout: a RelativeLayout root with a ClickOrLongButton, a
 * CameraView and two TextViews, ensure and reset. Callers either inflate the layout or pass an
 * already inflated root to bind. bind resolves all four children by id and returns them as public
 * final fields. Otherwise it throws, naming the first one it could not find.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.widget.clickbtn.ClickOrLongButton;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityTakeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickOrLongButton btnClickOrLong;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final TextView reset;

  private ActivityTakeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickOrLongButton btnClickOrLong, @NonNull CameraView camera,
      @NonNull TextView ensure, @NonNull TextView reset) {
    this.rootView = rootView;
    this.btnClickOrLong = btnClickOrLong;
    this.camera = camera;
    this.ensure = ensure;
    this.reset = reset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root get no parent to build
    // layout params from during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is set, it is then added as the last
    // child of parent, and the method still returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_take_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Checks go btnClickOrLong, camera, ensure, reset. Because each break skips the remaining
    // lookups, only the first missing id is reported per call.
    missingId: {
      id = R.id.btnClickOrLong;
      ClickOrLongButton btnClickOrLong = rootView.findViewById(id);
      if (btnClickOrLong == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ensure;
      TextView ensure = rootView.findViewById(id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // any binding is returned.
      return new ActivityTakeVideoBinding((RelativeLayout) rootView, btnClickOrLong, camera,
          ensure, reset);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
