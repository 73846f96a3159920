/*
 * Binds R.layout.activity_setting: a LinearLayout root with an ImageView, nine RelativeLayout rows
 * and a TextView. The inflate overloads produce the tree and delegate to bind. bind resolves all
 * eleven IDs in a fixed order, throws a NullPointerException naming the first one it cannot find,
 * and otherwise returns a binding whose final fields point into that tree. Any layout change that
 * drops or renames one of these IDs makes bind throw at runtime rather than at build time.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAuthRealPerson;

  @NonNull
  public final RelativeLayout rlEvaluation;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final RelativeLayout rlSignOut;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlUserSecret;

  /**
   * Only the reference is held. The binding never sets its text, so any content comes from the
   * layout or from the caller.
   */
  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after all eleven children were found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAuthRealPerson,
      @NonNull RelativeLayout rlEvaluation, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlPrivate,
      @NonNull RelativeLayout rlSignOut, @NonNull RelativeLayout rlUserAgreement,
      @NonNull RelativeLayout rlUserSecret, @NonNull TextView version) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlAboutUs = rlAboutUs;
    this.rlAuthRealPerson = rlAuthRealPerson;
    this.rlEvaluation = rlEvaluation;
    this.rlLogout = rlLogout;
    this.rlPrice = rlPrice;
    this.rlPrivate = rlPrivate;
    this.rlSignOut = rlSignOut;
    this.rlUserAgreement = rlUserAgreement;
    this.rlUserSecret = rlUserSecret;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach. The root comes back detached, and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent directly, so parent must be non-null
    // in that case or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run from img_back to version. If rl_price and version are both absent, the
    // block breaks at rl_price, the sixth lookup, and the message names only that one.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_auth_real_person;
      RelativeLayout rlAuthRealPerson = rootView.findViewById(id);
      if (rlAuthRealPerson == null) {
        break missingId;
      }

      id = R.id.rl_evaluation;
      RelativeLayout rlEvaluation = rootView.findViewById(id);
      if (rlEvaluation == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_private;
      RelativeLayout rlPrivate = rootView.findViewById(id);
      if (rlPrivate == null) {
        break missingId;
      }

      id = R.id.rl_sign_out;
      RelativeLayout rlSignOut = rootView.findViewById(id);
      if (rlSignOut == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_user_secret;
      RelativeLayout rlUserSecret = rootView.findViewById(id);
      if (rlUserSecret == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // All eleven views were found at this point. The remaining failure is the cast, which throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, imgBack, rlAboutUs,
          rlAuthRealPerson, rlEvaluation, rlLogout, rlPrice, rlPrivate, rlSignOut, rlUserAgreement,
          rlUserSecret, version);
    }
    // id holds the last ID tried, which is the one that failed. getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
