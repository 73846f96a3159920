/*
 * Wraps the about-us layout so callers get typed references to its back image, logo image and mail
 * text instead of looking views up by id. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each child once and either returns a fully populated binding or
 * throws. getRoot returns the LinearLayout to install as the screen content.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mail;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView logo, @NonNull TextView mail) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.logo = logo;
    this.mail = mail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = rootView.findViewById(id);
      if (mail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type fails here
      // with a ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, imgBack, logo, mail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the failed lookup; a missing logo reports
    // the logo resource name in package:id/logo form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
