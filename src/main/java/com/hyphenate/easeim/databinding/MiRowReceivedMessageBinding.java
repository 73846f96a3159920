/*
 * Inflates or binds the mi_row_received_message resource and exposes ten child views as typed
 * fields on a LinearLayout root. These include bubble and sub-bubble containers, text views for
 * content, sub-content, timestamp and user id, and image views including translation status. Both
 * inflate overloads pass the new root to bind. bind walks the ids in a fixed order and builds the
 * holder only after all of them are found. A missing id ends the walk at once and raises a
 * NullPointerException carrying that id's resource name, so callers get either a fully populated
 * binding or an exception.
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
import com.hyphenate.easeui.widget.EaseImageView;

public final class MiRowReceivedMessageBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; this is the view a caller adds to a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView sayHi;

  @NonNull
  public final RelativeLayout subBubble;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final EaseImageView translationStatus;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvUserid;

  private MiRowReceivedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull ImageView imgVip,
      @NonNull EaseImageView ivUserhead, @NonNull TextView sayHi,
      @NonNull RelativeLayout subBubble, @NonNull TextView timestamp,
      @NonNull EaseImageView translationStatus, @NonNull TextView tvChatcontent,
      @NonNull TextView tvSubContent, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imgVip = imgVip;
    this.ivUserhead = ivUserhead;
    this.sayHi = sayHi;
    this.subBubble = subBubble;
    this.timestamp = timestamp;
    this.translationStatus = translationStatus;
    this.tvChatcontent = tvChatcontent;
    this.tvSubContent = tvSubContent;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiRowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiRowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so this returns the row root, not parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mi_row_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiRowReceivedMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids are checked in the order of the constructor arguments. id always holds the last id
      // tried, and that is the one reported on failure.
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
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

      id = R.id.say_hi;
      TextView sayHi = rootView.findViewById(id);
      if (sayHi == null) {
        break missingId;
      }

      id = R.id.subBubble;
      RelativeLayout subBubble = rootView.findViewById(id);
      if (subBubble == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // translationStatus is typed as EaseImageView. A view with this id of another class makes
      // the assignment throw ClassCastException instead of taking the missing-id path.
      id = R.id.translation_status;
      EaseImageView translationStatus = rootView.findViewById(id);
      if (translationStatus == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_subContent;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must still be a LinearLayout for this cast to succeed.
      return new MiRowReceivedMessageBinding((LinearLayout) rootView, bubble, imgVip, ivUserhead,
          sayHi, subBubble, timestamp, translationStatus, tvChatcontent, tvSubContent, tvUserid);
    }
    // Runs only after a break, when id is the first lookup that returned null. For example, if
    // tv_subContent is absent, the message names tv_subContent and tv_userid is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
