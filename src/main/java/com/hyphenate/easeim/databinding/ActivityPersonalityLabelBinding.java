/*
 * Gives typed access to the three required views of the activity_personality_label layout (an
 * EditText, an ImageView and a TextView) plus its LinearLayout root. Either inflate overload ends
 * in bind. bind finds each view by id and builds the instance only when all three are present,
 * otherwise throwing with the missing id's name.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityPersonalityLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView setBtn;

  private ActivityPersonalityLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull ImageView imgBack, @NonNull TextView setBtn) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgBack = imgBack;
    this.setBtn = setBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout params be generated for that
    // parent while inflate still returns the inflated root itself.
    View root = inflater.inflate(R.layout.activity_personality_label, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalityLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order edit, img_back, set_btn; when several are missing, only the first in
    // that order is reported.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.set_btn;
      TextView setBtn = rootView.findViewById(id);
      if (setBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the bound view is the layout's root, not a parent it was
      // added to; any other type throws ClassCastException.
      return new ActivityPersonalityLabelBinding((LinearLayout) rootView, edit, imgBack, setBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
