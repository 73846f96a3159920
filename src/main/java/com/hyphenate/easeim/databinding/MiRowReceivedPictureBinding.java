/*
 * Inflates or binds the mi_row_received_picture resource and exposes ten child views as typed
 * fields on a LinearLayout root. Among them are an EaseImageView named image, a loading
 * LinearLayout, a ProgressBar, percentage text, and user id and timestamp texts. Both inflate
 * overloads give their root to bind. bind looks up each id in a fixed order and constructs the
 * binding only when all ten are present. The first id that findViewById cannot resolve stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class MiRowReceivedPictureBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot. Every field below is found by an id search starting
   * from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final EaseImageView image;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sayHi;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private MiRowReceivedPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull EaseImageView image, @NonNull ImageView imgVip,
      @NonNull EaseImageView ivUserhead, @NonNull LinearLayout llLoading,
      @NonNull TextView percentage, @NonNull ProgressBar progressBar, @NonNull TextView sayHi,
      @NonNull TextView timestamp, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.imgVip = imgVip;
    this.ivUserhead = ivUserhead;
    this.llLoading = llLoading;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.sayHi = sayHi;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiRowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiRowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the row root while still using parent for layout
    // params. The later addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mi_row_received_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiRowReceivedPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. Each step first stores the id, so a break
      // always leaves the failing id in place for the message.
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.image;
      EaseImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      // A view with this id that is not a LinearLayout throws ClassCastException here rather than
      // producing the missing-view error.
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progressBar is looked up on its own, separate from llLoading. Both must exist, even if
      // callers only use one of them.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.say_hi;
      TextView sayHi = rootView.findViewById(id);
      if (sayHi == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root must be a LinearLayout for this
      // cast to succeed.
      return new MiRowReceivedPictureBinding((LinearLayout) rootView, bubble, image, imgVip,
          ivUserhead, llLoading, percentage, progressBar, sayHi, timestamp, tvUserid);
    }
    // If ll_loading is missing, id still holds it here, so the message names ll_loading.
    // percentage, progress_bar and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
