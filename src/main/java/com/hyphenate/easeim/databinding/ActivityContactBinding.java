/*
 * Binds the activity_contact layout to typed fields, so callers reach its text view and back image
 * without looking them up again. Both inflate overloads create the view tree and then hand it to
 * bind. A caller that already has an inflated root can call bind directly. bind looks up each
 * required child by ID in a fixed order and stops at the first one it cannot find, throwing with
 * that ID's resource name. If all children are found, it returns an instance that holds the root
 * and both children.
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
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUISpanTouchFixTextView content;

  @NonNull
  public final ImageView imgBack;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull QMUISpanTouchFixTextView content, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.content = content;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching the view, so the view is added at most once, by the step below.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block, so it still holds the ID whose lookup failed when
    // a break reaches the throw.
    int id;
    missingId: {
      id = R.id.content;
      QMUISpanTouchFixTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      return new ActivityContactBinding((LinearLayout) rootView, content, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
