/*
 * Wraps activity_auth_person, exposing an image field named avater, an ensure text view and a back
 * image. The inflate path feeds the new tree to bind. bind must find all three ids before it
 * constructs the binding; otherwise it stops at the first gap and throws a NullPointerException
 * naming that id.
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

import com.hyphenate.easeim.R;

public final class ActivityAuthPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avater;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final ImageView imgBack;

  private ActivityAuthPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView avater,
      @NonNull TextView ensure, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.avater = avater;
    this.ensure = ensure;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent afterwards only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.avater;
      ImageView avater = rootView.findViewById(id);
      if (avater == null) {
        break missingId;
      }

      id = R.id.ensure;
      TextView ensure = rootView.findViewById(id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The LinearLayout cast means this binding cannot wrap a tree whose root is another view
      // type.
      return new ActivityAuthPersonBinding((LinearLayout) rootView, avater, ensure, imgBack);
    }
    // Lookups run avater, ensure, img_back, so a layout missing both ensure and img_back reports
    // only ensure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
