/*
 * Maps the fragment_mine layout onto nineteen typed fields under a LinearLayout root: three
 * ImageViews, four TextViews and twelve RelativeLayouts. inflate builds the view tree and hands
 * its root to bind, which looks up every ID in a fixed order and only then calls the private
 * constructor, so a returned binding has no null fields. The first absent ID aborts binding with a
 * NullPointerException naming that resource. Populating texts, images and click handlers on these
 * views is left to the caller.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView name;

  /**
   * This and the following eleven RelativeLayout fields are bound from the rl_ IDs with matching
   * names, e.g. rl_black_list to rlBlackList.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlBlackList;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlGuard;

  @NonNull
  public final RelativeLayout rlKefu;

  @NonNull
  public final RelativeLayout rlMovement;

  @NonNull
  public final RelativeLayout rlReal;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final RelativeLayout rlVisits;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView vipStatus;

  /**
   * Twelve parameters are RelativeLayouts and four are TextViews, so the call in bind must list
   * arguments in exactly this order; swapping two of the same type would still compile but bind
   * the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView desc, @NonNull ImageView imgSetting, @NonNull ImageView imgVip,
      @NonNull TextView name, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlBlackList, @NonNull RelativeLayout rlFans,
      @NonNull RelativeLayout rlFollow, @NonNull RelativeLayout rlGuard,
      @NonNull RelativeLayout rlKefu, @NonNull RelativeLayout rlMovement,
      @NonNull RelativeLayout rlReal, @NonNull RelativeLayout rlRecharge,
      @NonNull RelativeLayout rlVideo, @NonNull RelativeLayout rlVip,
      @NonNull RelativeLayout rlVisits, @NonNull TextView tvCoin, @NonNull TextView vipStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.imgSetting = imgSetting;
    this.imgVip = imgVip;
    this.name = name;
    this.rlAvatar = rlAvatar;
    this.rlBlackList = rlBlackList;
    this.rlFans = rlFans;
    this.rlFollow = rlFollow;
    this.rlGuard = rlGuard;
    this.rlKefu = rlKefu;
    this.rlMovement = rlMovement;
    this.rlReal = rlReal;
    this.rlRecharge = rlRecharge;
    this.rlVideo = rlVideo;
    this.rlVip = rlVip;
    this.rlVisits = rlVisits;
    this.tvCoin = tvCoin;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root; the nineteen fields are descendants of it found by bind.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses it only for layout parameters; when attachToParent is true
    // the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends up in the thrown message.
    int id;
    missingId: {
      // Lookups follow the field order from avatar to vip_status. For example, if avatar and desc
      // are present but img_setting is missing, id holds R.id.img_setting at the break, and the
      // later views are not looked up.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_black_list;
      RelativeLayout rlBlackList = rootView.findViewById(id);
      if (rlBlackList == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      RelativeLayout rlFans = rootView.findViewById(id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = rootView.findViewById(id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_guard;
      RelativeLayout rlGuard = rootView.findViewById(id);
      if (rlGuard == null) {
        break missingId;
      }

      id = R.id.rl_kefu;
      RelativeLayout rlKefu = rootView.findViewById(id);
      if (rlKefu == null) {
        break missingId;
      }

      id = R.id.rl_movement;
      RelativeLayout rlMovement = rootView.findViewById(id);
      if (rlMovement == null) {
        break missingId;
      }

      id = R.id.rl_real;
      RelativeLayout rlReal = rootView.findViewById(id);
      if (rlReal == null) {
        break missingId;
      }

      id = R.id.rl_recharge;
      RelativeLayout rlRecharge = rootView.findViewById(id);
      if (rlRecharge == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = rootView.findViewById(id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.rl_visits;
      RelativeLayout rlVisits = rootView.findViewById(id);
      if (rlVisits == null) {
        break missingId;
      }

      // The last two IDs, tv_coin and vip_status, resolve to TextViews; reaching the return below
      // means all nineteen lookups found a view.
      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.vip_status;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown before any binding exists.
      return new FragmentMineBinding((LinearLayout) rootView, avatar, desc, imgSetting, imgVip, name,
          rlAvatar, rlBlackList, rlFans, rlFollow, rlGuard, rlKefu, rlMovement, rlReal, rlRecharge,
          rlVideo, rlVip, rlVisits, tvCoin, vipStatus);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/rl_recharge for a missing rl_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
