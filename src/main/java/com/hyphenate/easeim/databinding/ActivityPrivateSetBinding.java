/*
 * Binds the view tree of R.layout.activity_private_set to one ImageView field and four
 * SwitchButton fields. Callers either inflate the layout through an inflate overload or hand an
 * existing root to bind. Both routes end in bind, which resolves each ID and throws on the first
 * absent view. It then casts the root to LinearLayout before calling the private constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityPrivateSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwitchButton switchAddress;

  @NonNull
  public final SwitchButton switchAudio;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final SwitchButton switchCamera;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all five
   * children have been found.
   */
  private ActivityPrivateSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull SwitchButton switchAddress, @NonNull SwitchButton switchAudio,
      @NonNull SwitchButton switchBtn, @NonNull SwitchButton switchCamera) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.switchAddress = switchAddress;
    this.switchAudio = switchAudio;
    this.switchBtn = switchBtn;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to build layout params
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: img_back, switch_address, switch_audio, switch_btn,
    // switch_camera. If several are absent, only the first in that order is reported, because the
    // first failure breaks out of the block.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.switch_address;
      SwitchButton switchAddress = rootView.findViewById(id);
      if (switchAddress == null) {
        break missingId;
      }

      id = R.id.switch_audio;
      SwitchButton switchAudio = rootView.findViewById(id);
      if (switchAudio == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      SwitchButton switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // five children were found.
      return new ActivityPrivateSetBinding((LinearLayout) rootView, imgBack, switchAddress,
          switchAudio, switchBtn, switchCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
