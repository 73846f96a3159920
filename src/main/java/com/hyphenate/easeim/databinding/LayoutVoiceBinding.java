/*
 * Inflates or binds the layout_voice resource and holds its hide image, record image and tips text
 * as typed fields on a RelativeLayout root. Both inflate overloads reach bind. bind looks up
 * img_hide, img_record and tv_tips in that order and throws, naming the first one not found. As a
 * result, a returned binding never carries a null field.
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

public final class LayoutVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final TextView tvTips;

  private LayoutVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHide,
      @NonNull ImageView imgRecord, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgHide = imgHide;
    this.imgRecord = imgRecord;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and the inflater returns the layout root. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_hide;
      ImageView imgHide = rootView.findViewById(id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass. A root that is not a RelativeLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new LayoutVoiceBinding((RelativeLayout) rootView, imgHide, imgRecord, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
